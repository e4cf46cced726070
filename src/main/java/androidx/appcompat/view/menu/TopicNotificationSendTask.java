package androidx.appcompat.view.menu;

import com.ap.schoolattendance.FCM.FCMMessaging;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.NotificationMonthWiseReportActivity;

import app.response.ResponseCallback;
import helpers.IconSet;

/**
 * One FCM topic send of the month-wise report's resend, run on the screen's executor: activity is
 * the NotificationMonthWiseReportActivity, message the FCM message, condition the topic condition,
 * report the report row.
 * ResponseCallback (kind 21) takes the reply with this holder and sends the next page.
 */
public final class TopicNotificationSendTask implements Runnable {
    public final int kind;
    public final Object message, condition, report, activity;

    public TopicNotificationSendTask(Object activity, Object message, Object condition, Object report, int kind) {
        this.kind = kind;
        this.message = message;
        this.condition = condition;
        this.report = report;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                NotificationMonthWiseReportActivity activity = (NotificationMonthWiseReportActivity) this.activity;
                try {
                    String authToken = "Bearer " + IconSet.getAccessToken(activity);
                    activity.apiService.sendNotification(authToken, "YOUR_FIREBASE_PROJECT_ID", (FCMMessaging) message)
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
