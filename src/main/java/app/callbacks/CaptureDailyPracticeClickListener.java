/*
 * Runs one of four actions on the daily-practice capture screen, chosen by the mode given at
 * construction. Mode 0 checks storage, prepares an image file and opens CameraActivity through the
 * activity's cameraLauncher. If storage is unmounted or short of space, it shows an alert instead.
 * Mode 1 checks the form and, if every check passes, sends a DailyPracticeSubRequest through
 * ApiClient, and CaptureDailyPracticeCallback handles the reply. Mode 2 goes back, and any other
 * mode opens the home screen. The listener reads and writes the activity's public fields directly,
 * so those fields must exist before the first click.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.DailyPracticeSubRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceUtils;
import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureDailyPracticeActivity;

import app.network.ApiClient;

import helpers.ViewInflater;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CaptureDailyPracticeClickListener implements View.OnClickListener {
    /**
     * Read on every click: 0 opens the camera, 1 checks and submits, 2 goes back, and any other
     * value opens the home screen.
     */
    public final int mode;
    /**
     * The screen whose public fields this listener uses, including imageFile, imageFileName,
     * progressDialog, pendingText and pendingLabel.
     */
    public final CaptureDailyPracticeActivity activity;

    public CaptureDailyPracticeClickListener(CaptureDailyPracticeActivity captureDailyPracticeActivity, int i2) {
        this.mode = i2;
        this.activity = captureDailyPracticeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Text for the low-space alert; the alert for unmounted storage uses its own shorter text.
        String str = "Not enough space,delete some items and try again..";
        AlertDialog.Builder builder;
        switch (this.mode) {
            case 0:
                int listenerMode;
                this.activity.imageFileName = "";
                DateFormat.getDateTimeInstance().format(new Date());
                this.activity.imageFileName = "SIMS_MA.jpg";
                // If storage is not mounted, the size check is skipped and the shorter alert is
                // shown with listener mode 1.
                if (ViewInflater.isStorageState("mounted")) {
                    // Stays 0 when the external storage directory or its path is null, so the size
                    // check below fails and the low-space alert appears.
                    long j2 = 0;
                    if (!(Environment.getExternalStorageDirectory() == null || Environment.getExternalStorageDirectory().getPath() == null)) {
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // 1048576 is 1024 * 1024 bytes, and the value returned here is the one
                        // compared with 5 below.
                        j2 = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576);
                    }
                    // Requires more than 5 MB of free space
                    if (((long) 5) < j2) {
                        // This DCIM path is only a fallback: the temp file below replaces it, and
                        // it is kept only if createTempFile throws.
                        this.activity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), this.activity.imageFileName);
                        new SimpleDateFormat("HHmmss").format(new Date());
                        File externalFilesDir = this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        try {
                            // createTempFile puts random digits between the prefix and suffix and
                            // uses the suffix as given, so the name looks like
                            // "SIMS_MA.jpg123456789.jpg".
                            this.activity.imageFile = File.createTempFile(this.activity.imageFileName, ".jpg", externalFilesDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Needed for the fallback case, where the DCIM file may not exist yet; a
                        // temp file already exists and is left as it is.
                        if (!this.activity.imageFile.exists()) {
                            try {
                                this.activity.imageFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        FileProvider.getUriForFile(this.activity, "com.ap.schoolattendance.provider", this.activity.imageFile);
                        // The camera screen is told to use the rear camera and which module opened
                        // it; its result goes to the activity's cameraLauncher callback, not to
                        // this listener.
                        Intent intent = new Intent(this.activity, CameraActivity.class);
                        intent.putExtra("CameraFacing", "back");
                        intent.putExtra("WhichModule", "CaptureDailyPractice");
                        this.activity.cameraLauncher.launch(intent);
                        // Returning here skips the alert code that the two failure cases share.
                        return;
                    }
                    builder = new AlertDialog.Builder(this.activity).setMessage(str).setTitle(this.activity.getResources().getString(R.string.alert));
                    // listenerMode tells DismissClickListener which alert was shown: 0 for low
                    // space, 1 for unmounted storage.
                    listenerMode = 0;
                } else {
                    builder = new AlertDialog.Builder(this.activity).setMessage("Not enough space").setTitle(this.activity.getResources().getString(R.string.alert));
                    listenerMode = 1;
                }
                // The alert can't be cancelled, so Ok is the only way to close it.
                builder.setPositiveButton("Ok", new DismissClickListener(listenerMode)).setCancelable(false).show();
                return;
            case 1:
                // The checks run in order and stop at the first failure, which shows its own
                // message. The order is: a game is chosen, the participant count is present and
                // not 0, the team count is present and not 0, and a photo exists; isValid is set
                // only when all pass.
                boolean isValid = false;
                if (!this.activity.gamesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select One")) {
                    if (this.activity.participatedCountEdit.getText().toString().trim().equalsIgnoreCase("")) {
                        this.activity.participatedCountEdit.setError("Please enter the no.of students participated");
                    } else if (Integer.parseInt(this.activity.participatedCountEdit.getText().toString().trim()) == 0) {
                        this.activity.participatedCountEdit.setError("No.of students participated should be greater than 0");
                    } else if (AttendanceUtils.trimmedTextLength(this.activity.teamsPlayingEdit) == 0) {
                        this.activity.teamsPlayingEdit.setError("Please enter the no.of teams playing");
                    } else if (Integer.parseInt(this.activity.teamsPlayingEdit.getText().toString().trim()) == 0) {
                        this.activity.teamsPlayingEdit.setError("No.of teams playing should be greater than 0");
                    } else if (this.activity.pendingLabel.length() == 0) {
                        // Clears any earlier count error so only the photo prompt is left.
                        this.activity.participatedCountEdit.setError(null);
                        Utils.showDialogForContext(this.activity, "Please capture a photo");
                    } else {
                        isValid = true;
                    }
                } else {
                    Utils.showDialogForContext(this.activity, "Please select a game");
                }
                if (isValid) {
                    // Once the progress dialog is shown, every branch below dismisses it except a
                    // successful enqueue, which leaves that to the callback.
                    try {
                        this.activity.progressDialog.setMessage("Please wait...");
                        this.activity.progressDialog.show();
                        DailyPracticeSubRequest dailyPracticeSubRequest = new DailyPracticeSubRequest();
                        dailyPracticeSubRequest.setUserId(GlobalDeclarations.user_name);
                        dailyPracticeSubRequest.setSessionId(GlobalDeclarations.sessionId);
                        dailyPracticeSubRequest.setSchoolId(GlobalDeclarations.schoolId);
                        dailyPracticeSubRequest.setVersion(GlobalDeclarations.version);
                        dailyPracticeSubRequest.setModule("DAILY PRACTICE GAMES DATA SUBMISSION");
                        // The game id comes from pendingText, not from the spinner text checked
                        // above.
                        dailyPracticeSubRequest.setGameId(this.activity.pendingText);
                        dailyPracticeSubRequest.setNoOfStudents(this.activity.participatedCountEdit.getText().toString().trim());
                        dailyPracticeSubRequest.setNoOfTeamsPlaying(this.activity.teamsPlayingEdit.getText().toString().trim());
                        dailyPracticeSubRequest.setImage(this.activity.pendingLabel);
                        // Connectivity is checked before the call is built, so an offline device
                        // gets a message at once instead of a queued request.
                        if (Utils.isNetworkConnected(this.activity)) {
                            try {
                                // enqueue returns at once and runs the request in the background;
                                // CaptureDailyPracticeCallback in mode 1 gets the reply.
                                ApiClient.getInstance().getApiService().submitDailyPracticeData(dailyPracticeSubRequest).enqueue(new CaptureDailyPracticeCallback(this.activity, 1));
                                return;
                            } catch (Exception e) {
                                this.activity.progressDialog.dismiss();
                                Utils.showDialogForContext(this.activity, "Data Submission Failed due to exception");
                                return;
                            }
                        } else {
                            this.activity.progressDialog.dismiss();
                            Utils.showDialogForContext(this.activity, "Please connect to internet to submit the data");
                            return;
                        }
                    } catch (Exception e) {
                        this.activity.progressDialog.dismiss();
                        Utils.showDialogForContext(this.activity, "Data Submission Failed due to exception");
                        return;
                    }
                }
                return;
            case 2:
                // Mode 2 acts like the system back key.
                this.activity.onBackPressed();
                return;
            default:
                Intent intent4;
                // Same home routing as the teaching-methods screen: MainActivity when AppHelpers.decryptedPreferenceEquals holds
                // for "SuperAppFlag" and "Y", else LandingActivityNew, opened with
                // FLAG_ACTIVITY_CLEAR_TOP.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent4 = new Intent(this.activity, MainActivity.class);
                } else {
                    intent4 = new Intent(this.activity, LandingActivityNew.class);
                }
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent4);
                return;
        }
    }
}
