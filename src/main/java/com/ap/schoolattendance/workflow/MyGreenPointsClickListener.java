/*
 * Serves two buttons on the plant-health screen. Mode 0 checks storage, prepares a photo file on
 * the activity and opens CameraActivity with the front camera through photoLauncher. Any other
 * mode checks that a health level was chosen and that a selfie was taken, then uploads the photo
 * and a JSON description as one multipart request. The reply goes to ResponseCallback with code
 * 18. The upload reads photoFile, selectedValue, plantHealthList and the intent extras StudentId,
 * PlantId and IsStudentLogin from the activity, so the capture step and the spinner setup must
 * come first.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.core.content.FileProvider;

import helpers.ViewInflater;
import app.network.ApiClient;
import app.response.ResponseCallback;

import com.ap.schoolattendance.R;
import app.callbacks.DialogClickListener2;
import com.ap.schoolattendance.beans.PlantHealth;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MyGreenPointsClickListener implements View.OnClickListener {
    public final int mode;
    public final MyGreenPointsActivity activity;

    public MyGreenPointsClickListener(MyGreenPointsActivity myGreenPointsActivity, int i) {
        this.mode = i;
        this.activity = myGreenPointsActivity;
    }

    @Override
    public final void onClick(View view) {
        MyGreenPointsActivity myGreenPointsActivity = this.activity;
        switch (this.mode) {
            case 0:
                // This name is used as the prefix of the temp file below and as the name of the
                // fallback file in DCIM.
                myGreenPointsActivity.selectedStatus = "SelfiePhoto.jpg";
                AlertDialog.Builder builder;
                DialogClickListener2 okListener;
                // If external storage is not mounted, the user gets the same kind of alert as for
                // low space, with the shorter text.
                if (ViewInflater.isStorageState("mounted")) {
                    long availableSpace;
                    if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // With no storage directory or path, availableSpace is 0, so the low-space
                        // alert is shown.
                        availableSpace = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
                    } else {
                        availableSpace = 0L;
                    }
                    // Capture goes ahead only when getAvailableSize returns more than 5 for a
                    // block size and the 1048576 (1024 × 1024) argument; a result of exactly 5 is
                    // refused.
                    if (5L < availableSpace) {
                        myGreenPointsActivity.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), myGreenPointsActivity.selectedStatus);
                        new SimpleDateFormat("HHmmss").format(new Date());
                        File externalFilesDir = myGreenPointsActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        try {
                            // The DCIM file set above is replaced here and is used only if
                            // createTempFile throws. The suffix ".jpg" is appended after the
                            // random part of the name.
                            myGreenPointsActivity.photoFile = File.createTempFile(myGreenPointsActivity.selectedStatus, ".jpg", externalFilesDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // createTempFile already creates its file, so this only matters for the
                        // DCIM fallback left in place after an IOException.
                        if (!myGreenPointsActivity.photoFile.exists()) {
                            try {
                                myGreenPointsActivity.photoFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        FileProvider.getUriForFile(myGreenPointsActivity, "com.ap.schoolattendance.provider", myGreenPointsActivity.photoFile);
                        // The camera is not opened if the activity is finishing, but the file
                        // prepared above stays on the activity.
                        if (!myGreenPointsActivity.isFinishing()) {
                            Intent intent = new Intent(myGreenPointsActivity, CameraActivity.class);
                            intent.putExtra("WhichModule", "MyGreenPoints");
                            intent.putExtra("CameraFacing", "front");
                            myGreenPointsActivity.photoLauncher.launch(intent);
                        }
                        return;
                    }
                    builder = new AlertDialog.Builder(myGreenPointsActivity).setMessage("Not enough space,delete some items and try again..").setTitle(myGreenPointsActivity.getResources().getString(R.string.alert));
                    okListener = new DialogClickListener2(myGreenPointsActivity, 12);
                } else {
                    builder = new AlertDialog.Builder(myGreenPointsActivity).setMessage("Not enough space").setTitle(myGreenPointsActivity.getResources().getString(R.string.alert));
                    okListener = new DialogClickListener2(myGreenPointsActivity, 12);
                }
                // Cancelling is turned off, so the dialog closes only through Ok, which is handled
                // by DialogClickListener2 code 12.
                builder.setPositiveButton("Ok", okListener).setCancelable(false).show();
                return;
            default:
                String validationMessage;
                int valid;
                // The health choice is checked before the photo, so at most one message is shown
                // per press.
                if (myGreenPointsActivity.plantHealthSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    validationMessage = "Please select plant health";
                    Utils.showDialogForContext(myGreenPointsActivity, validationMessage);
                    valid = 0;
                } else if (!myGreenPointsActivity.selectedValue.isEmpty()) {
                    valid = 1;
                } else {
                    validationMessage = "Please capture selfie with plant";
                    Utils.showDialogForContext(myGreenPointsActivity, validationMessage);
                    valid = 0;
                }
                if (valid != 0) {
                    myGreenPointsActivity.progressDialog.setMessage("Please wait...");
                    // The progress dialog is shown before the request is built; on a successful
                    // enqueue it is left showing, and closing it is up to the response handling.
                    myGreenPointsActivity.progressDialog.show();
                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                    CommonDynamicQuestionaireSubmission submission = new CommonDynamicQuestionaireSubmission();
                    submission.setUserId(GlobalDeclarations.user_name);
                    submission.setModule("UploadPlantHealth");
                    submission.setVersion(GlobalDeclarations.version);
                    submission.setSessionId(GlobalDeclarations.sessionId);
                    submission.setIsStudentLogin(myGreenPointsActivity.getIntent().getStringExtra("IsStudentLogin"));
                    submission.setStudentId(myGreenPointsActivity.getIntent().getStringExtra("StudentId"));
                    submission.setPlantId(myGreenPointsActivity.getIntent().getStringExtra("PlantId"));
                    // The spinner's first entry is the "Select" prompt, so positions are shifted by one
                    submission.setGreenPoints(String.valueOf(((PlantHealth) myGreenPointsActivity.plantHealthList.get(myGreenPointsActivity.plantHealthSpinner.getSelectedItemPosition() - 1)).getGreenPoints()));
                    // The submission sends no questionnaire answers, only its header fields and
                    // green points.
                    submission.setSubmissionData(new ArrayList<>());
                    RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(submission));
                    MultipartBody.Part[] fileParts = new MultipartBody.Part[1];
                    String timestamp = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US));
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form.data"), myGreenPointsActivity.photoFile);
                    // The photo part is named "stream", and its file name is the PlantId extra, an
                    // underscore, a 14-digit yyyyMMddHHmmss timestamp and ".jpg".
                    fileParts[0] = MultipartBody.Part.createFormData("stream", myGreenPointsActivity.getIntent().getStringExtra("PlantId") + "_" + timestamp + ".jpg", imageBody);
                    MultipartBody.Part schoolIdPart = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);
                    MultipartBody.Part modulePart = MultipartBody.Part.createFormData("Module", "UploadPlantHealth");
                    // SchoolId, Module and an empty FolderName are sent as separate form fields
                    // next to the JSON body.
                    MultipartBody.Part folderNamePart = MultipartBody.Part.createFormData("FolderName", "");
                    Resources resources;
                    int messageId;
                    // Without a connection, the request is never built into a call; the progress
                    // dialog is closed and a connect-to-internet message is shown.
                    if (Utils.isInternetAvailable(myGreenPointsActivity)) {
                        try {
                            ApiClient.getInstance().getApi().submitDynamicLibData(fileParts, schoolIdPart, modulePart, folderNamePart, jsonBody).enqueue(new ResponseCallback(myGreenPointsActivity, 18));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialog dialog = myGreenPointsActivity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !myGreenPointsActivity.isFinishing()) {
                                myGreenPointsActivity.progressDialog.dismiss();
                            }
                            myGreenPointsActivity.getString(R.string.app_name);
                            resources = myGreenPointsActivity.getResources();
                            messageId = R.string.Something_went_wrong_Please_Try_again;
                        }
                    } else {
                        Dialog dialog = myGreenPointsActivity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !myGreenPointsActivity.isFinishing()) {
                            myGreenPointsActivity.progressDialog.dismiss();
                        }
                        myGreenPointsActivity.getString(R.string.app_name);
                        resources = myGreenPointsActivity.getResources();
                        messageId = R.string.please_connect_to_internet;
                    }
                    // Both failure paths share this message dialog, and each one sets only the
                    // text resource.
                    Utils.showDialogWithCallback(myGreenPointsActivity, resources.getString(messageId), false);
                }
                return;
        }
    }
}
