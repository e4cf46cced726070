/*
 * Builds a push message from the text in SendNotificationActivity's title and message fields and
 * sends it through the activity's apiService. The Data object is wrapped in a Message for the
 * topic, and that in turn in an FcmNotification. If the network is up, an access token is fetched
 * and the send call is enqueued with a ScreenResponseCallback in mode 3. If there is no network,
 * or the token step or the call setup throws, the progress dialog is dismissed and an error dialog
 * is shown.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import helpers.IconSet;

public final class NotificationSender implements Runnable {

    public final SendNotificationActivity activity;
    public final String topic;
    public final View anchorView;

    public NotificationSender(SendNotificationActivity activity, String topic, View anchorView) {
        this.activity = activity;
        this.topic = topic;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        // The payload classes are inner classes of the activity, so each one is built through
        // activity.new.
        SendNotificationActivity.Data data = activity.new Data(activity.titleField.getText().toString(), activity.messageField.getText().toString());
        SendNotificationActivity.Message message = activity.new Message(topic, data);
        SendNotificationActivity.FcmNotification fcmNotification = activity.new FcmNotification(message);
        String json = new Gson().toJson(fcmNotification);

        if (Utils.isNetworkConnected(activity)) { // Network Check
            try {
                String userToken = IconSet.getAccessToken(activity);
                // The token goes in the Authorization value in the OAuth bearer form "Bearer
                // <token>".
                String authToken = "Bearer " + userToken;
                activity.apiService.sendNotificationToTokens(authToken, "YOUR_FIREBASE_PROJECT_ID", fcmNotification)
                        .enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 3));
            } catch (Exception e) {
                // This dismiss has no null check, so progressDialog must be set before run is
                // called.
                activity.progressDialog.dismiss();
                // The exception is reported to Crashlytics before the user sees the generic
                // dialog.
                FirebaseCrashlytics.getInstance().recordException(e);
                activity.getString(R.string.app_name);
                String someThingWentWrong1 = activity.getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(activity, someThingWentWrong1, false);
            }
        } else {
            activity.progressDialog.dismiss();
            String txt = activity.getString(R.string.app_name);
            String message1 = activity.getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(activity, message1, false);
        }
    }
}
