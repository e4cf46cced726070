/*
 * Handles taps on the landing screen. Each button gets its own listener, and a fixed action code
 * picks which branch of onClick runs. The teachers-data fetch and the student-attendance fetch
 * both show the activity's progress dialog and fill a request bean from session values in
 * GlobalDeclarations. They then enqueue a Retrofit call whose reply goes to
 * LandingResponseCallback. The employee-attendance sync reads encrypted face images and a sync
 * date from shared preferences first. The FAB toggle shows buttons by role and flags and saves its
 * state, encrypted, in the same preferences.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.beans.TeachersDataRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;
import android.content.Context;

public final class LandingActivityClickListener implements View.OnClickListener {
   public final int action; // 0: fetch teachers data, 1: sync employee attendance, 2/3: go back, 4: notifications, 5: user manual, 6: find location, 7: toggle FABs, default: fetch attendance data
   public final LandingActivityNew activity;

   /**
    * The action code is not checked here: any value outside 0 to 7, negatives included, falls into
    * the default branch and fetches student attendance.
    */
   public LandingActivityClickListener(LandingActivityNew landingActivityNew, int i) {
      this.action = i;
      this.activity = landingActivityNew;
   }

   @Override
   public void onClick(View v) {
      switch (action) {
         case 0:
            // Fetch teachers data
            activity.progressDialog.setMessage(activity.getString(R.string.fetching_teachers_data));
            activity.progressDialog.show();
            TeachersDataRequest teachersRequest = new TeachersDataRequest();
            teachersRequest.setUserId(GlobalDeclarations.user_name);
            teachersRequest.setModule("Get Teachers Data");
            teachersRequest.setSchoolId(GlobalDeclarations.schoolId);
            teachersRequest.setVersion(activity.appVersion);
            teachersRequest.setSessionId(GlobalDeclarations.sessionId);
            new Gson().toJson(teachersRequest);
            if (Utils.isNetworkConnected(activity)) {
               try {
                  // Code 2 tells LandingResponseCallback that this reply is teachers data; the
                  // attendance fetch in the default branch passes 1 instead.
                  ApiClient.getInstance().getApiService().getTeachersData(teachersRequest).enqueue(new LandingResponseCallback(activity, 2));
                  return;
               } catch (Exception e) {
                  // The dismiss is skipped when the dialog is null, already hidden, or the
                  // activity is finishing, so an error here never tries to close a dialog of a
                  // screen being torn down.
                  if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                     activity.progressDialog.dismiss();
                  }
                  Utils.showDialogForContext(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                  return;
               }
            } else {
               if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                  activity.progressDialog.dismiss();
               }
               Utils.showDialogForContext(activity, activity.getResources().getString(R.string.please_connect_to_internet));
               return;
            }
         case 1:
            // Sync employee attendance, asking first when all face images are registered
            if (!Utils.isAutomaticDateTimeEnabled(activity)) {
               activity.getString(R.string.app_name);
               Utils.showDialogWithCallback(activity, activity.getString(R.string.automatic_date_time), false);
            } else {
               // The preferences hold these values encrypted, so each is decrypted and cached in
               // GlobalDeclarations; a missing key is read as an empty string before decryption.
               GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
               GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
               GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
               GlobalDeclarations.empAttSyncDate = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmpAttSyncDate", ""));
               // A confirmation is asked only when all three images are non-empty; if any one is
               // empty, the else branch starts the sync straight away without asking.
               if (!GlobalDeclarations.registeredImageOne.equalsIgnoreCase("")
                     && !GlobalDeclarations.registeredImageTwo.equalsIgnoreCase("")
                     && !GlobalDeclarations.registeredImageThree.equalsIgnoreCase("")) {
                  // When a sync date is stored, the message names it ("...synchronized on
                  // <date>."); with an empty date the same text is used without the "on" part.
                  String syncMessage = GlobalDeclarations.empAttSyncDate.equalsIgnoreCase("")
                        ? "Already Employee attendance data was synchronized.\nPlease sync only if you found any mismatch of self attendance, otherwise it is not recommended.\nStill you want to sync the employee attendance data?\n(Click on Yes to sync or click on Cancel)"
                        : "Already Employee attendance data was synchronized on " + GlobalDeclarations.empAttSyncDate
                              + ".\nPlease sync only if you found any mismatch of self attendance, otherwise it is not recommended.\nStill you want to sync the employee attendance data?\n(Click on Yes to sync or click on Cancel)";
                  // The dialog cannot be cancelled by tapping outside it.
                  // DialogConfirmClickListener gets this listener plus 1 for Yes or 0 for Cancel,
                  // so the choice is handled there.
                  new AlertDialog.Builder(activity).setCancelable(false).setTitle(activity.getString(R.string.app_name))
                        .setMessage(syncMessage).setPositiveButton("Yes", new DialogConfirmClickListener(this, 1))
                        .setNegativeButton("Cancel", new DialogConfirmClickListener(this, 0)).show();
               } else {
                  // The sync is started through a static helper that takes the activity, not
                  // through an instance call.
                  LandingActivityNew.startEmployeeAttendanceSync(activity);
               }
            }
            return;
         case 2:
            // Go back
            activity.onBackPressed();
            return;
         case 3:
            // Go back
            activity.onBackPressed();
            return;
         case 4:
            // Notifications list
            Intent notifIntent = new Intent(activity, NotificationListActivity.class);
            // An existing notifications screen in the task is brought forward and the activities
            // above it are closed, instead of a second copy being stacked.
            notifIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(notifIntent);
            return;
         case 5:
            // Download user manual
            if (Utils.isNetworkConnected(activity)) {
               // The manual path comes from GlobalDeclarations and is handed to the activity to
               // download; when offline, the same connect-to-internet dialog as the other network
               // actions is shown.
               String manualUrl = GlobalDeclarations.user_manual_path;
               activity.downloadUserManual(manualUrl);
               return;
            }
            Utils.showDialogForContext(activity, activity.getResources().getString(R.string.please_connect_to_internet));
            return;
         case 6:
            // Find Location
            if (Utils.isNetworkConnected(activity)) {
               // The location screen is opened only with a connection; offline taps show the
               // connect-to-internet dialog instead.
               activity.startActivity(new Intent(activity, FindMyLocationActivity.class));
               return;
            }
            Utils.showDialogForContext(activity, activity.getResources().getString(R.string.please_connect_to_internet));
            return;
         case 7:
            // Toggle all FABs visibility
            if (!activity.fabsVisible) {
               // GONE also frees the layout space.
               activity.shadowView.setVisibility(View.VISIBLE);

               // The student attendance button, its label and its layout appear only when the flag
               // is "Y" in any case; otherwise the button and its sync status icon, label and
               // layout are all hidden.
               if (GlobalDeclarations.isStudentAttendanceRequired.equalsIgnoreCase("Y")) {
                  activity.studentAttFab.show();
                  activity.updateStudentAttIcon();
                  activity.studentAttText.setVisibility(View.VISIBLE);
                  activity.syncStudAttFabLayout.setVisibility(View.VISIBLE);
               } else {
                  activity.studentAttFab.hide();
                  activity.studentAttSyncStatusIcon.setVisibility(View.GONE);
                  activity.studentAttText.setVisibility(View.GONE);
                  activity.syncStudAttFabLayout.setVisibility(View.GONE);
               }

               // The employee registration controls are shown only for these eight role ids; every
               // other role gets the button, status icon, label and layout hidden.
               if (GlobalDeclarations.RoleId.equalsIgnoreCase("23") ||
                   GlobalDeclarations.RoleId.equalsIgnoreCase("51") ||
                   GlobalDeclarations.RoleId.equalsIgnoreCase("52") ||
                   GlobalDeclarations.RoleId.equalsIgnoreCase("54") ||
                   GlobalDeclarations.RoleId.equalsIgnoreCase("55") ||
                   GlobalDeclarations.RoleId.equalsIgnoreCase("56") ||
                   GlobalDeclarations.RoleId.equalsIgnoreCase("57") ||
                   GlobalDeclarations.RoleId.equalsIgnoreCase("58")) {
                  activity.empRegFab.show();
                  activity.updateEmpRegIcon();
                  activity.empRegText.setVisibility(View.VISIBLE);
                  activity.syncEmpRegFabLayout.setVisibility(View.VISIBLE);
               } else {
                  activity.empRegFab.hide();
                  activity.empRegSyncStatusIcon.setVisibility(View.GONE);
                  activity.empRegText.setVisibility(View.GONE);
                  activity.syncEmpRegFabLayout.setVisibility(View.GONE);
               }

               // For role id "2" these three buttons and their labels are not touched in this
               // branch: they are neither shown nor hidden.
               if (!GlobalDeclarations.RoleId.equalsIgnoreCase("2")) {
                  activity.empAttFab.show();
                  activity.updateEmpAttIcon();
                  activity.userManualFab.show();
                  activity.findLocationFab.show();
                  activity.empAttText.setVisibility(View.VISIBLE);
                  activity.userManualText.setVisibility(View.VISIBLE);
                  activity.findLocationText.setVisibility(View.VISIBLE);
               }

               // The main FAB is extended and the flag set, so the next tap on this button takes
               // the collapse path through hideAllFabs.
               activity.syncDataFab.extend();
               activity.fabsVisible = true;
               // The preferences are fetched again and the visible state is written encrypted with
               // commit, which writes synchronously before the method returns.
               GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
               GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
               GlobalDeclarations.editor.putString("isAllFabsVisible", Encrypt.encrypt("Y"));
               GlobalDeclarations.editor.commit();
               return;
            }
            activity.hideAllFabs();
            return;
         default:
            // Fetch student attendance data
            activity.progressDialog.setMessage("Fetching Student Attendance details...");
            activity.progressDialog.show();
            AttDataFetchRequest attRequest = new AttDataFetchRequest();
            attRequest.setUserId(GlobalDeclarations.user_name);
            attRequest.setModule("Attendance Data Fetching");
            attRequest.setSchoolId(GlobalDeclarations.schoolId);
            attRequest.setVersion(activity.appVersion);
            attRequest.setDeviceId(GlobalDeclarations.deviceId);
            attRequest.setPassword(GlobalDeclarations.encrypt_pass);
            attRequest.setSessionId(GlobalDeclarations.sessionId);
            new Gson().toJson(attRequest);
            if (Utils.isNetworkConnected(activity)) {
               try {
                  ApiClient.getInstance().getApiService().fetchData(attRequest).enqueue(new LandingResponseCallback(activity, 1));
                  return;
               } catch (Exception e2) {
                  if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                     activity.progressDialog.dismiss();
                  }
                  Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                  return;
               }
            } else {
               if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                  activity.progressDialog.dismiss();
               }
               Utils.showDialogForContext(activity, activity.getString(R.string.please_connect_to_internet));
               return;
            }
      }
   }
}
