/*
 * Uploads social audit submissions saved on the device, as a background WorkManager task. doWork
 * restores the login session into the shared static GlobalDeclarations fields from encrypted
 * preferences. Only when a network is up, it reads each saved audit from MasterDB, rebuilds its
 * request from JSON and queues one API call per school. Responses go to a
 * ResponseWithArgumentCallback that is given this worker and the school code. Problems found in
 * doWork itself are reported through showNotification.
 */
package com.ap.schoolattendance.workmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.SocialAuditSubmissionRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResponseWithArgumentCallback;
import com.google.gson.Gson;

import app.network.ApiClient;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;


public class SocialAuditWorker extends Worker {
    public final MasterDB db;
    public final Context context;
    /**
     * Next notification id; it starts at 1 for each worker instance and goes up by one per
     * message, so one run's messages don't overwrite each other.
     */
    public int notificationCounter = 1;

    public SocialAuditWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        db = new MasterDB(context);
        this.context = context;
    }

    @Override
    public final Result doWork() {
        // Each missing preference key is read as an empty string before decryption.
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = com.ap.schoolattendance.encryption.Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = com.ap.schoolattendance.encryption.Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        // A decrypted value that is not a whole number makes parseInt throw, ending the work
        // before any audit is read.
        GlobalDeclarations.totalIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCount", "")));
        boolean isConnected = false;
        // If getSystemService returns null, the NullPointerException is caught and isConnected
        // stays false, so no audit is read or sent.
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (isConnected) {
            // Each row holds the school code at index 0 and the request JSON at index 1; an empty
            // result means no calls and no notifications.
            ArrayList<ArrayList<String>> data = db.getSavedSocialAudits();
            for (int i = 0; i < data.size(); i++) {
                String SchoolCode = data.get(i).get(0);
                String socialAuditString = data.get(i).get(1);
                SocialAuditSubmissionRequest socialAuditSubmissionRequest = new Gson().fromJson(socialAuditString, SocialAuditSubmissionRequest.class);
                // Every request is sent marked "Y", whatever the stored JSON held.
                socialAuditSubmissionRequest.setIsOnLine("Y");
                socialAuditSubmissionRequest.getInspectionSubmissionData();
                socialAuditSubmissionRequest.getAuditSubmissionData();
                // Connectivity is checked again for each school, since the network may drop
                // partway through; an offline school gets a notification instead of a call.
                boolean isConnected1 = false;
                try {
                    ConnectivityManager cm =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    isConnected1 = activeNetwork != null &&
                            activeNetwork.isConnected();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (isConnected1) {
                    try {
                        // The callback receives the number 17 as it stands, this worker and the
                        // school code; any exception while setting up the call becomes a
                        // notification asking for manual submission.
                        ApiClient.getInstance().getApiService().submitSocialAuditData(socialAuditSubmissionRequest).enqueue(new ResponseWithArgumentCallback(17, this, SchoolCode));
                    } catch (Exception e) {
                        showNotification(context.getResources().getString(R.string.app_name), "Social Audit data submission failed for school :" + SchoolCode + ". Please login and submit manually");
                    }
                } else {
                    showNotification(context.getResources().getString(R.string.app_name), "As device is offline,Social Audit data submission failed for school:" + SchoolCode);
                }
            }
        }
        // Success is returned whatever happened to individual schools, so WorkManager does not
        // retry this run; this method deletes nothing from the database.
        return Result.success();
    }

    /**
     * Creates the "socialAudit" channel on each call, then posts using notificationCounter as the
     * id and increments it.
     */
    public final void showNotification(String title, String task) {
        Context appContext = getApplicationContext();
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("socialAudit", "socialAudit", NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "socialAudit")
                .setContentTitle(title)
                .setContentText(task);
        builder.setSmallIcon(R.drawable.app_icon4);
        manager.notify(notificationCounter, builder.build());
        notificationCounter++;
    }

}
