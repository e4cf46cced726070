package androidx.appcompat.view.menu;

import com.ap.schoolattendance.FCM.FCMMessaging;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.NotificationMonthWiseReportActivity;

import app.response.ResponseCallback;
import helpers.IconSet;

/**
 * One FCM topic send of the month-wise report's resend, run on the screen's executor: e is the
 * NotificationMonthWiseReportActivity, b the FCM message, c the topic condition, d the report row.
 * ResponseCallback (kind 21) takes the reply with this holder and sends the next page.
 */
public final class TopicNotificationSendTask implements Runnable {
    public final int a;
    public final Object b, c, d, e;

    public TopicNotificationSendTask(Object e, Object b, Object c, Object d, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        switch (a) {
            default: {
                NotificationMonthWiseReportActivity activity = (NotificationMonthWiseReportActivity) e;
                try {
                    String authToken = "Bearer " + IconSet.getAccessToken(activity);
                    activity.apiService.sendNotification(authToken, "YOUR_FIREBASE_PROJECT_ID", (FCMMessaging) b)
                            .enqueue(new ResponseCallback(this, 21));
                } catch (Exception ex) {
                    activity.runOnUiThread(() -> {
                        activity.progressDialog.dismiss();
                        Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
                    });
                }
            }
        }
    }
}
