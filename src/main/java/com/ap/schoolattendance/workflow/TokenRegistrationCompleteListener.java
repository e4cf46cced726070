/*
 * Runs when a push-token fetch task completes. On success it stores the token on the TopicSyncTask
 * and sends it to the server in a token registration request, along with the global user name,
 * session id and version. A failed task does nothing, and no request is sent when the network
 * check fails. The server's reply goes to ResponseCallback with type 12.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;

import app.network.ApiClient;
import app.response.ResponseCallback;
import com.ap.schoolattendance.beans.TokenRegistrationRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

public final class TokenRegistrationCompleteListener implements OnCompleteListener {
    public final TopicSyncTask syncTask;

    public TokenRegistrationCompleteListener(TopicSyncTask topicSyncTask) {
        this.syncTask = topicSyncTask;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        TopicSyncTask topicSyncTask = this.syncTask;
        // Throws at once if syncTask is null, before the task is inspected.
        topicSyncTask.getClass();
        if (task.isSuccessful()) {
            // The token is stored on the sync task before the request is built, so it stays there
            // even if no request is sent.
            topicSyncTask.token = (String) task.getResult();
            TokenRegistrationRequest tokenRegistrationRequest = new TokenRegistrationRequest();
            tokenRegistrationRequest.setUserName(GlobalDeclarations.user_name);
            tokenRegistrationRequest.setSessionId(GlobalDeclarations.sessionId);
            tokenRegistrationRequest.setVersion(GlobalDeclarations.version);
            tokenRegistrationRequest.setModule("Token Registration");
            tokenRegistrationRequest.setTokenId(topicSyncTask.token);
            tokenRegistrationRequest.setApplication("School Attendance");
            new Gson().toJson(tokenRegistrationRequest);
            // The stored context is cast to Activity for the network check, so it must be an
            // Activity or this throws ClassCastException.
            if (Utils.isNetworkConnected((Activity) topicSyncTask.context)) {
                ApiClient.getClient().getService().registerToken(tokenRegistrationRequest).enqueue(new ResponseCallback(topicSyncTask, 12));
            }
        }
    }
}
