/*
 * Handles the clicks on the learning progress screen, and type picks the action: 0 goes back, 1
 * returns to a home screen, and any other value checks the form and then submits it. Form fields,
 * the progress dialog and the per-subject items are all read from the owning activity, so they
 * must be set up before a submit click. The activity's teacherFlagText chooses between a teacher
 * submission and a per-child learning progress submission. Checking stops at the first failing
 * field, which gets an error and focus. Only a fully valid form sends a request, and its reply
 * goes to ByjusLearningProgressCallback.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ByjusLearningProgSubRequest;
import com.ap.schoolattendance.beans.ByjusPerformanceData;
import com.ap.schoolattendance.beans.ByjusPerformanceItem;
import com.ap.schoolattendance.beans.ByjusTeacherSubReq;
import com.ap.schoolattendance.utils.Utils;

import app.network.ApiClient;
import helpers.ViewInflater;

import java.util.ArrayList;

/**
 * Each button gets its own instance with a fixed type; the listener keeps no state beyond its two
 * final fields.
 */
public final class ByjusSubmitClickListener implements View.OnClickListener {
   /**
    * Action selector: 0 goes back, 1 goes home, and any other value submits.
    */
   public final int type;
   public final ByjusLearningProgressActivity activity;

   public ByjusSubmitClickListener(ByjusLearningProgressActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            this.activity.onBackPressed();
            return;
         case 1:
            Intent intent;
            // The home target depends on the stored SuperAppFlag preference: MainActivity opens
            // when it compares equal to Y, and LandingActivityNew opens otherwise.
            if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
               intent = new Intent(this.activity, MainActivity.class);
            } else {
               intent = new Intent(this.activity, LandingActivityNew.class);
            }

            // CLEAR_TOP removes the activities above an existing instance of the target, so going
            // home does not leave this screen stacked in the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            return;
         default:
            // Generic message for a request that fails to start; the no-network branches replace
            // it before the shared dialog at the end.
            int messageId = R.string.Something_went_wrong_Please_Try_again;
            // Y, in any letter case, selects the teacher form; any other value selects the child
            // form.
            if (this.activity.teacherFlagText.equalsIgnoreCase("Y")) {
               // teacher submission
               boolean valid = true;
               // Checks run in order and the else-if chain stops at the first empty field, so each
               // click shows only one field error.
               if (ViewInflater.textEquals(this.activity.subscriptionIdEditText, "")) {
                  this.activity.subscriptionIdLayout.setError("Please enter Subscription ID of the child.");
                  this.activity.subscriptionIdLayout.requestFocus();
                  valid = false;
               } else if (this.activity.statusText.equalsIgnoreCase("")) {
                  this.activity.barcodeScannerLayout.setError("Please scan Barcode");
                  this.activity.barcodeScannerLayout.requestFocus();
                  valid = false;
               } else if (ViewInflater.textEquals(this.activity.overallLearnTimeEditText, "")) {
                  this.activity.overallLearnTimeLayout.setError("Please enter the Overall learning time in minutes.");
                  this.activity.overallLearnTimeLayout.requestFocus();
                  valid = false;
               }

               if (valid) {
                  // The dialog is shown before the network check, and every path that does not
                  // queue a call dismisses it again.
                  this.activity.progressDialog.setMessage("Please wait...");
                  this.activity.progressDialog.show();
                  ByjusTeacherSubReq request = new ByjusTeacherSubReq();
                  request.setUserId(GlobalDeclarations.user_name);
                  request.setModule("Byjus Teachers Submission");
                  request.setVersion(GlobalDeclarations.version);
                  request.setSessionId(GlobalDeclarations.sessionId);
                  request.setSchoolId(GlobalDeclarations.schoolId);
                  // The logged-in user name serves as both the user id and the teacher id.
                  request.setTeacherId(GlobalDeclarations.user_name);
                  request.setSubscriptionId(this.activity.subscriptionIdEditText.getText().toString());
                  request.setBarcodeSerialNumber(this.activity.statusText);
                  request.setOverAllLearningTime(this.activity.overallLearnTimeEditText.getText().toString());
                  Resources resources;
                  // With a connection the call is queued and the method returns at once, and the
                  // reply arrives later in the callback with type 0. The message below is reached
                  // only after an exception or when there is no connection.
                  if (Utils.isNetworkConnected(this.activity)) {
                     try {
                        ApiClient.getInstance().getService().submitTeacherLearningProgress(request).enqueue(new ByjusLearningProgressCallback(this.activity, 0));
                        return;
                     } catch (Exception e) {
                        // The dialog is dismissed only if it exists, is still showing and the
                        // activity is not finishing, so no dismiss reaches a window that is being
                        // torn down.
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                           this.activity.progressDialog.dismiss();
                        }

                        this.activity.getString(R.string.app_name);
                        resources = this.activity.getResources();
                     }
                  } else {
                     if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                     }

                     this.activity.getString(R.string.app_name);
                     resources = this.activity.getResources();
                     messageId = R.string.please_connect_to_internet;
                  }

                  // Both branches that reach this point assign resources, so this shared dialog
                  // shows either the generic error or the connect-to-internet text.
                  Utils.showDialogWithCallback(this.activity, resources.getString(messageId), false);
               }
            } else {
               // learning progress submission
               boolean valid = true;
               if (ViewInflater.textEquals(this.activity.subscriptionIdEditText, "")) {
                  this.activity.subscriptionIdLayout.setError("Please enter Subscription ID of the child.");
                  this.activity.subscriptionIdLayout.requestFocus();
                  valid = false;
               } else if (ViewInflater.textEquals(this.activity.levelEditText, "")) {
                  this.activity.levelLayout.setError("Please enter level of the child.");
                  this.activity.levelLayout.requestFocus();
                  valid = false;
               } else if (parseLevel(this.activity.levelEditText.getText().toString()) == null) {
                  this.activity.levelLayout.setError("Please enter a valid level of the child.");
                  this.activity.levelLayout.requestFocus();
                  valid = false;
               } else if (Integer.parseInt(this.activity.levelEditText.getText().toString().trim()) < 1) {
                  this.activity.levelLayout.setError("Level of child can't be less than 1.");
                  this.activity.levelLayout.requestFocus();
                  valid = false;
               } else if (Integer.parseInt(this.activity.levelEditText.getText().toString().trim()) > 10) {
                  this.activity.levelLayout.setError("Level of child can't exceed 10.");
                  this.activity.levelLayout.requestFocus();
                  valid = false;
               } else if (ViewInflater.textEquals(this.activity.overallLearnTimeEditText, "")) {
                  this.activity.overallLearnTimeLayout.setError("Please enter the Overall learning time in minutes.");
                  this.activity.overallLearnTimeLayout.requestFocus();
                  valid = false;
               } else {
                  // every subject needs a progress value between 0 and 100
                  for (int index = 0; index < this.activity.performanceItems.size(); index++) {
                     try {
                        // A null or empty value goes to the else branch, which asks for input; a
                        // present value goes on to the numeric check.
                        if (((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getLearningProgress() != null
                                && !((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getLearningProgress().equalsIgnoreCase("")) {
                           // Values up to 100 continue to the next subject, so "100" and "85.5"
                           // pass and "100.5" is reported as over 100. Text such as "abc" makes
                           // parseDouble throw NumberFormatException, which is caught below as an
                           // invalid percentage.
                           if (((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getLearningProgress() == null
                                   || !(Double.parseDouble(((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getLearningProgress()) > 100.0D)) {
                              continue;
                           }

                           this.activity.getString(R.string.app_name);
                           Utils.showDialogWithCallback(this.activity, "Learning progress percentage in "
                                   + ((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getSubjectName()
                                   + " can't exceed 100.", false);
                        } else {
                           this.activity.getString(R.string.app_name);
                           Utils.showDialogWithCallback(this.activity, "Please enter learning progress in "
                                   + ((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getSubjectName(), false);
                        }
                     } catch (Exception e) {
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, "Enter valid learning progress percentage for "
                                + ((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getSubjectName(), false);
                     }

                     // This is reached after any of the three dialogs, because the passing case
                     // continues past it.
                     valid = false;
                     break;
                  }
               }

               if (valid) {
                  this.activity.progressDialog.setMessage("Please wait...");
                  this.activity.progressDialog.show();
                  ByjusLearningProgSubRequest request = new ByjusLearningProgSubRequest();
                  request.setUserId(GlobalDeclarations.user_name);
                  request.setModule("Byjus Learning Progress Submission");
                  request.setVersion(GlobalDeclarations.version);
                  request.setSessionId(GlobalDeclarations.sessionId);
                  request.setSchoolId(GlobalDeclarations.schoolId);
                  // Unlike the teacher form, this request carries the activity's studentId and the
                  // level; the level is sent as typed, without the trimming used in the checks.
                  request.setStudentId(this.activity.studentId);
                  request.setSubscriptionId(this.activity.subscriptionIdEditText.getText().toString());
                  request.setOverAllLearningTime(this.activity.overallLearnTimeEditText.getText().toString());
                  request.setLevel(this.activity.levelEditText.getText().toString());
                  ArrayList<ByjusPerformanceData> performanceData = new ArrayList<>();

                  // Each item becomes one ByjusPerformanceData in the same order, with its subject
                  // name and progress text copied unchanged.
                  for (int index = 0; index < this.activity.performanceItems.size(); index++) {
                     ByjusPerformanceData data = new ByjusPerformanceData();
                     data.setSubjectName(((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getSubjectName());
                     data.setProgressInPercentage(((ByjusPerformanceItem) this.activity.performanceItems.get(index)).getLearningProgress());
                     performanceData.add(data);
                  }

                  request.setPerformanceData(performanceData);
                  Resources resources;
                  if (Utils.isNetworkConnected(this.activity)) {
                     try {
                        // Callback type 1 marks this reply apart from the teacher submission's
                        // type 0 within the shared callback class.
                        ApiClient.getInstance().getService().submitLearningProgress(request).enqueue(new ByjusLearningProgressCallback(this.activity, 1));
                        return;
                     } catch (Exception e) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                           this.activity.progressDialog.dismiss();
                        }

                        this.activity.getString(R.string.app_name);
                        resources = this.activity.getResources();
                     }
                  } else {
                     if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                     }

                     this.activity.getString(R.string.app_name);
                     resources = this.activity.getResources();
                     messageId = R.string.please_connect_to_internet;
                  }

                  Utils.showDialogWithCallback(this.activity, resources.getString(messageId), false);
               }
            }
            return;
      }
   }

   /**
    * Returns the trimmed text as an Integer, or null when it is not a valid int (letters, a
    * decimal such as "2.5", or a value beyond the int range), so callers can test validity without
    * a try block.
    */
   private static Integer parseLevel(String text) {
      try {
         return Integer.valueOf(text.trim());
      } catch (NumberFormatException e) {
         return null;
      }
   }
}
