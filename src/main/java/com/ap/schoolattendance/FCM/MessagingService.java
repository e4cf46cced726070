/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and reports their
 * receipt to the server. onMessageReceived handles the notification part first: in the foreground
 * it posts on the "Default" channel, and in the background it sends a local "PushNotification"
 * broadcast and plays a raw sound. It then passes the data map to showNotification.
 * showNotification reports RECEIVED through sendReceivedStatus, posts a notification on a channel
 * named after the title, and takes its notification id from a counter kept in the
 * "MySharedPref_GCM" preferences.
 */
package com.ap.schoolattendance.FCM;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FCMStatusRequest;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.response.ResponseCallback;

import app.network.ApiClient;

import org.json.JSONObject;
import androidx.core.content.ContextCompat;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Returns false when some process at foreground importance lists this app's package in its
     * pkgList. Otherwise it returns true, and that includes the case where no foreground process
     * belongs to the app.
     */
    public static boolean isAppInBackground(final Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;

    }

    /**
     * Reads title, message, notificationId, status and image from the data payload. optString
     * yields "" for any absent key. Any exception thrown while building or posting the
     * notification is swallowed, so a bad payload produces no notification and no error.
     */
    public final void showNotification(JSONObject jsonObject) {
        try {
            String title      = jsonObject.optString("title");
            String message    = jsonObject.optString("message");
            String id         = jsonObject.optString("notificationId");
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String createdDateTime = sdf.format(currentTime);
            String status                      = jsonObject.optString("status");
            String imageUrl                    = jsonObject.optString("image");
            sendReceivedStatus(id); // Server API call will go from here to get the 'Push Notification Received' in App
            SharedPreferences sPref            = getSharedPreferences("MySharedPref_GCM", MODE_PRIVATE);
            // The counter starts at 0 on first use because no "id" key exists yet.
            int notificationId                 = sPref.getInt("id", 0);
            PendingIntent nextScreenIntent;
            Intent intent                      = new Intent();
            // Picks the tap target. In the foreground with an empty isFromLogin it goes to
            // LoginActivity, and in the foreground with a non-empty one it goes to
            // NotificationListActivity. In the background it always goes to LoginActivity.
            if(!isAppInBackground(getApplicationContext())) {
                if(GlobalDeclarations.isFromLogin.equalsIgnoreCase("")) {
                    intent = new Intent(getApplicationContext(), LoginActivity.class);
                }
                else {
                    intent = new Intent(getApplicationContext(), NotificationListActivity.class);
                }
            }
            else {
                intent = new Intent(getApplicationContext(), LoginActivity.class);
            }
            // Clears the existing task so that the chosen activity becomes the root when the
            // notification is tapped.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // NotificationListActivity reads these two extras: onCreate checks NotificationId, and
            // onNewIntent sends Status back to the server with that id.
            intent.putExtra("Status","READ");
            intent.putExtra("NotificationId",id);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for
            // the same target activity and refresh its extras with this notification's id.
            nextScreenIntent = PendingIntent.getActivity(getApplicationContext(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager myNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Create the notification channel named after the title
            NotificationChannel channel = new NotificationChannel(title, title, NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists does not add a second channel, so
            // repeated titles share one channel.
            myNotificationManager.createNotificationChannel(channel);
            // The builder's channel id must equal the id of the channel just created, or the
            // notification has no channel to post to.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(MessagingService.this, title);
            builder.setContentTitle(title);
            builder.setAutoCancel(true);
            builder.setContentText(message);
            builder.setStyle(new NotificationCompat.BigTextStyle());
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setSmallIcon(R.drawable.app_icon4);
            builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            builder.setColorized(true);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon4));
            builder.setContentIntent(nextScreenIntent);
            // A distinct id per notification lets notifications stack instead of replacing one
            // another.
            myNotificationManager.notify(notificationId, builder.build());
            SharedPreferences  sPref2 = getSharedPreferences("MySharedPref_GCM", MODE_PRIVATE);
            SharedPreferences.Editor editor = sPref2.edit();
            // Notification ids cycle from 0 to 99
            editor.putInt("id", notificationId + 1 != 100 ? notificationId + 1 : 0);
            // apply updates the in-memory preferences immediately and writes to disk later, so the
            // next push already reads the incremented id, for example 99 followed by 0.
            editor.apply();
        }
        catch (Exception e) {
        }
    }

    /**
     * Builds a RECEIVED status request for the given message id and enqueues it asynchronously, so
     * the notification is posted without waiting for the reply. The user name and version come
     * from GlobalDeclarations static fields, which NotificationListActivity.onCreate fills from
     * stored preferences.
     */
    public final void sendReceivedStatus(String notificationId) {
        FCMStatusRequest request = new FCMStatusRequest();
        request.setUserName(GlobalDeclarations.user_name);
        request.setModule("FCM Notification Status");
        request.setVersion(GlobalDeclarations.version);
        request.setStatus("RECEIVED");
        request.setMessageId(notificationId);
        request.setApplication("School Attendance");
        request.setSessionId("");
        ApiClient.getInstance().getApiService().fcmStatus(request).enqueue(new ResponseCallback(MessagingService.this, 0));
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Handles only the notification part of the message; the data part is handled separately
        // below.
        if(remoteMessage.getNotification() != null) {
            String title   = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            // Foreground path: posts a notification that opens LoginActivity, with CLEAR_TOP so
            // that any activities above an existing LoginActivity are finished.
            if(!isAppInBackground(getApplicationContext())) {
                Intent i = new Intent(this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pending = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default");
                notificationBuilder.setSmallIcon(R.drawable.app_icon4);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(message);
                notificationBuilder.setColorized(true);
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle());
                notificationBuilder.setContentText(message);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentIntent(pending);
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel("Default","Default channel",NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(channel);
                // The fixed id 0 makes each foreground message on this path replace the previous
                // one.
                nm.notify(0, notificationBuilder.build());
            }
            // when app is in background
            else {
                // Only receivers registered with LocalBroadcastManager for the action
                // "PushNotification" in this process receive the message body.
                Intent intent = new Intent("PushNotification");
                intent.putExtra("message", message);
                // Deliver the message as a local broadcast
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                try {
                    // play notification sound
                    Context context      = getApplicationContext();
                    // Points at res/raw/notification inside this package. If the sound cannot be
                    // played, the exception is printed and processing continues with the data part
                    // below.
                    Uri alert            = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
                    Ringtone ringtone    = RingtoneManager.getRingtone(context, alert);
                    ringtone.play();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Runs after the notification branch, not instead of it, so a message that carries both
        // parts produces two notifications. Parse or display failures are swallowed here.
        if(remoteMessage.getData() != null) {
            try {
                showNotification(new JSONObject(remoteMessage.getData()));
            }
            catch (Exception e) {
            }
        }
    }
}
