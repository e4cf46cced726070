/*
 * Runs the landing screen's menu actions, with each listener instance bound to one action number.
 * Local database counts on the activity decide whether a screen opens directly or a sync prompt
 * appears. The teachers-data, abstract, day-wise flags and attendance-data actions share one
 * pattern: they show the activity's progressDialog, build a request from the session values in
 * GlobalDeclarations, check connectivity and enqueue a LandingMenuResponseCallback tagged with an
 * int. This class dismisses the progress dialog only when the device is offline or the enqueue
 * call throws; otherwise it leaves the dialog showing for the callback. Other actions change the
 * password, gate attendance marking on registration status, automatic time and location
 * permission, open the report, or confirm logout.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.beans.HMAbstractDataFetchRequest;
import com.ap.schoolattendance.beans.TeachersDataRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.listeners.PermissionCallbackDispatcher;
import app.network.ApiClient;

public final class LandingMenuClickListener
  implements View.OnClickListener
{
  /**
   * Selects the branch: 0 change password, 1 attendance with meal, 2 teachers data, 3 abstract, 4
   * location check, 5 report, 6 logout, and any other value fetches attendance data.
   */
  public final int action;
  public final LandingActivityNew activity;
  
  public LandingMenuClickListener(LandingActivityNew paramLandingActivity, int paramInt)
  {
    this.action = paramInt;
    this.activity = paramLandingActivity;
  }
  
  // action identifies which landing screen menu item was tapped
  @Override
  public final void onClick(View paramView)
  {
    // i serves two purposes: it is the loop index in case 1 and, in case 4, a flag that lets the
    // permission check run; both uses need it to start at 0.
    int i = 0;
    switch (this.action)
    {
    case 0:
    {
      Intent localIntent = new Intent(this.activity, MenuChangePassword.class);
      localIntent.putExtra("Landing Activity", "Y");
      this.activity.startActivity(localIntent);
      return;
    }
    case 1:
    {
      // Both counts come back as strings and are parsed with Integer.parseInt below, so a
      // non-numeric count throws NumberFormatException out of onClick.
      String str1 = this.activity.masterDb.getTodayStudentCount();
      String str2 = this.activity.masterDb.getSchoolStudentCount();
      // Three-way choice: if any students are recorded for today, the attendance screen opens;
      // else, if the school has no students stored, a sync prompt appears; otherwise the day-wise
      // flags are fetched, for example with today 0 and school 120.
      if (Integer.parseInt(str1) > 0)
      {
        ArrayList<String> localArrayList = this.activity.masterDb.getStudentClassSections();
        if (localArrayList.size() > 0)
        {
          // The shared static list becomes "Select Class" at index 0 followed by each
          // class-section in database order; when the database returns none, the list is not
          // cleared and keeps its earlier contents.
          SharedLists.primaryTempList.clear();
          SharedLists.primaryTempList.add("Select Class");
          for (; i < localArrayList.size(); i++)
          {
            String str3 = (String)localArrayList.get(i);
            SharedLists.primaryTempList.add(str3);
          }
        }
        try
        {
          // The try covers only the activity launch, and a failure is reported with a retry toast.
          this.activity.startActivity(new Intent(this.activity, AttendanceWithMealActivity.class));
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
          Toast.makeText(this.activity, this.activity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
        }
      }
      else if (Integer.parseInt(str2) == 0)
      {
        this.activity.getString(R.string.app_name);
        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.click_on_synchronize_data), false);
      }
      else
      {
        // The progress dialog is shown before the request is built and stays up on the enqueue
        // path until the callback handles it.
        this.activity.progressDialog.show();
        AttDataFetchRequest localAttDataFetchRequest = new AttDataFetchRequest();
        localAttDataFetchRequest.setUserId(GlobalDeclarations.user_name);
        localAttDataFetchRequest.setModule("DAYWISE EGG AND CHIKKI FLAGS FETCHING");
        localAttDataFetchRequest.setSchoolId(GlobalDeclarations.schoolId);
        localAttDataFetchRequest.setVersion(this.activity.appVersion);
        localAttDataFetchRequest.setDeviceId(GlobalDeclarations.deviceId);
        localAttDataFetchRequest.setPassword(GlobalDeclarations.encrypt_pass);
        localAttDataFetchRequest.setSessionId(GlobalDeclarations.sessionId);
        // Without a network, the dialog shown above is dismissed and nothing is sent.
        if (Utils.isNetworkConnected(this.activity))
        {
          try
          {
            // The second argument tells LandingMenuResponseCallback which request it answers: 0 for
            // these flags, 2 for teachers data, 3 for the abstract, and 1 for attendance data in
            // the default branch.
            ApiClient.getInstance().getApiService().fetchDaywiseFlagData(localAttDataFetchRequest).enqueue(new LandingMenuResponseCallback(this.activity, 0));
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
          }
        }
        else
        {
          this.activity.progressDialog.dismiss();
          Utils.showDialogForContext(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet));
        }
      }
      return;
    }
    case 2:
    {
      this.activity.progressDialog.show();
      TeachersDataRequest localTeachersDataRequest = new TeachersDataRequest();
      localTeachersDataRequest.setUserId(GlobalDeclarations.user_name);
      localTeachersDataRequest.setModule("Get Teachers Data");
      localTeachersDataRequest.setSchoolId(GlobalDeclarations.schoolId);
      localTeachersDataRequest.setVersion(this.activity.appVersion);
      localTeachersDataRequest.setSessionId(GlobalDeclarations.sessionId);
      new Gson().toJson(localTeachersDataRequest);
      if (Utils.isNetworkConnected(this.activity))
      {
        try
        {
          ApiClient.getInstance().getApiService().getTeachersData(localTeachersDataRequest).enqueue(new LandingMenuResponseCallback(this.activity, 2));
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
          this.activity.progressDialog.dismiss();
          Toast.makeText(this.activity, this.activity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
        }
      }
      else
      {
        this.activity.progressDialog.dismiss();
        Utils.showDialogForContext(this.activity, this.activity.getString(R.string.please_connect_to_internet));
      }
      return;
    }
    case 3:
      // only the headmaster role loads the captured attendance abstract
      if (GlobalDeclarations.RoleId.equalsIgnoreCase("23"))
      {
        this.activity.progressDialog.show();
        HMAbstractDataFetchRequest localHMAbstractDataFetchRequest = new HMAbstractDataFetchRequest();
        localHMAbstractDataFetchRequest.setUserId(GlobalDeclarations.user_name);
        localHMAbstractDataFetchRequest.setModule("Captured Attendance Abstract");
        localHMAbstractDataFetchRequest.setSchoolId(GlobalDeclarations.schoolId);
        localHMAbstractDataFetchRequest.setSessionId(GlobalDeclarations.sessionId);
        localHMAbstractDataFetchRequest.setVersion(this.activity.appVersion);
        // Today's date as two-digit day, two-digit month and four-digit year joined by hyphens;
        // Locale.US keeps ASCII digits whatever the device locale is.
        localHMAbstractDataFetchRequest.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        new Gson().toJson(localHMAbstractDataFetchRequest);
        if (Utils.isNetworkConnected(this.activity))
        {
          try
          {
            ApiClient.getInstance().getApiService().fetchAbstractAttendance(localHMAbstractDataFetchRequest).enqueue(new LandingMenuResponseCallback(this.activity, 3));
          }
          catch (Exception localException2)
          {
            localException2.printStackTrace();
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
          }
        }
        else
        {
          this.activity.progressDialog.dismiss();
          Utils.showDialogForContext(this.activity, this.activity.getString(R.string.please_connect_to_internet));
        }
      }
      // For any other role the tap does nothing and shows no message.
      return;
    case 4:
    {
      // Registration status is tested in order N, R, P, and each shows its own dialog; only
      // another status, such as "Y", goes on to the automatic-time check.
      if (GlobalDeclarations.isRegistered.equalsIgnoreCase("N"))
      {
        this.activity.getString(R.string.app_name);
        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.not_registered_contact_hm_for_reg), false);
      }
      else if (GlobalDeclarations.isRegistered.equalsIgnoreCase("R"))
      {
        this.activity.getString(R.string.app_name);
        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.teacher_rejected_ai_server_contact_hm), false);
      }
      else if (GlobalDeclarations.isRegistered.equalsIgnoreCase("P"))
      {
        this.activity.getString(R.string.app_name);
        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.teacher_reg_under_progress), false);
      }
      else if (Settings.Global.getInt(this.activity.getContentResolver(), "auto_time", 0) == 1)
      {
        i = 1;
      }
      else
      {
        this.activity.getString(R.string.app_name);
        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.automatic_date_time_selection_off), false);
      }
      if (i != 0)
      {
        // The shared progress dialog gets the location message before it is shown, and nothing in
        // this class sets the message back for the other actions that show the same dialog.
        this.activity.progressDialog.setMessage(this.activity.getString(R.string.fetching_location_please_wait));
        this.activity.progressDialog.show();
        // The permission outcome goes to PermissionCallbackDispatcher with code 5, and the
        // progress dialog is left showing for it.
        Dexter.withActivity(this.activity).withPermission("android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionCallbackDispatcher(this.activity, 5)).check();
      }
      return;
    }
    case 5:
      // The report needs only students stored for the school at all, whereas case 1 looks first at
      // today's count.
      if (Integer.parseInt(this.activity.masterDb.getSchoolStudentCount()) > 0)
      {
        this.activity.startActivity(new Intent(this.activity, AttendanceReportActivity.class));
      }
      else
      {
        this.activity.getString(R.string.app_name);
        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.click_on_synchronize_data), false);
      }
      return;
    case 6:
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
      localBuilder.setTitle("Logout");
      // Both buttons get a RedirectToLoginClickListener bound to this listener, 0 for Yes and 1
      // for No; setCancelable(false) means the user has to pick one.
      localBuilder.setMessage(R.string.are_you_sure_you_want_to_logout).setCancelable(false).setPositiveButton("Yes", new RedirectToLoginClickListener(this, 0)).setNegativeButton("No", new RedirectToLoginClickListener(this, 1));
      localBuilder.create().show();
      return;
    }
    default:
    {
      // Reached for action 7 or higher and for negative values; it fetches full attendance data
      // and tags the callback with 1.
      this.activity.progressDialog.show();
      AttDataFetchRequest localAttDataFetchRequest = new AttDataFetchRequest();
      localAttDataFetchRequest.setUserId(GlobalDeclarations.user_name);
      localAttDataFetchRequest.setModule("Attendance Data Fetching");
      localAttDataFetchRequest.setSchoolId(GlobalDeclarations.schoolId);
      localAttDataFetchRequest.setVersion(this.activity.appVersion);
      localAttDataFetchRequest.setDeviceId(GlobalDeclarations.deviceId);
      localAttDataFetchRequest.setPassword(GlobalDeclarations.encrypt_pass);
      localAttDataFetchRequest.setSessionId(GlobalDeclarations.sessionId);
      new Gson().toJson(localAttDataFetchRequest);
      if (Utils.isNetworkConnected(this.activity))
      {
        try
        {
          ApiClient.getInstance().getApiService().fetchData(localAttDataFetchRequest).enqueue(new LandingMenuResponseCallback(this.activity, 1));
        }
        catch (Exception localException3)
        {
          localException3.printStackTrace();
          this.activity.progressDialog.dismiss();
          Toast.makeText(this.activity, this.activity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
        }
      }
      else
      {
        this.activity.progressDialog.dismiss();
        Utils.showDialogForContext(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet));
      }
      return;
    }
    }
  }
}
