package com.ap.schoolattendance.workflow;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;

import unnamed.NotificationBuilder;
import unnamed.NotificationTask;
import unnamed.SideChannelManager;
import unnamed.NotifyManager;
import unnamed.SessionData;

/**
 * On each alarm, builds at most one reminder about unsent data and posts it under a new id.
 */
public class AlarmReceiver extends BroadcastReceiver {
  public MasterDB masterDB;
  public NotificationBuilder notificationBuilder;
  /**
   * Static and incremented after every post, so reminders stack instead of replacing each other.
   * It restarts at 200 in a new process.
   */
  public static int notificationId = 200;
  public boolean hasPendingNotification=false;

  @Override
  public void onReceive(Context context, Intent intent) {
    hasPendingNotification=false;
    masterDB = new MasterDB(context);
    SharedPreferences sharedPreferences = context.getSharedPreferences("SCHOOL_EDU_ATT", 0);
    String LastLoginRoleIdStr = sharedPreferences.getString("RoleId", "");
    // The role id is stored encrypted and must be decrypted before the comparison below.
    LastLoginRoleIdStr=Decrypt.decrypt(LastLoginRoleIdStr);

    // Attendance status "S" takes priority. Pending registrations, then saved student attendance,
    // are checked only when neither status check matches.
    if (masterDB.getAttendanceStatus().equalsIgnoreCase("S") || masterDB.getUserAttendanceStatus(SessionData.userId).equalsIgnoreCase("S")) {
      hasPendingNotification=true;
      if (LastLoginRoleIdStr.equalsIgnoreCase("23")) {
        if(masterDB.getPendingRegistrations().size()>0) {

          NotificationBuilder builder = new NotificationBuilder(context, "notifyData");
          builder.notification.icon = R.mipmap.ic_launcher_round;
          builder.setContentTitle("Data Submission pending");
          builder.setAutoCancel(true);
          builder.setContentText("Please submit the saved registration and attendance data before its lost");
          builder.priority = 0;
          notificationBuilder = builder;
        }
        else {
          NotificationBuilder builder = new NotificationBuilder(context, "notifyData");
          builder.notification.icon = R.mipmap.ic_launcher_round;
          builder.setContentTitle("Data Submission pending");
          builder.setAutoCancel(true);
          builder.setContentText("Please submit the saved attendance data before its lost");
          builder.priority = 0;
          notificationBuilder = builder;
        }
      }
      else {
        NotificationBuilder builder = new NotificationBuilder(context, "notifyData");
        builder.notification.icon = R.mipmap.ic_launcher_round;
        builder.setContentTitle("Data Submission pending");
        builder.setAutoCancel(true);
        builder.setContentText("Please submit the saved attendance data before its lost");
        builder.priority = 0;
        notificationBuilder = builder;
      }

    }
    else if (masterDB.getPendingRegistrations().size()>0){
      hasPendingNotification=true;
      // This branch reads the role from the session, not from the stored preference.
      if (SessionData.roleId.equalsIgnoreCase("23")) {
        NotificationBuilder builder = new NotificationBuilder(context, "notifyData");
        builder.notification.icon = R.mipmap.ic_launcher_round;
        builder.setContentTitle("Data Submission pending");
        builder.setContentText("Please submit the saved registration data before its lost");
        builder.priority = 0;
        notificationBuilder = builder;
      }
    }

    else if (!masterDB.getSavedStudentAttendanceCount().equalsIgnoreCase("") && masterDB.getSavedStudentAttendanceCount()!=null  && Integer.parseInt(masterDB.getSavedStudentAttendanceCount())>0) {
      hasPendingNotification=true;
      NotificationBuilder builder = new NotificationBuilder(context, "notifyData");
      builder.notification.icon = R.mipmap.ic_launcher_round;
      builder.setContentTitle("Data Submission pending");
      builder.setContentText("Please submit the saved student attendance data before its lost");
      builder.priority = 0;
      notificationBuilder = builder;
    }
    else {
      hasPendingNotification=false;
    }
    NotifyManager notificationManager = new NotifyManager(context);

    if (hasPendingNotification) {
      int id = notificationId;
      Notification notification = notificationBuilder.build();
      Bundle extras = notification.extras;
      // Notifications flagged for the side channel are delivered through it instead of the system manager
      if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
        NotificationTask task = new NotificationTask(notificationManager.context.getPackageName(), id, null, notification);
        // The lock keeps the lazily created shared side-channel manager a single instance when
        // receivers run concurrently.
        synchronized (NotifyManager.lock) {
          if (NotifyManager.sideChannelManager == null) {
            NotifyManager.sideChannelManager = new SideChannelManager(notificationManager.context.getApplicationContext());
          }
          NotifyManager.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
        }
        // The system copy under the same id is cancelled so the notification does not appear
        // through both routes.
        notificationManager.systemManager.cancel(null, id);
      }
      else {
        notificationManager.systemManager.notify(null, id, notification);
      }
      notificationId++;
    }
  }
}
