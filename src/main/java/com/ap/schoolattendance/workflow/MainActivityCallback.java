/*
 * Receives the Retrofit results of MainActivity's network calls. The request code set at
 * construction chooses the body type and how it is handled: 0 is the notifications list, 1 a
 * submission response, 2 plant questions, and any other value the list of apps to display. On
 * failure, every code closes its dialog and turns the error into a message. A timeout becomes
 * "connection timed out", any other IOException "connect to internet", and anything else "please
 * wait". On success, the server's response code string ("200", "205", "302", "405") picks the next
 * screen or dialog. Results are written back into MainActivity fields and, for code 0 and the
 * default code, into encrypted shared preferences.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.beans.GovtGODataResponse;
import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;
import android.content.Context;

public final class MainActivityCallback implements Callback {
   public final int requestCode;
   public final MainActivity activity;

   public MainActivityCallback(MainActivity mainActivity, int i) {
      this.requestCode = i;
      this.activity = mainActivity;
   }

   /**
    * Each branch dismisses the dialog its request opened, then shows a message chosen from the
    * throwable's type; the branches differ in which dialog they close and which helper displays
    * the message.
    */
   @Override
   public final void onFailure(Call call, Throwable th) {
      String string;
      // Starts as the no-internet message; code 1 replaces it only for a timeout or a non-IO
      // error, so a plain IOException keeps this default.
      int i = R.string.please_connect_to_internet;
      switch (this.requestCode) {
         case 0:
            MainActivity mainActivity = this.activity;
            if (!(mainActivity.progressDialog == null || !mainActivity.progressDialog.isShowing() || this.activity.isFinishing())) {
               this.activity.progressDialog.dismiss();
            }
            // The timeout test must come before the IOException test, because
            // SocketTimeoutException is itself an IOException and would otherwise get the
            // no-internet message.
            if (th instanceof SocketTimeoutException) {
               MainActivity mainActivity2 = this.activity;
               mainActivity2.getString(R.string.app_name);
               string = mainActivity2.getResources().getString(R.string.connection_time_out);
            } else if (th instanceof IOException) {
               MainActivity mainActivity3 = this.activity;
               mainActivity3.getString(R.string.app_name);
               string = mainActivity3.getResources().getString(R.string.please_connect_to_internet);
            } else {
               MainActivity mainActivity4 = this.activity;
               mainActivity4.getString(R.string.app_name);
               string = mainActivity4.getResources().getString(R.string.please_wait_for_some_time);
            }
            // Code 0 shows its message with DialogUtils.showDialog; code 1 uses
            // Utils.showDialogForContext, and code 2 uses showDialogWithCallback with true.
            DialogUtils.showDialog(this.activity, string, false);
            return;
         case 1:
            MainActivity mainActivity5 = this.activity;
            // Code 1 closes loadingDialog, not progressDialog, which matches the loadingDialog
            // handling in its onResponse branch.
            if (!(mainActivity5.loadingDialog == null || !mainActivity5.loadingDialog.isShowing() || this.activity.isFinishing())) {
               this.activity.loadingDialog.dismiss();
            }
            boolean z = th instanceof SocketTimeoutException;
            MainActivity mainActivity6 = this.activity;
            if (z) {
               i = R.string.connection_time_out;
            } else if (!(th instanceof IOException)) {
               i = R.string.please_wait_for_some_time;
            }
            Utils.showDialogForContext(this.activity, mainActivity6.getString(i));
            return;
         case 2:
            MainActivity mainActivity7 = this.activity;
            if (!(mainActivity7.progressDialog == null || !mainActivity7.progressDialog.isShowing() || this.activity.isFinishing())) {
               this.activity.progressDialog.dismiss();
            }
            if (th instanceof SocketTimeoutException) {
               MainActivity mainActivity8 = this.activity;
               mainActivity8.getString(R.string.app_name);
               string = mainActivity8.getResources().getString(R.string.connection_time_out);
            } else if (th instanceof IOException) {
               MainActivity mainActivity9 = this.activity;
               mainActivity9.getString(R.string.app_name);
               string = mainActivity9.getResources().getString(R.string.please_connect_to_internet);
            } else {
               MainActivity mainActivity10 = this.activity;
               mainActivity10.getString(R.string.app_name);
               string = mainActivity10.getResources().getString(R.string.please_wait_for_some_time);
            }
            // Only code 2 reports failure through the callback dialog, with true as its flag.
            Utils.showDialogWithCallback(this.activity, string, true);
            return;
         default:
            MainActivity mainActivity11 = this.activity;
            if (!(mainActivity11.progressDialog == null || !mainActivity11.progressDialog.isShowing() || this.activity.isFinishing())) {
               this.activity.progressDialog.dismiss();
            }
            if (th instanceof SocketTimeoutException) {
               MainActivity mainActivity12 = this.activity;
               mainActivity12.getString(R.string.app_name);
               string = mainActivity12.getResources().getString(R.string.connection_time_out);
            } else if (th instanceof IOException) {
               MainActivity mainActivity13 = this.activity;
               mainActivity13.getString(R.string.app_name);
               string = mainActivity13.getResources().getString(R.string.please_connect_to_internet);
            } else {
               MainActivity mainActivity14 = this.activity;
               mainActivity14.getString(R.string.app_name);
               string = mainActivity14.getResources().getString(R.string.please_wait_for_some_time);
            }
            // Codes other than 0, 1 and 2 use the same timeout, no-internet and please-wait
            // mapping as code 0.
            DialogUtils.showDialog(this.activity, string, false);
            return;
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      switch (this.requestCode) {
         case 0:
            try {
               // A missing body, a null response code or any code other than "200" all show the
               // placeholder text instead of notifications.
               GovtGODataResponse govtGODataResponse = (GovtGODataResponse) response.body();
               if (govtGODataResponse == null || govtGODataResponse.getResponseCode() == null || !govtGODataResponse.getResponseCode().equalsIgnoreCase("200")) {
                  this.activity.showAlert("   *** Important notifications will be displayed here ***    ");
                  return;
               }
               MainActivity mainActivity = this.activity;
               // The list is kept on the activity and persisted under "myPojoListKey" before it is
               // checked, so a null or empty list is stored as well.
               mainActivity.cachedPojos = govtGODataResponse.getGovtDocumentsList();
               GlobalDeclarations.storePojoArrayList(this.activity, "myPojoListKey", this.activity.cachedPojos);
               ArrayList arrayList = new ArrayList();
               // A null or empty list yields no descriptions; nothing is then shown and
               // "Imp_Notifications" is left unchanged.
               if (this.activity.cachedPojos != null && this.activity.cachedPojos.size() > 0) {
                  for (int i = 0; i < this.activity.cachedPojos.size(); i++) {
                     arrayList.add(((GovtCategories) this.activity.cachedPojos.get(i)).getDescription());
                  }
               }
               if (arrayList.size() > 0) {
                  // The descriptions are numbered from 1 and joined with single spaces, for
                  // example "A" and "B" become "1. A 2. B".
                  StringBuilder sb = new StringBuilder();
                  for (int i2 = 0; i2 < arrayList.size(); i2++) {
                     if (sb.length() > 0) {
                        sb.append(" ");
                     }
                     sb.append(i2 + 1).append(". ").append((String) arrayList.get(i2));
                  }
                  String sb2 = sb.toString();
                  GlobalDeclarations.preferences = this.activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                  GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                  // The joined text is saved encrypted with apply, which writes in the background,
                  // and then shown in the activity's alert.
                  GlobalDeclarations.editor.putString("Imp_Notifications", Encrypt.encrypt(sb2));
                  GlobalDeclarations.editor.apply();
                  this.activity.showAlert(sb2);
                  return;
               }
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         case 1:
            try {
               SubmissionResponse submissionResponse = new SubmissionResponse();
               SubmissionResponse submissionResponse2 = (SubmissionResponse) response.body();
               // A body whose response code is null throws here, and the catch below shows the
               // generic error.
               if (submissionResponse2 != null && submissionResponse2.getResponseCode().equalsIgnoreCase("200")) {
                  GlobalDeclarations.isFromLogin = "";
                  submissionResponse2.getResponseCode();
                  submissionResponse2.getResponseMessage();
                  if (!(this.activity.loadingDialog == null || !this.activity.loadingDialog.isShowing() || this.activity.isFinishing())) {
                     this.activity.loadingDialog.dismiss();
                  }
                  // "Y" returns to LoginActivity with CLEAR_TOP; "N" closes every activity of the
                  // task and ends the process; any other value leaves the current screen as it is.
                  if (this.activity.emptyText.equalsIgnoreCase("Y")) {
                     Intent intent = new Intent(this.activity, LoginActivity.class);
                     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     this.activity.startActivity(intent);
                     return;
                  } else if (this.activity.emptyText.equalsIgnoreCase("N")) {
                     this.activity.finishAffinity();
                     System.exit(0);
                     return;
                  } else {
                     return;
                  }
               } else if (submissionResponse2 != null && submissionResponse2.getResponseCode().equalsIgnoreCase("205")) {
                  if (!(this.activity.loadingDialog == null || !this.activity.loadingDialog.isShowing() || this.activity.isFinishing())) {
                     this.activity.loadingDialog.dismiss();
                  }
                  Utils.showDialogDismiss(this.activity, submissionResponse2.getResponseMessage());
                  return;
               } else if (response.body() == null || !((SubmissionResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                  if (!(this.activity.loadingDialog == null || !this.activity.loadingDialog.isShowing() || this.activity.isFinishing())) {
                     this.activity.loadingDialog.dismiss();
                  }
                  String responseMessage;
                  if (submissionResponse2 != null) {
                     this.activity.getString(R.string.app_name);
                     responseMessage = submissionResponse2.getResponseMessage();
                  } else {
                     this.activity.getString(R.string.app_name);
                     responseMessage = this.activity.getString(R.string.unknown_error_occurred);
                  }
                  Utils.showDialogWithCallback(this.activity, responseMessage, false);
                  return;
               } else {
                  if (!(this.activity.loadingDialog == null || !this.activity.loadingDialog.isShowing() || this.activity.isFinishing())) {
                     this.activity.loadingDialog.dismiss();
                  }
                  // Only "302" reaches here, and it offers the server's message in a retry dialog.
                  MainActivity mainActivity2 = this.activity;
                  mainActivity2.getString(R.string.app_name);
                  Utils.showDialogRetry(this.activity, ((SubmissionResponse) response.body()).getResponseMessage());
                  return;
               }
            } catch (Exception e2) {
               if (!(this.activity.loadingDialog == null || !this.activity.loadingDialog.isShowing() || this.activity.isFinishing())) {
                  this.activity.loadingDialog.dismiss();
               }
               Utils.showDialogForContext(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again));
               return;
            }
         case 2:
            // The progress dialog is closed before parsing, so every outcome below, the catch
            // included, runs with it already dismissed.
            if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing() || this.activity.isFinishing())) {
               this.activity.progressDialog.dismiss();
            }
            try {
               CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
               if (commonDynamicQuestionsResponse == null || commonDynamicQuestionsResponse.getResponseCode() == null) {
                  MainActivity mainActivity3 = this.activity;
                  mainActivity3.getString(R.string.app_name);
                  Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                  return;
               } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("200")) {
                  Intent intent2 = new Intent(this.activity, PlantDetailsActivity.class);
                  intent2.putExtra("PlantData", commonDynamicQuestionsResponse.getData());
                  intent2.putExtra("IsStudentLogin", "Y");
                  intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  this.activity.startActivity(intent2);
                  return;
               } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("405")) {
                  Intent intent3 = new Intent(this.activity, DynamicLibraryDashboardActivity.class);
                  intent3.putExtra("ModuleName", "MyPlant");
                  intent3.putExtra("StudentId", GlobalDeclarations.childid);
                  intent3.putExtra("IsStudentLogin", "Y");
                  intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  this.activity.startActivity(intent3);
                  return;
               } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
                  Utils.showDialogDismiss(this.activity, commonDynamicQuestionsResponse.getResponseMessage());
                  return;
               } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
                  MainActivity mainActivity4 = this.activity;
                  mainActivity4.getString(R.string.app_name);
                  Utils.showDialogRetry(this.activity, commonDynamicQuestionsResponse.getResponseMessage());
                  return;
               } else {
                  MainActivity mainActivity5 = this.activity;
                  mainActivity5.getString(R.string.app_name);
                  // Any other code shows the server's message, or the unknown-error text when that
                  // message is null.
                  Utils.showDialogWithCallback(this.activity, commonDynamicQuestionsResponse.getResponseMessage() != null ? commonDynamicQuestionsResponse.getResponseMessage() : this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                  return;
               }
            } catch (Exception e3) {
               MainActivity mainActivity6 = this.activity;
               mainActivity6.getString(R.string.app_name);
               Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
               return;
            }
         default:
            try {
               DisplayAppsResponse displayAppsResponse = (DisplayAppsResponse) response.body();
               if (displayAppsResponse != null) {
                  // On "200" the list is stored as encrypted JSON under "DisplayApps" with commit,
                  // even when it is null or empty; the trending section and adapter are set only
                  // for a non-empty list.
                  if (displayAppsResponse.getResponseCode() != null && displayAppsResponse.getResponseCode().equalsIgnoreCase("200")) {
                     this.activity.apps = displayAppsResponse.getDisplayAppsList();
                     this.activity.displayAppsEditor.putString("DisplayApps", Encrypt.encrypt(new Gson().toJson(this.activity.apps)));
                     this.activity.displayAppsEditor.commit();
                     if (this.activity.apps != null && !this.activity.apps.isEmpty()) {
                        this.activity.trendingLayout.setVisibility(View.VISIBLE);
                        this.activity.otherAppsRecycler.setAdapter(new HomeModuleAdapter(this.activity, this.activity, 1));
                     }
                     if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing() || this.activity.isFinishing())) {
                        this.activity.progressDialog.dismiss();
                        return;
                     }
                     return;
                  } else if (displayAppsResponse.getResponseCode().equalsIgnoreCase("205")) {
                     if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing() || this.activity.isFinishing())) {
                        this.activity.progressDialog.dismiss();
                     }
                     DialogUtils.showDismissableDialog(this.activity, displayAppsResponse.getResponseMessage());
                     return;
                  } else if (displayAppsResponse.getResponseCode().equalsIgnoreCase("302")) {
                     if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing() || this.activity.isFinishing())) {
                        this.activity.progressDialog.dismiss();
                     }
                     MainActivity mainActivity7 = this.activity;
                     mainActivity7.getString(R.string.app_name);
                     DialogUtils.showConfirmDialog(this.activity, displayAppsResponse.getResponseMessage());
                     return;
                  } else {
                     if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing() || this.activity.isFinishing())) {
                        this.activity.progressDialog.dismiss();
                     }
                     DialogUtils.showAlertDialog(this.activity, displayAppsResponse.getResponseMessage());
                     return;
                  }
               } else {
                  // A null body closes the dialog and shows the unknown-error message.
                  if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing() || this.activity.isFinishing())) {
                     this.activity.progressDialog.dismiss();
                  }
                  DialogUtils.showAlertDialog(this.activity, this.activity.getString(R.string.unknown_error_occurred));
                  return;
               }
            } catch (Exception e4) {
               // Exceptions here are logged, the dialog is dismissed and an error message is shown.
               e4.printStackTrace();
               if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing() || this.activity.isFinishing())) {
                  this.activity.progressDialog.dismiss();
               }
               DialogUtils.showAlertDialog(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again));
               return;
            }
      }
   }
}
