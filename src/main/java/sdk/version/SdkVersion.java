package sdk.version;

import android.os.ext.SdkExtensions;

public final class SdkVersion {

    /**
     * Single shared instance; the class keeps no state, so one is enough.
     */
    public static final SdkVersion INSTANCE = new SdkVersion();

    /**
     * Returns the AdServices SDK extension version of the device.
     */
    public final int extensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
