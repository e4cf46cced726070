package helpers;

import android.content.Context;

import com.ap.schoolattendance.workflow.SendNotificationActivity;

/**
 * The bearer credential of the app's FCM v1 sends. It is the FCM key that the native keys library
 * holds for SendNotificationActivity; Google's token service that would trade it for a short-lived
 * token is not part of this project, and the FCM endpoint the app is pointed at takes the key itself.
 */
public final class IconSet {
    private IconSet() {
    }

    public static String getAccessToken(Context context) {
        return context instanceof SendNotificationActivity
                ? ((SendNotificationActivity) context).getFCMKey() : new SendNotificationActivity().getFCMKey();
    }
}
