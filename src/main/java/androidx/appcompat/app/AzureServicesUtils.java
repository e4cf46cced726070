package androidx.appcompat.app;

import android.content.Context;

/**
 * The app's switch between cloud services at start-up (BaseApp, SplashActivity): isAzureEnabled()
 * tells whether Azure services stand in for Firebase. This app ships no Azure services, so Firebase is the one set up.
 */
public final class AzureServicesUtils {
    public final Context context;

    public AzureServicesUtils(Context context) {
        this.context = context;
    }

    public boolean isAzureEnabled() {
        return false;
    }
}
