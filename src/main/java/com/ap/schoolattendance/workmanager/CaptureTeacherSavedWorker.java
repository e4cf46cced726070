/*
 * Background check for a teacher registration saved on the device and still awaiting submission,
 * as the notification text puts it. doWork looks in TEACHER_DETAILS for a row of the current user
 * with IsTeacherSaved "S". If one exists, it posts a notification asking for the saved data to be
 * submitted. If none exists, it cancels all work tagged "CaptureTeacherSavedWorker". A failing
 * query returns retry, so WorkManager runs the check again later.
 */
package com.ap.schoolattendance.workmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.SplashActivity;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import androidx.work.WorkManager;

public class CaptureTeacherSavedWorker extends Worker {
    public final Context context;
    public String savedUserName;

    public CaptureTeacherSavedWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        // The user name comes from the work's input data and is null when the enqueuer didn't set
        // it.
        savedUserName = getInputData().getString("user_name");

        Context appContext = getApplicationContext();
        MasterDB masterDB = new MasterDB(appContext);
        // Opens the SQLCipher database with the password held by MasterDB. The cursor is stored on
        // masterDB so the finally block can close it.
        masterDB.database = SQLCipherDatabaseHandler.getInstance(masterDB.context).getWritableDatabase(masterDB.password);
        ArrayList<String> al_userRecords=new ArrayList<String>();
        try {
            String []columns=new String[]{"ID"};
            // The query filters on the global user name, or on savedUserName from the input data
            // when the global one is not set in this process (null, or its initial "").
            String []whereArgs=new String[]{GlobalDeclarations.user_name!=null&&!GlobalDeclarations.user_name.isEmpty()?GlobalDeclarations.user_name:savedUserName,"S"};
            masterDB.cursor=masterDB.database.query("TEACHER_DETAILS",columns,"UserId=? And IsTeacherSaved=?",whereArgs,null,null,null);

            // Only the first matching row is kept, since one match is enough to decide to notify.
            if(masterDB.cursor.moveToFirst()){
                al_userRecords.add(masterDB.cursor.getString(0));
            }

        }catch (Exception e){
            e.printStackTrace();
            // Returning inside try still runs finally, so the cursor is closed before the retry
            // result is handed back.
            return Result.retry();
        }finally {
            if(masterDB.cursor!=null){
                masterDB.cursor.close();
            }
        }

        if(al_userRecords.size()>0){

            NotificationManager manager=(NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent=null;

            // The notification opens the landing screen only when the worker's user matches the
            // user loaded in this process, ignoring case (for example "T01" and "t01"). A null or
            // different name opens the splash screen instead.
            if(savedUserName!=null && savedUserName.equalsIgnoreCase(GlobalDeclarations.user_name)){
                intent=new Intent(appContext, LandingActivityNew.class);
            }else {
                intent=new Intent(appContext, SplashActivity.class);
            }

            // PendingIntents need an explicit mutability flag on recent Android versions, and this
            // one uses request code 0.
            PendingIntent pendingIntent= PendingIntent.getActivity(appContext,0,intent,PendingIntent.FLAG_IMMUTABLE);

            // Creating a channel that already exists with this id doesn't add a second one, so it
            // is safe to repeat on every run.
            NotificationChannel channel=new NotificationChannel("workManager","Work Manager", NotificationManager.IMPORTANCE_DEFAULT);

            manager.createNotificationChannel(channel);

            NotificationCompat.Builder builder=new NotificationCompat.Builder(appContext,"workManager");
            builder.setContentTitle("Employee Registration");
            builder.setContentText("Please submit the saved employees data");
            builder.setAutoCancel(true);
            builder.setStyle(new NotificationCompat.BigTextStyle());
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setSmallIcon(R.drawable.app_icon4);
            builder.setColor(ContextCompat.getColor(appContext, R.color.colorPrimary));
            builder.setColorized(true);
            builder.setContentIntent(pendingIntent);

            Bitmap bMap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.app_icon4);
            builder.setLargeIcon(bMap);
            // With the fixed id 181, each later run replaces the earlier notification rather than
            // adding another.
            manager.notify(181,builder.build());

        }else {
            // When nothing saved is left, every request carrying this tag is cancelled, which
            // stops any further checks enqueued under it.
            WorkManager workManager=WorkManager.getInstance(context);
            workManager.cancelAllWorkByTag("CaptureTeacherSavedWorker");
        }

        // Success is returned on both branches; only a failed query asks for a retry.
        return Result.success();
    }
}
