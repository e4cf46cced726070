/*
 * One handler class serves four callback roles for the registration activity: the camera result,
 * the Retrofit replies, and the location-settings task's success and failure. For Retrofit the
 * mode picks the branch: 2 is submit, 4 is the school list, and any other value (5 is used) is the
 * student roster. The camera result becomes two base64 JPEGs on the activity, and the resized face
 * crop is passed to face recognition. The school and roster replies fill the dropdown item lists,
 * and each path dismisses the shared progress dialog before it alerts.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.StudentsData;
import android.support.v4.media.session.AppHelpers;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.function.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CRPResponseHandler implements Callback, ActivityResultCallback, OnFailureListener, OnSuccessListener {
  public final CRPStudentRegistrationActivity owner;
  private final int classId;

  public CRPResponseHandler(CRPStudentRegistrationActivity owner, int classId) {
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public void onActivityResult(Object result) {
    // Registered as cameraLauncher's callback, whose StartActivityForResult contract delivers an
    // ActivityResult.
    ActivityResult result2 = (ActivityResult) result;
    CRPStudentRegistrationActivity activity = owner;
    try {
      // A cancelled or failed capture does nothing, leaving the images as the capture tap cleared
      // them.
      if (result2.getResultCode() == Activity.RESULT_OK) {
        Intent resultIntent = result2.getData();

        // A finishing activity skips the dialog, so none is opened on a screen that is closing.
        if (!activity.isFinishing()) {
          activity.Asyncdialog.setMessage(activity.getString(R.string.Processing_image_Please_wait));
          activity.Asyncdialog.show();
        }

        if (resultIntent != null) {
          // A missing "image" extra leaves this null and the length read throws. Like every
          // failure in this block, that ends in the retry dialog below.
          byte[] imagecroppath = resultIntent.getByteArrayExtra("image");
          // decodeByteArray returns null for bytes it cannot decode, and getWidth then throws into
          // the same catch.
          Bitmap bitmap = BitmapFactory.decodeByteArray(imagecroppath, 0, imagecroppath.length);

          int width = bitmap.getWidth();
          int height = bitmap.getHeight();

          // Calculate the scale factors for resizing
          float scaleWidth = (float) 760 / width;
          // Width and height are scaled separately, so the output comes out at about 760 by 800
          // and the aspect ratio is not kept. A 380 by 400 crop gets factors 2.0 and 2.0, while a
          // 500 by 500 crop gets 1.52 and 1.6 and is stretched.
          float scaleHeight = (float) 800 / height;

          // Create a matrix for the resizing operation
          Matrix matrix = new Matrix();
          matrix.postScale(scaleWidth, scaleHeight);

          // Perform the resizing operation using the matrix
          Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);


          BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), resizedBitmap);
          Bitmap bitmap2 = bitmapDrawable.getBitmap();
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          // Quality 100 keeps as much detail as JPEG allows, at the cost of size.
          bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, stream);

          byte[] bb = stream.toByteArray();

          // The full-face picture arrives as a Uri string, not as bytes. A missing extra makes
          // Uri.parse throw into the catch.
          String imagecroppath_half = resultIntent.getStringExtra("FullFace");

          Uri resultUri = Uri.parse(imagecroppath_half);

          // Load the full-face image from its Uri
          Bitmap bitmaphalf = MediaStore.Images.Media.getBitmap(activity.getApplicationContext().getContentResolver(), resultUri);

          ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
          bitmaphalf.compress(Bitmap.CompressFormat.JPEG, 100, stream2);

          byte[] byteArray = stream2.toByteArray();

          // Base64.DEFAULT inserts line breaks in the output, which Base64.decode with DEFAULT
          // accepts again.
          activity.ImageBase64 = Base64.encodeToString(bb, Base64.DEFAULT);
          activity.fullImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);


          // The dialog closes before recognition starts, so face processing runs with no progress
          // dialog.
          if (!activity.isFinishing() && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
          }

          // Recognition sees the resized bitmap, not the original crop, and the callback keeps a
          // reference to it.
          activity.faceRecognizer.processBitmap(bitmap2, new CRPFaceCallback(activity, bitmap2));


        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure above hides the captured label and opens a retry dialog with its yes button
      // hidden. That leaves only the no button, handled by DialogButtonClickListener mode 11.
      activity.capturedTv.setVisibility(View.GONE);
      if (!activity.isFinishing() && activity.Asyncdialog.isShowing()) {
        activity.Asyncdialog.dismiss();
      }
      new TypedHolder(29);
      Dialog dialog = TypedHolder.showAlertDialog(activity, activity.getString(R.string.please_try_again));
      Button yes = (Button) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
      Button no = dialog.findViewById(R.id.no);
      yes.setVisibility(View.GONE);
      no.setOnClickListener(new DialogButtonClickListener(dialog, 11));
    }
  }

  @Override
  public void onFailure(Exception e) {
    // Expects the settings task's failure to be an ApiException; any other exception type makes
    // this cast throw ClassCastException.
    int statusCode = ((ApiException) e).getStatusCode();
    CRPStudentRegistrationActivity activity = owner;
    if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
      activity.Asyncdialog.dismiss();

    // RESOLUTION_REQUIRED opens the system dialog that lets the user switch location on, and its
    // result returns to the activity under request code 100. Status codes other than the two
    // handled here only close the progress dialog.
    if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
      try {
        // Let the user fix the location settings
        ResolvableApiException rae = (ResolvableApiException) e;

        rae.startResolutionForResult(activity, 100);
      } catch (IntentSender.SendIntentException sie) {
        // Resolution could not be started
      }
    } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
      // SETTINGS_CHANGE_UNAVAILABLE cannot be fixed from a dialog, so only a toast is shown.
      String errorMessage = activity.getString(R.string.location_settings_are_inadequate);
      Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResponse(Call call, Response response) {
    switch (classId) {
      case 2:
        CRPStudentRegistrationActivity activity = owner;
        // The dialog closes before the body is read, so every outcome below, including the catch,
        // leaves it closed.
        if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
          activity.Asyncdialog.dismiss();

        try {
          // Retrofit gives a null body for a non-2xx HTTP reply, which falls through to the
          // unknown-error alert.
          CommonResponse studentRegistrationResponse1 = ((CommonResponse) response.body());
          if (studentRegistrationResponse1 != null && studentRegistrationResponse1.getResponseCode() != null) {
            // On success the server message is shown in a dialog whose only button hands the
            // screen back (CRPClickListener 5).
            if (studentRegistrationResponse1.getResponseCode().equalsIgnoreCase("200")) {

              new TypedHolder(29);
              Dialog dialog = TypedHolder.showAlertDialog(activity, studentRegistrationResponse1.getResponseMessage());
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              Button yes = dialog.findViewById(R.id.yes);
              Button no = dialog.findViewById(R.id.no);
              no.setVisibility(View.GONE);
              yes.setOnClickListener(new CRPClickListener(activity, dialog, 5));

            } else if (studentRegistrationResponse1.getResponseCode().equalsIgnoreCase("205")) {
              // Code 205 leads to the login prompt and 302 to the update prompt, each showing the
              // server's message. Any other code shows the server's message, or a generic one when
              // that is null.
              Utils.showAlertToLogin(activity, studentRegistrationResponse1.getResponseMessage());
            } else if (studentRegistrationResponse1.getResponseCode().equalsIgnoreCase("302")) {
              Utils.showAlertToUpdate(activity, studentRegistrationResponse1.getResponseMessage());
            } else {
              if (studentRegistrationResponse1.getResponseMessage() != null) {
                Utils.showAlert(activity, studentRegistrationResponse1.getResponseMessage(), false);
              } else {
                Utils.showAlert(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
              }
            }
          } else {
            Utils.showAlert(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
          }
        } catch (Exception e) {
          Utils.showAlert(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
        break;
      case 4:
        activity = owner;
        ArrayList schoolItemList = activity.schoolItemList;
        try {

          CommonResponse studentRegistrationResponse1 = ((CommonResponse) response.body());

          if (studentRegistrationResponse1 != null) {
            if (studentRegistrationResponse1.getResponseCode() != null && studentRegistrationResponse1.getResponseCode().equalsIgnoreCase("200")) {

              // Here the dialog is dismissed inside each branch rather than once up front, and the
              // catch below dismisses it too.
              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              if (studentRegistrationResponse1.getSchoolsList() != null) {
                activity.schoolsList = new ArrayList();
                activity.schoolsList = studentRegistrationResponse1.getSchoolsList();

                // Cleared in place before refilling, so a repeated reply does not duplicate
                // schools and the spinner keeps the same list object.
                schoolItemList.clear();

                // ItemAddConsumer mode 1 needs this handler as its target and adds one item per
                // Schools entry, with its id and name.
                activity.schoolsList.forEach(new ItemAddConsumer(this, 1));

                activity.schoolSpinner.items = schoolItemList;
                activity.schoolSpinner.placeholder = "Select School";
                activity.schoolSpinner.setSearchViewVisibility(true);

              } else {
                Utils.showAlert(activity, activity.getResources().getString(R.string.no_data_found), true);
              }
            } else if (studentRegistrationResponse1.getResponseCode().equalsIgnoreCase("205")) {
              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              Utils.showAlertToLogin(activity, studentRegistrationResponse1.getResponseMessage());
            } else if (studentRegistrationResponse1.getResponseCode().equalsIgnoreCase("302")) {
              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              Utils.showAlertToUpdate(activity, studentRegistrationResponse1.getResponseMessage());
            } else {
              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              // A rejection clears the school and hides the student row, so submit cannot go on
              // with a school whose list failed.
              activity.selectedSchoolId = "";
              activity.studentLL.setVisibility(View.GONE);
              if (studentRegistrationResponse1.getResponseMessage() != null) {
                Utils.showAlert(activity, studentRegistrationResponse1.getResponseMessage(), true);
              } else {
                Utils.showAlert(activity, activity.getString(R.string.unknown_error_occurred), true);
              }
            }
          } else {
            if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
              activity.Asyncdialog.dismiss();

            activity.selectedSchoolId = "";
            activity.studentLL.setVisibility(View.GONE);
            Utils.showAlert(activity, activity.getResources().getString(R.string.no_data_found), true);
          }
        } catch (Exception e) {
          if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
            activity.Asyncdialog.dismiss();

          activity.selectedSchoolId = "";
          activity.studentLL.setVisibility(View.GONE);

          Utils.showAlert(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
        break;
      default:
        activity = owner;
        ArrayList studentItemList = activity.studentItemList;

        try {

          CommonResponse attendanceVerificationResponse1 = ((CommonResponse) response.body());

          if (attendanceVerificationResponse1 != null) {
            if (attendanceVerificationResponse1.getResponseCode() != null && attendanceVerificationResponse1.getResponseCode().equalsIgnoreCase("200")) {

              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              if (attendanceVerificationResponse1.getStudentsList() != null) {
                activity.classesList = new ArrayList();
                // The whole roster is kept, one StudentsData per student with its class id, and
                // class picks filter it later.
                activity.classesList = attendanceVerificationResponse1.getStudentsList();

                final ArrayList<StudentsData> filteredData = new ArrayList<>();

                Function<Object, String> classIdExtractor = student -> ((StudentsData) student).getClassId();

                // Keeps only the first entry per class id
                ConcurrentHashMap.KeySetView<Object, Boolean> seenClassIds = ConcurrentHashMap.newKeySet();

                // For class ids 6, 6, 7, 6, 8 in roster order, this yields three entries: the
                // first 6, the 7 and the 8.
                filteredData.addAll(((List) activity.classesList.stream().filter(new DistinctClassFilter(seenClassIds, classIdExtractor)).collect(Collectors.toList())));

                activity.classItemList.clear();

                // ClassItemConsumer mode 0 turns each kept entry into a class item with its id and
                // name.
                filteredData.forEach(new ClassItemConsumer(this, 0));

                // The HashSet round trip drops items that SearchableDropdownItemPojo's equals and
                // hashCode treat as equal, and orders the rest by hash rather than by server
                // order. It also replaces the field with a new list, which is why the spinner is
                // given the field afterwards.
                activity.classItemList = new ArrayList<>(new HashSet<>(activity.classItemList));


                activity.classSpinner.items = activity.classItemList;
                activity.classSpinner.placeholder = "Select Class";
                activity.classSpinner.setSearchViewVisibility(true);

                // When classes are present the student spinner is shown; with none it is hidden.
                if (activity.classItemList != null && !activity.classItemList.isEmpty()) {
                  activity.studentSpinner.setVisibility(View.VISIBLE);

                  studentItemList.clear();
                  // A school pick blanks selectedClassId before this request. So the student list
                  // is prefilled here only when a class id is already set, such as one from the
                  // ClassId intent extra.
                  if (activity.selectedClassId != null && !activity.selectedClassId.isEmpty()) {
                    // ClassItemConsumer mode 1 adds the students whose class id matches
                    // selectedClassId, ignoring case.
                    activity.classesList.forEach(new ClassItemConsumer(this, 1));

                    activity.studentSpinner.items = studentItemList;
                    activity.studentSpinner.placeholder = "Select Student";
                    activity.studentSpinner.setSearchViewVisibility(true);

                  }

                } else {
                  activity.studentSpinner.setVisibility(View.GONE);
                }
              }
            } else if (attendanceVerificationResponse1.getResponseCode().equalsIgnoreCase("205")) {
              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              Utils.showAlertToLogin(activity, attendanceVerificationResponse1.getResponseMessage());
            } else if (attendanceVerificationResponse1.getResponseCode().equalsIgnoreCase("302")) {
              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              Utils.showAlertToUpdate(activity, attendanceVerificationResponse1.getResponseMessage());
            } else {
              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              // A rejected roster clears the school but, unlike the school-list reply, leaves the
              // student row visible.
              activity.selectedSchoolId = "";
              if (attendanceVerificationResponse1.getResponseMessage() != null) {
                Utils.showAlert(activity, attendanceVerificationResponse1.getResponseMessage(), false);
              } else {
                Utils.showAlert(activity, activity.getString(R.string.unknown_error_occurred), false);
              }
            }
          } else {
            if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
              activity.Asyncdialog.dismiss();

            activity.selectedSchoolId = "";
            Utils.showAlert(activity, activity.getResources().getString(R.string.no_data_found), false);
          }
        } catch (Exception e) {
          if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
            activity.Asyncdialog.dismiss();

          activity.selectedSchoolId = "";

          Utils.showAlert(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
        break;
    }
  }

  @Override
  public void onSuccess(Object o) {
    LocationSettingsResponse response1 = (LocationSettingsResponse) o;
    CRPStudentRegistrationActivity activity2 = owner;
    // The location settings are satisfied, so updates start on this thread's looper. Task success
    // listeners run on the main thread by default, so the callback is delivered there.
    activity2.mFusedLocationClient.requestLocationUpdates(activity2.mLocationRequest, activity2.mLocationCallback, Looper.myLooper());
    // With no fix yet, mCurrentLocation is null and this call does nothing.
    activity2.updateLocationUI();
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    switch (classId) {
      case 2:
        CRPStudentRegistrationActivity activity = owner;
        if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
          activity.Asyncdialog.dismiss();

        // SocketTimeoutException is tested before IOException because it is a subclass of it; in
        // the reverse order, a timeout would show the no-internet message.
        if (t instanceof SocketTimeoutException) {
          Utils.showAlert(activity, activity.getResources().getString(R.string.connection_time_out), false);
        } else if (t instanceof IOException) {
          Utils.showAlert(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
        } else {
          Utils.showAlert(activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);
        }
        break;
      case 4:
        activity = owner;
        // School-list failures also clear the school and hide the student row, which a submit
        // failure leaves untouched.
        activity.selectedSchoolId = "";
        activity.studentLL.setVisibility(View.GONE);
        if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
          activity.Asyncdialog.dismiss();

        if (t instanceof SocketTimeoutException) {

          Utils.showAlert(activity, activity.getResources().getString(R.string.connection_time_out), false);

        } else if (t instanceof IOException) {

          Utils.showAlert(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);

        } else {

          Utils.showAlert(activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);

        }
        break;
      default:
        activity = owner;
        // Roster failures reset the same state as the school-list case.
        activity.selectedSchoolId = "";
        activity.studentLL.setVisibility(View.GONE);
        if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
          activity.Asyncdialog.dismiss();

        if (t instanceof SocketTimeoutException) {

          Utils.showAlert(activity, activity.getResources().getString(R.string.connection_time_out), false);

        } else if (t instanceof IOException) {

          Utils.showAlert(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);

        } else {

          Utils.showAlert(activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);

        }
    }
  }
}
