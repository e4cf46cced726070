package androidx.appcompat.app;

/**
 * The app's small holder named h in the other build: kind picks the role, b and c hold its two
 * values. Kind 28 is a device's network addresses, b the IPv4 and c the IPv6 address (either may be
 * null); its text form is what the login sends as the network part of the device id.
 */
public final class h {
    public final int a;
    public final Object b;
    public final Object c;

    public h(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Kind 29, the tablet QR sheet: shows value as a QR code in b (an ImageView) and dismisses c,
     * the progress dialog shown while it is made.
     */
    public void E(String value) {
        android.widget.ImageView image = (android.widget.ImageView) b;
        image.setImageBitmap(com.ap.schoolattendance.workflow.PlantDetailsActivity.generateQrCode(300, 300, value));
        image.setVisibility(android.view.View.VISIBLE);
        ((android.app.Dialog) c).dismiss();
    }

    @Override
    public String toString() {
        return b + "," + c;
    }
}
