package androidx.appcompat.app;

/**
 * The app's small holder of two values: kind picks the role, first and second hold its two
 * values. Kind 28 is a device's network addresses, first the IPv4 and second the IPv6 address
 * (either may be null); its text form is what the login sends as the network part of the device id.
 */
public final class ValuePair {
    public final int kind;
    public final Object first;
    public final Object second;

    public ValuePair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 29 (TabletQRScan's QR view): first the image, second the progress dialog. Renders text
     * as a QR code on a background thread; PhotoAndQrTask (ids 10 then 9) shows it in first and
     * dismisses second on the main thread.
     */
    public void showQrCode(String text) {
        new Thread(new app.hubs.PhotoAndQrTask(10, text, this)).start();
    }

    @Override
    public String toString() {
        return first + "," + second;
    }
}
