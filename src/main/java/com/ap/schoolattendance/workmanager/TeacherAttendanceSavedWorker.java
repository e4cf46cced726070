/*
 * Runs as a background job that reminds the user to submit saved teacher attendance. It looks in
 * TEACHER_ATTENDANCE_DETAILS for any row of the user, passed in the input data, whose check-in or
 * check-out submitted flag is "S". If it finds one, it posts a high-priority notification that
 * opens LandingActivityNew when that user matches the static login name, and SplashActivity
 * otherwise. If it finds none, it cancels every work request tagged "CaptureTeacherSavedWorker".
 */
package com.ap.schoolattendance.workmanager;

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



import androidx.work.WorkManager;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import androidx.core.content.ContextCompat;

public class TeacherAttendanceSavedWorker extends Worker {

    public final Context context;
     /**
      * This per-instance field is different from the static GlobalDeclarations.user_name; the two
      * are compared when choosing which activity the notification opens.
      */
     public String user_name;

    public TeacherAttendanceSavedWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }


    @Override
    public final Result doWork() {
        // User name passed in the work request's input data
        user_name = getInputData().getString("user_name");
        // Stays false when the query finds no row or throws, and that leads to the work being
        // cancelled below.
        boolean isPresent = false;
        MasterDB mDb = new MasterDB(context);
        SQLiteOpenHelper mDbHelper = SQLCipherDatabaseHandler.getInstance(mDb.context);
        SQLiteDatabase mDatabase = mDb.database = mDbHelper.getWritableDatabase(mDb.cipherPass);
        try {

            // Only whether a first row exists is checked; a row matches if either the IN or the
            // OUT submitted flag is "S".
            mDb.cursor = mDatabase.query("TEACHER_ATTENDANCE_DETAILS",
                    new String[]{"TeacherId"},
                    "UserId=? And (IN_Is_Submitted=? OR OUT_Is_Submitted=?)",
                    new String[]{user_name, "S","S"}, null,
                    null, null);
            if (mDb.cursor.moveToFirst()) {
                isPresent= true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mDb.cursor != null) {
                mDb.cursor.close();
            }
        }

        if (isPresent) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notificationIntent;
            // The comparison ignores case; a match opens LandingActivityNew directly, and any
            // other user is sent to SplashActivity.
            if(GlobalDeclarations.user_name.equalsIgnoreCase(user_name)) {
                notificationIntent = new Intent(context, LandingActivityNew.class);
            }
            else {
                notificationIntent = new Intent(context, SplashActivity.class);
            }
            // Request code 0 with FLAG_IMMUTABLE; tapping the notification launches the chosen
            // activity, and auto-cancel removes the notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            NotificationChannel notificationchannel=new NotificationChannel("workManager","Work Manager",NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationchannel);
            NotificationCompat.Builder builders  = new NotificationCompat.Builder(context,"workManager");
            builders.setContentTitle("Employee Attendance");
            builders.setContentText("Please submit the saved employees attendance data");
            builders.setAutoCancel(true);
            builders.setStyle(new NotificationCompat.BigTextStyle());
            builders.setPriority(NotificationCompat.PRIORITY_HIGH);
            builders.setSmallIcon(R.drawable.app_icon4);
            builders.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            builders.setColorized(true);
            builders.setContentIntent(pendingIntent);
            builders.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon4 ));
            // The fixed id 182 makes each run replace the same notification instead of adding
            // another.
            notificationManager.notify(182, builders.build());
        }else{
            // Once no saved rows remain, every work request with this tag is cancelled, so the
            // reminders stop.
            WorkManager.getInstance(context).cancelAllWorkByTag("CaptureTeacherSavedWorker");
        }
        return Result.success();


    }
}
