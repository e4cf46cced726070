package helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ap.schoolattendance.workflow.SendNotificationActivity;

import java.util.concurrent.FutureTask;

/**
 * The bearer credential of the app's FCM v1 sends. It is the FCM key that the native keys library
 * holds for SendNotificationActivity; Google's token service that would trade it for a short-lived
 * token is not part of this project, and the FCM endpoint the app is pointed at takes the key itself.
 */
public final class IconSet {
    private IconSet() {
    }

    public static String getAccessToken(Context context) throws Exception {
        if (context instanceof SendNotificationActivity) return ((SendNotificationActivity) context).getFCMKey();
        // Other screens send from their executor threads, and an activity can only be made on the main thread.
        FutureTask<String> key = new FutureTask<>(() -> new SendNotificationActivity().getFCMKey());
        if (Looper.myLooper() == Looper.getMainLooper()) key.run();
        else new Handler(Looper.getMainLooper()).post(key);
        return key.get();
    }
}
