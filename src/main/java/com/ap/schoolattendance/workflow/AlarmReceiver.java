/*
 * Posts a reminder notification when an alarm broadcast fires while data is still saved on the
 * device. It tests in order whether getOutIsSubmitted or getInIsSubmitted returns "S", then
 * whether registrations are pending, then whether a saved student attendance count is above zero.
 * The first test that passes picks the message text. The role id decides whether registrations are
 * mentioned: the stored value is used in the first branch and GlobalDeclarations.RoleId in the
 * second. Each posted notification takes a new id, so earlier reminders stay in place.
 */
package com.ap.schoolattendance.workflow;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class AlarmReceiver extends BroadcastReceiver {
  public MasterDB masterDB;
  public NotificationCompat.Builder notificationBuilder;
  /**
   * Starts at 200 and grows by one per posted notification; because it is static, it returns to
   * 200 only when the process restarts.
   */
  public static int notificationId = 200;
  /**
   * notificationBuilder is used only when a branch below sets this flag.
   */
  public boolean hasPendingNotification=false;

  @Override
  public void onReceive(Context context, Intent intent) {
    hasPendingNotification=false;
    masterDB = new MasterDB(context);
    // With no stored RoleId the default is an empty string, which is then passed through
    // Decrypt.decrypt before being compared with "23".
    SharedPreferences sharedPreferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
    String LastLoginRoleIdStr = sharedPreferences.getString("RoleId", "");
    LastLoginRoleIdStr=Decrypt.decrypt(LastLoginRoleIdStr);

    if (masterDB.getOutIsSubmitted().equalsIgnoreCase("S") || masterDB.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S")) {
      hasPendingNotification=true;
      // For role id "23" the text also mentions registration when any registrations are pending;
      // every other role gets the attendance-only text.
      if (LastLoginRoleIdStr.equalsIgnoreCase("23")) {
        if(masterDB.getPendingRegistrations().size()>0) {

          NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notifyData");
          builder.setSmallIcon(R.mipmap.ic_launcher_round);
          builder.setContentTitle("Data Submission pending");
          builder.setAutoCancel(true);
          builder.setContentText("Please submit the saved registration and attendance data before its lost");
          builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
          notificationBuilder = builder;
        }
        else {
          NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notifyData");
          builder.setSmallIcon(R.mipmap.ic_launcher_round);
          builder.setContentTitle("Data Submission pending");
          builder.setAutoCancel(true);
          builder.setContentText("Please submit the saved attendance data before its lost");
          builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
          notificationBuilder = builder;
        }
      }
      else {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notifyData");
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContentTitle("Data Submission pending");
        builder.setAutoCancel(true);
        builder.setContentText("Please submit the saved attendance data before its lost");
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder = builder;
      }

    }
    else if (masterDB.getPendingRegistrations().size()>0){
      // This branch is reached only when neither flag is "S". Pending registrations post a
      // reminder only for role id "23"; for any other role no notification is posted, since the
      // student attendance branch is then skipped.
      if ("23".equalsIgnoreCase(GlobalDeclarations.RoleId)) {
        hasPendingNotification=true;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notifyData");
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContentTitle("Data Submission pending");
        builder.setContentText("Please submit the saved registration data before its lost");
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder = builder;
      }
    }

    else if (!masterDB.getSavedStudentAttendanceCount().equalsIgnoreCase("") && masterDB.getSavedStudentAttendanceCount()!=null  && Integer.parseInt(masterDB.getSavedStudentAttendanceCount())>0) {
      // The count arrives as a string: an empty one skips this branch, and a value such as "3" is
      // parsed to 3 and posts the student attendance reminder.
      hasPendingNotification=true;
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notifyData");
      builder.setSmallIcon(R.mipmap.ic_launcher_round);
      builder.setContentTitle("Data Submission pending");
      builder.setContentText("Please submit the saved student attendance data before its lost");
      builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
      notificationBuilder = builder;
    }
    else {
      hasPendingNotification=false;
    }
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

    if (hasPendingNotification) {
      // The id is read before the counter moves, so the next reminder gets a different id; with a
      // null tag the id alone identifies the notification.
      int id = notificationId;
      Notification notification = notificationBuilder.build();
      // NotificationManagerCompat delivers through the side channel when the notification asks
      // for it, else through the system manager.
      notificationManager.notify(null, id, notification);
      notificationId++;
    }
  }
}
