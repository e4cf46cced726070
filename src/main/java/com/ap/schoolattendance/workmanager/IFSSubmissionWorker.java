/*
 * Uploads tablet distribution submissions saved on the device, as a background WorkManager task.
 * doWork first restores the login session into the shared static GlobalDeclarations fields from
 * encrypted preferences. Only when a network is up, it reads every saved row from MasterDB and
 * queues one API call per class. Each call goes to an IfsSubmissionCallback that holds this
 * worker, so the upload's result is handled there. Problems found in doWork itself are shown to
 * the user through showNotification.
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
import com.ap.schoolattendance.beans.IfsSubmissionRequest;
import com.ap.schoolattendance.beans.StudentTabletData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import app.network.ApiClient;
import app.ifs.submission.IfsSubmissionCallback;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;


public class IFSSubmissionWorker extends Worker {
    public final MasterDB db;
    public final Context context;
    /**
     * Id for the next notification; it starts at 1 for each worker instance and rises by one per
     * message, so messages from one run don't replace each other.
     */
    public int notificationCounter = 1;

    public IFSSubmissionWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        db = new MasterDB(context);
        this.context = context;
    }

    @Override
    public final Result doWork() {
        // Each missing preference key is read as an empty string before it is decrypted.
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = com.ap.schoolattendance.encryption.Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = com.ap.schoolattendance.encryption.Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = com.ap.schoolattendance.encryption.Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.version = com.ap.schoolattendance.encryption.Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        // If the decrypted count is not a whole number, parseInt throws and the work ends before
        // any submission is read.
        GlobalDeclarations.totalIFSCount = Integer.parseInt(com.ap.schoolattendance.encryption.Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCount", "")));
        boolean isConnected = false;
        // A null ConnectivityManager makes getActiveNetworkInfo throw a NullPointerException,
        // which is caught, so isConnected stays false and nothing is sent.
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
            // Each row holds the class at index 0 and the request JSON at index 1; with no saved
            // rows the loop does nothing.
            ArrayList<ArrayList<String>> data = db.getSavedStudentSubmissions();
            for (int i = 0; i < data.size(); i++) {
                String Class = data.get(i).get(0);
                String IFSSubmissionString = data.get(i).get(1);
                IfsSubmissionRequest ifsSubmissionRequest = new Gson().fromJson(IFSSubmissionString, IfsSubmissionRequest.class);
                // Every request is sent with the flag "N", whatever value the stored JSON held.
                ifsSubmissionRequest.setIsOnline("N");
                ArrayList<StudentTabletData> studentTabletDataList = ifsSubmissionRequest.getStudentsTabletsData();
                // Connectivity is checked again for each row because the network can drop during
                // the loop; a row found offline gets a notification naming its class instead of a
                // call.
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
                        // The callback receives this worker, the student list, the request and the
                        // class; any exception thrown while setting up the call becomes a
                        // notification asking for manual submission.
                        ApiClient.getInstance().getApiService().ifsTotalTabletSubmission(ifsSubmissionRequest).enqueue(new IfsSubmissionCallback(this, studentTabletDataList, ifsSubmissionRequest, Class));
                    } catch (Exception e) {
                        showNotification(context.getResources().getString(R.string.app_name), "IFA tablet distribution submission failed for class :" + Class + ". Please login and submit manually");
                    }
                } else {
                    showNotification(context.getResources().getString(R.string.app_name), "As device is offline,IFS tablet distribution submission failed for class:" + Class);
                }
            }
        }
        // Success is returned even when rows failed or the device was offline, so WorkManager does
        // not retry this run; this method removes nothing from the database.
        return Result.success();
    }


    /**
     * The "ifsTablets" channel is created on every call before posting, and the current
     * notificationCounter is used as the id.
     */
    public final void showNotification(String title, String task) {
        Context appContext = getApplicationContext();
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("ifsTablets", "ifsTablets", NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "ifsTablets")
                .setContentTitle(title)
                .setContentText(task);
        builder.setSmallIcon(R.drawable.app_icon4);
        manager.notify(notificationCounter, builder.build());
        notificationCounter++;
    }
}
