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
     * Kind 29 (TabletQRScan's QR view): b the image, c the progress dialog. Renders text as a QR
     * code on a background thread; PhotoAndQrTask (ids 10 then 9) shows it in b and dismisses c
     * on the main thread.
     */
    public void E(String text) {
        new Thread(new app.hubs.PhotoAndQrTask(10, text, this)).start();
    }

    @Override
    public String toString() {
        return b + "," + c;
    }
}
