/*
 * Runs Firebase Cloud Messaging topic upkeep on an AsyncTask worker thread: it requests the device
 * token, then unsubscribes each listed topic and subscribes each other listed topic. Each call is
 * asynchronous, so doInBackground only starts the requests and returns null, and their results
 * arrive at the attached listeners.
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.os.AsyncTask;

import com.ap.schoolattendance.beans.TopicsSubscribed;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public final class TopicSyncTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final ArrayList<TopicsSubscribed> subscribeTopics, unsubscribeTopics;
    public String token;

    public TopicSyncTask(Context context, ArrayList<TopicsSubscribed> subscribe, ArrayList<TopicsSubscribed> unsubscribe) {
        this.context = context;
        this.subscribeTopics = subscribe;
        this.unsubscribeTopics = unsubscribe;
    }

    @Override
    public Void doInBackground(Void... voids) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenRegistrationCompleteListener(this));

        // A null or empty list is skipped. Unsubscribe requests are sent before subscribe
        // requests, but that fixes only the order in which they are sent.
        if (unsubscribeTopics != null && unsubscribeTopics.size() > 0) {
            for (int i = 0; i < unsubscribeTopics.size(); i++) {
                // FirebaseTaskAdapter is given code 0 for unsubscribe results and 1 for subscribe
                // results.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(unsubscribeTopics.get(i).getTopicId()).addOnCompleteListener(new FirebaseTaskAdapter(0));
            }
        }

        if (subscribeTopics != null && subscribeTopics.size() > 0) {
            for (int i = 0; i < subscribeTopics.size(); i++) {
                FirebaseMessaging.getInstance().subscribeToTopic(subscribeTopics.get(i).getTopicId()).addOnCompleteListener(new FirebaseTaskAdapter(1));

            }
        }

        return null;
    }
}
