package tasks;

import com.ap.schoolattendance.FCM.FCMMessaging;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponse;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponseNew;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.SendNotificationActivity;

import java.util.ArrayList;

import helpers.IconSet;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One FCM topic send of SendNotificationActivity, run on its executor (kind 9): target is the
 * activity, message the FCM message, topic the condition. Each reply adds one entry (the FCM
 * message id, or the failure, with the topic) and sends the next batch of topics; after the last
 * batch the entries go to the server with sendNotificationToRecipients.
 */
public final class ExecutorTask implements Runnable, Callback {
    public final int kind;
    public final Object target, message, topic;

    public ExecutorTask(Object target, int kind, Object message, Object topic) {
        this.kind = kind;
        this.target = target;
        this.message = message;
        this.topic = topic;
    }

    @Override
    public void run() {
        SendNotificationActivity activity = (SendNotificationActivity) target;
        try {
            String authToken = "Bearer " + IconSet.getAccessToken(activity);
            activity.apiService.sendNotification(authToken, "YOUR_FIREBASE_PROJECT_ID", (FCMMessaging) message).enqueue(this);
        } catch (Exception e) {
            activity.runOnUiThread(() -> fail(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again)));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        SendNotificationActivity activity = (SendNotificationActivity) target;
        SingleTopicNotificationResponseNew entry = new SingleTopicNotificationResponseNew();
        entry.setTopic_id((String) topic);
        activity.topicResponse = (SingleTopicNotificationResponse) response.body();
        if (response.code() == 200 && activity.topicResponse != null && activity.topicResponse.getMessage_id() != null) {
            // The message id is the last segment of projects/<project>/messages/<id>.
            entry.setFcmi_id(activity.topicResponse.getMessage_id().split("/")[3]);
        } else {
            entry.setFcmi_id(activity.getString(R.string.fcm_failed_msg) + response.code());
        }
        activity.selectedIds.add(entry);
        if (activity.recipients.size() > 0 && activity.status != activity.recipients.size() - 1) {
            activity.status++;
            SendNotificationActivity.sendTopicNotification(activity, String.join("||", (ArrayList<String>) activity.recipients.get(activity.status)));
        } else {
            SendNotificationActivity.sendNotificationToRecipients(activity, activity.selectedIds);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        SendNotificationActivity activity = (SendNotificationActivity) target;
        fail(activity, activity.getString(R.string.please_connect_to_internet));
    }

    private static void fail(SendNotificationActivity activity, String message) {
        activity.progressDialog.dismiss();
        Utils.showDialogWithCallback(activity, message, false);
    }
}
