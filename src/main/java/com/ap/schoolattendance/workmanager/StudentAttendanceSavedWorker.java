/*
 * Reminds the user to submit attendance that was saved today but not yet submitted, as a
 * WorkManager task. doWork takes the user from its input data and queries the encrypted MasterDB
 * for matching rows. If at least one class matches, it posts one high-priority notification that
 * opens the app when tapped. If none match, it cancels all work tagged
 * "StudentAttendanceSavedWorker", so the reminders stop once nothing is pending.
 */
package com.ap.schoolattendance.workmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.SplashActivity;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

import androidx.core.app.NotificationCompat;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;


import androidx.work.WorkManager;
import androidx.core.content.ContextCompat;

public class StudentAttendanceSavedWorker extends Worker {
    public final Context context;
    public String userName;

    public StudentAttendanceSavedWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public final Result doWork() {
        // The user to check comes from the work's input data under "user_name", not from the
        // session globals.
        userName = getInputData().getString("user_name");
        Context appContext = getApplicationContext();
        MasterDB db = new MasterDB(appContext);
        ArrayList<String> data = new ArrayList<>();
        // The query below runs through db.database and db.cursor, so the SQLCipher database is
        // opened with MasterDB's password and stored on db first.
        db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
        // Looks up today's saved but unsubmitted attendance of this user
        try {
            String[] columns = {"distinct(Class)"};
            // Today's date is formatted as dd-MM-yyyy, so a row matches only if its Date uses that
            // exact pattern, its SubmitFlag is "S" and ImageStr is neither empty nor the text
            // 'null'.
            String[] selectionArgs = {userName, "S",
                    new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date())};
            db.cursor = db.database.query("STUDENT_DETAILS_SAVED", columns,
                    "UserId=? AND SubmitFlag=? AND Date=? AND ImageStr!='null' AND ImageStr!=''", selectionArgs, null,
                    null, null);
            // Only the first row is read, so data holds at most one class and serves as a yes or
            // no test.
            if (db.cursor.moveToFirst()) {
                data.add(db.cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db.cursor != null) {
                db.cursor.close();
            }
        }
        if (data.size() > 0) {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent contentIntent;
            // A tap opens the landing screen when the session user matches this work's user,
            // ignoring case; otherwise it opens the splash screen.
            if (GlobalDeclarations.user_name.equalsIgnoreCase(userName)) {
                contentIntent = PendingIntent.getActivity(appContext, 0, new Intent(appContext, LandingActivityNew.class), PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(appContext, 0, new Intent(appContext, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
            }
            NotificationChannel channel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "workManager")
                    .setContentTitle("Student Attendance")
                    .setContentText("Please submit the saved students attendance data")
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setPriority(Notification.PRIORITY_HIGH);
            builder.setSmallIcon(R.drawable.app_icon4);
            builder.setColor(ContextCompat.getColor(appContext, R.color.colorPrimary));
            builder.setColorized(true);
            builder.setContentIntent(contentIntent);
            builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(),
                    R.drawable.app_icon4));
            // The fixed id 183 makes each new reminder replace the previous one instead of
            // stacking.
            manager.notify(183, builder.build());
        } else {
            // Cancels every job with this tag, so no more reminders run until work with the tag is
            // queued again.
            WorkManager.getInstance(context).cancelAllWorkByTag("StudentAttendanceSavedWorker");
        }
        return Result.success();
    }
}
