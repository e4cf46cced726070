/*
 * Every click on the student registration screen goes through this one listener, and the integer
 * mode fixed at construction picks the action. The navigation modes go back or restart a home
 * screen. The submit mode checks the selections kept on the owning activity, packs the request
 * JSON and two decoded photos into a multipart upload, and enqueues it with CRPResponseHandler
 * mode 2. The capture mode starts the photo flow at once when the flag is "AI"; otherwise it shows
 * the progress dialog and asks for fine location first. All state read and written here lives in
 * the activity's public fields: flag, selected ids, image strings and the shared progress dialog.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import android.app.Dialog;
import android.support.v4.media.session.AppHelpers;

import app.network.ApiClient;
import app.listeners.PermissionCallbackDispatcher;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.StudentRegistrationSubRequest;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

// Click handling for the registration screen
public final class CRPClickListener implements View.OnClickListener {
  private final CRPStudentRegistrationActivity owner;
  /**
   * classId selects the action: 0 back, 1 home, 2 submit, 4 the eye-contact prompt's OK (capture
   * starts), 5 the registered message's OK (the screen closes), any other capture.
   */
  private final int classId;
  /** The prompt that modes 4 and 5 close. */
  private final Dialog dialog;

  /**
   * Two-argument form for modes that need no dialog. The dialog stays null, so modes 4 and 5 must
   * use the three-argument constructor, or dismiss() throws a NullPointerException.
   */
  public CRPClickListener(CRPStudentRegistrationActivity activity, int classId) {
    this(activity, null, classId);
  }

  public CRPClickListener(CRPStudentRegistrationActivity activity, Dialog dialog, int classId) {
    this.classId = classId;
    this.owner = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (classId) {
      case 0:
        owner.onBackPressed();
        break;
      case 1:
        // The preference is read through AppHelpers. A result equal to "Y" leads to MainActivity,
        // and any other result leads to LandingActivityNew.
        if ((AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y"))) {
          Intent i = new Intent(owner, MainActivity.class);
          // With FLAG_ACTIVITY_CLEAR_TOP, if the target is already in the task, the activities
          // above it are finished, this screen included, instead of a second copy being stacked.
          i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          owner.startActivity(i);
        } else {
          Intent i = new Intent(owner, LandingActivityNew.class);
          i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          owner.startActivity(i);
        }
        break;
      case 2:
        // In AI mode only the photo is checked, because class and student come from the launching
        // intent in onCreate. Otherwise the checks follow the on-screen order of school, class,
        // student and photo, and stop at the first gap so the user sees one message at a time.
        if (owner.flag.equalsIgnoreCase("AI")) {
          if (owner.strImg == null || owner.strImg.equalsIgnoreCase("")) {
            Utils.showAlertDialog(owner, "Please capture student image to register");
            return;
          }
        } else {
          if (owner.selectedSchoolId == null || owner.selectedSchoolId.equalsIgnoreCase("")) {
            Utils.showAlertDialog(owner, "Please select school name");
            return;
          }

          if (owner.selectedClassId == null || owner.selectedClassId.equalsIgnoreCase("")) {
            Utils.showAlertDialog(owner, "Please select class");
            return;
          }

          if (owner.selectedStudentId == null || owner.selectedStudentId.equalsIgnoreCase("")) {
            Utils.showAlertDialog(owner, "Please select student name");
            return;
          }

          if (owner.strImg == null || owner.strImg.equalsIgnoreCase("")) {
            Utils.showAlertDialog(owner, "Please capture student image to register");
            return;
          }
        }
        // Shown before the request is built. Each exit below dismisses it: offline, a failed
        // enqueue or the outer exception. After a successful enqueue, CRPResponseHandler mode 2
        // dismisses it in onResponse or onFailure.
        owner.Asyncdialog.setMessage(owner.getString(R.string.please_wait));
        owner.Asyncdialog.show();

        try {

          StudentRegistrationSubRequest studentRegistrationSubRequest = new StudentRegistrationSubRequest();
          studentRegistrationSubRequest.setUserId(GlobalDeclarations.user_name);
          studentRegistrationSubRequest.setVersion(GlobalDeclarations.version);
          String module = "CRPStudentRegistrationSubmission";
          if (owner.flag.equalsIgnoreCase("AI")) {
            module = "StudentRegistrationSubmission";
          } else {
            module = "CRPStudentRegistrationSubmission";
          }
          studentRegistrationSubRequest.setModule(module);
          studentRegistrationSubRequest.setSessionId(GlobalDeclarations.sessionId);
          studentRegistrationSubRequest.setSchoolId(owner.selectedSchoolId);
          studentRegistrationSubRequest.setClassId(owner.selectedClassId);
          studentRegistrationSubRequest.setStudentId(owner.selectedStudentId);

          // Outside AI mode the base64 photo is also embedded in the JSON. In both modes it
          // travels as the "StudentImage" file part built below.
          if (owner.flag != null && !owner.flag.equalsIgnoreCase("AI"))
            studentRegistrationSubRequest.setStudentImage(owner.strImg);
          studentRegistrationSubRequest.setLatitude(owner.latitude);
          studentRegistrationSubRequest.setLongitude(owner.longitude);
          studentRegistrationSubRequest.setAccuracy(owner.accuracy);
          studentRegistrationSubRequest.setSubmissionData(new ArrayList<>());
          studentRegistrationSubRequest.setFaceEmbeddings(owner.array1);

          // A fresh list on every submit keeps repeated taps from piling up parts.
          owner.imageByteArrayList = new ArrayList<ConductImageByteArray>();


          // A null or malformed base64 string makes decode throw. The outer catch then dismisses
          // the dialog and shows a toast rather than an alert.
          byte[] finalImage = Base64.decode(owner.strImg, Base64.DEFAULT);
          byte[] fullFinalImage = Base64.decode(owner.fullImgStr, Base64.DEFAULT);

          owner.imageByteArrayList.add(new ConductImageByteArray("StudentImage", finalImage, "", ""));
          owner.imageByteArrayList.add(new ConductImageByteArray("StudentFullImage", fullFinalImage, "", ""));

          // One fourteen-digit, second-resolution stamp names both files and the folder, so the
          // parts of one submission share it. For example, the full photo is sent as
          // "<stamp>_StudentFullImage.jpg".
          owner.formatted = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));

          RequestBody requestPayload = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(studentRegistrationSubRequest));

          MultipartBody.Part[] imageParts = new MultipartBody.Part[owner.imageByteArrayList.size()];

          for (int i = 0; i < owner.imageByteArrayList.size(); i++) {
            RequestBody imageBody = RequestBody.create(owner.imageByteArrayList.get(i).getImageByteArray(), MediaType.parse("*/*"));
            // The question id serves both as the form field name and as part of the file name.
            imageParts[i] = MultipartBody.Part.createFormData(owner.imageByteArrayList.get(i).getQuestionId(), owner.formatted + "_" + owner.imageByteArrayList.get(i).getQuestionId() + ".jpg", imageBody);
          }

          // The "SchoolId" part carries GlobalDeclarations.schoolId, while the screen's own
          // selection goes into the JSON through setSchoolId.
          MultipartBody.Part schoolId = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);
          MultipartBody.Part module2 = MultipartBody.Part.createFormData("Module", module);
          MultipartBody.Part folName = MultipartBody.Part.createFormData("FolderName", "StudentRegistrationSubmission" + owner.formatted);

          String json = new Gson().toJson(studentRegistrationSubRequest);


          // Offline, nothing is sent: the dialog is dismissed and a connect-to-internet alert is
          // shown.
          if (Utils.checkInternetConnection(owner)) {
            try {

              Call<CommonResponse> consolidatedAttendanceResponseCall = ApiClient.getInstance().getApi().submitDynamicLibData(imageParts, schoolId, module2, folName, requestPayload);
              // enqueue returns at once, and the reply arrives in case 2 of
              // CRPResponseHandler.onResponse or onFailure.
              consolidatedAttendanceResponseCall.enqueue(new CRPResponseHandler(owner, 2));
            } catch (Exception e) {
              e.printStackTrace();
              if (owner.Asyncdialog != null && (owner.Asyncdialog.isShowing()) && !owner.isFinishing())
                owner.Asyncdialog.dismiss();

              Utils.showAlert(owner, owner.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
          } else {
            if (owner.Asyncdialog != null && (owner.Asyncdialog.isShowing()) && !owner.isFinishing())
              owner.Asyncdialog.dismiss();

            Utils.showAlert(owner, owner.getResources().getString(R.string.please_connect_to_internet), false);
          }
        } catch (Exception e) {
          if (owner.Asyncdialog != null && (owner.Asyncdialog.isShowing()) && !owner.isFinishing())
            owner.Asyncdialog.dismiss();

          Toast.makeText(owner, owner.getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
        }
        break;
      case 4:
        // The prompt is closed first because handlePhotoButton may open its own progress dialog or
        // alert.
        dialog.dismiss();
        owner.handlePhotoButton();
        break;
      case 5:
        dialog.dismiss();
        owner.finish();
        break;
      default:
        // In AI mode the location already came in as intent extras, so capture starts at once.
        // Otherwise the dialog stays up with the fetching message while
        // PermissionCallbackDispatcher mode 14 takes the permission result; updateLocationUI
        // dismisses it once a fix is accurate enough.
        if (owner.flag != null && owner.flag.equalsIgnoreCase("AI")) {
          owner.handlePhotoButton();
        } else {
          owner.Asyncdialog.setMessage(owner.getString(R.string.fetching_location_please_wait));
          owner.Asyncdialog.show();
          Activity activity = owner;
          // Ask for location permission
          Dexter.withActivity(activity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionCallbackDispatcher(owner, 14)).check();
        }


        // Runs after either branch and clears the old photos, so submit's empty-image check blocks
        // registration until strImg is filled again.
        owner.allowCapture = true;
        owner.strImg = "";
        owner.fullImgStr = "";
        break;
    }
  }
}
