/*
 * Handles taps on the mass drill screen by fixed action code: 0 validates the form and submits a
 * MassDrillRequest, 1 prepares an image file and opens the in-app camera, 2 goes back, and any
 * other code returns to a home screen. All branches work on public fields of the passed
 * MassDrillActivity, such as eventType, imageName, imageFile and cameraLauncher, which that
 * activity must keep current. The submission is sent asynchronously, and its reply is handed to a
 * ScreenResponseCallback built with code 22. The camera result returns through the activity's
 * cameraLauncher.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.core.content.FileProvider;

import helpers.ViewInflater;
import app.network.ApiClient;

import com.ap.schoolattendance.beans.academicmonitoring.MassDrillRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.MassDrillActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MassDrillClickListener implements View.OnClickListener {

    /**
     * Fixed branch selector: 0 to 2 have their own cases, and every other value takes the
     * home-screen default.
     */
    public final int action;

    public final MassDrillActivity activity;

    public MassDrillClickListener(MassDrillActivity massDrillActivity, int action) {
        this.action = action;
        this.activity = massDrillActivity;
    }

    @Override
    public void onClick(View view) {
        Resources resources;
        int messageId;
        int valid = 0;
        switch (this.action) {
            case 0:
                // A radio choice is required first; the later checks run only when one is set.
                if (this.activity.eventRadioGroup.getCheckedRadioButtonId() != -1) {
                    valid = 1;
                } else {
                    Utils.showDialogForContext(this.activity, "Please select yes or no option for Mass drill conducted");
                }
                if (valid != 0) {
                    // For Y, the count must be non-blank and not 0, and an image must have been
                    // captured; field errors appear inline, while a missing image gets a dialog.
                    // For N, only the remarks must be non-empty. Any other eventType passes with
                    // just the radio check.
                    if (this.activity.eventType.equalsIgnoreCase("Y")) {
                        if (this.activity.studentsParticipatedEt.getText().toString().trim().equalsIgnoreCase("")) {
                            this.activity.studentsParticipatedEt.setError("Participated student count should not be empty");
                            valid = 0;
                        } else if (Integer.parseInt(this.activity.studentsParticipatedEt.getText().toString().trim()) == 0) {
                            this.activity.studentsParticipatedEt.setError("Participated student count should not be 0");
                            valid = 0;
                        } else if (this.activity.imageName.length() == 0) {
                            Utils.showDialogForContext(this.activity, "Please capture an image");
                            valid = 0;
                        }
                    } else if (this.activity.eventType.equalsIgnoreCase("N") && this.activity.remarksEt.getText().toString().equalsIgnoreCase("")) {
                        this.activity.remarksEt.setError("Remarks should not be empty");
                        valid = 0;
                    }
                }
                if (valid != 0) {
                    // Shown before the network check so the failure paths below can dismiss it; on
                    // success it stays up while the call is in flight.
                    this.activity.progressDialog.setMessage("Please wait...");
                    this.activity.progressDialog.show();
                    MassDrillRequest massDrillRequest = new MassDrillRequest();
                    massDrillRequest.setUserName(GlobalDeclarations.user_name);
                    massDrillRequest.setSessionId(GlobalDeclarations.sessionId);
                    massDrillRequest.setModule("Mass Drill Data Submission");
                    massDrillRequest.setVersion(GlobalDeclarations.version);
                    // Every field is set whatever the status, so an N submission still carries the
                    // current count and image name, and a Y one the remarks text.
                    massDrillRequest.setStatus(this.activity.eventType);
                    massDrillRequest.setSchoolId(GlobalDeclarations.schoolId);
                    massDrillRequest.setNoOfStudents(this.activity.studentsParticipatedEt.getText().toString());
                    massDrillRequest.setImage(this.activity.imageName);
                    massDrillRequest.setRemarks(this.activity.remarksEt.getText().toString());
                    new Gson().toJson(massDrillRequest);
                    // Both failure paths only choose a message resource, and the single dialog
                    // call after this if/else shows it: offline gives please_connect_to_internet,
                    // while a thrown exception gives Something_went_wrong_Please_Try_again.
                    if (Utils.isNetworkConnected(this.activity)) {
                        try {
                            // enqueue returns at once; the reply goes to the callback built with
                            // code 22.
                            ApiClient.getInstance().getApiService().massDrillResponse(massDrillRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(this.activity, 22));
                            return;
                        } catch (Exception e) {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            this.activity.getString(R.string.app_name);
                            resources = this.activity.getResources();
                            messageId = com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again;
                        }
                    } else {
                        // The guard skips dismissal when the dialog is missing or hidden, or when
                        // the activity is finishing.
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(R.string.app_name);
                        resources = this.activity.getResources();
                        messageId = com.ap.schoolattendance.R.string.please_connect_to_internet;
                    }
                    Utils.showDialogWithCallback(this.activity, resources.getString(messageId), false);
                    return;
                }
                return;
            case 1:
                // imagePath is reused below as the prefix of the temporary file name.
                this.activity.imagePath = "SIMS_MA.jpg";
                // The camera is only opened when external storage is mounted and has enough free space
                if (ViewInflater.isStorageState("mounted")) {
                    // Stays 0 when the external storage directory or its path is null, which makes
                    // the space test fail and shows the 'delete some items' dialog.
                    long availableSpace = 0L;
                    if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        availableSpace = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
                    }
                    // The test is strict: a result of exactly 5 from ViewInflater.getAvailableSize
                    // still counts as too little space.
                    if (5L < availableSpace) {
                        // This DCIM path is only a fallback; it is replaced by the temporary file
                        // below unless createTempFile throws.
                        this.activity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), this.activity.imagePath);
                        new SimpleDateFormat("HHmmss").format(new Date());
                        File externalFilesDir = this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        try {
                            MassDrillActivity massDrillActivity = this.activity;
                            // File.createTempFile inserts random digits between prefix and suffix,
                            // so the name starts with SIMS_MA.jpg and ends in .jpg.
                            massDrillActivity.imageFile = File.createTempFile(massDrillActivity.imagePath, ".jpg", externalFilesDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Covers the fallback path by creating the DCIM file when no temporary
                        // file could be made; failures are only printed.
                        if (!this.activity.imageFile.exists()) {
                            try {
                                this.activity.imageFile.createNewFile();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                        FileProvider.getUriForFile(this.activity, "com.ap.schoolattendance.provider", this.activity.imageFile);
                        // The camera is not launched once the activity is finishing; its result
                        // comes back through cameraLauncher.
                        if (!this.activity.isFinishing()) {
                            Intent intent = new Intent(this.activity, CameraActivity.class);
                            intent.putExtra("CameraFacing", "back");
                            intent.putExtra("WhichModule", "MassDrill");
                            this.activity.cameraLauncher.launch(intent);
                            return;
                        }
                        return;
                    }
                    // Storage is mounted but short of space; the dialog cannot be cancelled, so
                    // only Ok closes it.
                    new AlertDialog.Builder(this.activity).setMessage("Not enough space,delete some items and try again..").setTitle(this.activity.getResources().getString(com.ap.schoolattendance.R.string.alert)).setPositiveButton("Ok", new DismissClickListener(0)).setCancelable(false).show();
                    return;
                }
                // Reached when external storage is not mounted; DismissClickListener(1) does
                // nothing, and the Ok button itself closes the non-cancelable dialog.
                new AlertDialog.Builder(this.activity).setMessage("Not enough space").setTitle(this.activity.getResources().getString(com.ap.schoolattendance.R.string.alert)).setPositiveButton("Ok", new DismissClickListener(1)).setCancelable(false).show();
                return;
            case 2:
                this.activity.onBackPressed();
                return;
            default:
                // MainActivity is the home target when AppHelpers.decryptedPreferenceEquals
                // reports SuperAppFlag as Y, and LandingActivityNew otherwise; both get
                // FLAG_ACTIVITY_CLEAR_TOP.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent2 = new Intent(this.activity, MainActivity.class);
                    // Activities above an existing instance of the target are finished.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent2);
                    return;
                }
                Intent intent3 = new Intent(this.activity, LandingActivityNew.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent3);
                return;
        }
    }
}
