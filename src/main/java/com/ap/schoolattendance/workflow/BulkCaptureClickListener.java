/*
 * Handles clicks on the bulk attendance capture screen, choosing the action by mode: 0 prepares an
 * image file, 1 goes back, and any other mode returns home. Mode 0 needs external storage mounted
 * with more than 5 MB free. It then stores the file on the activity's imagePath and imageFile
 * fields and offers camera or gallery through AttendanceActionListener; otherwise it shows a space
 * alert.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ap.schoolattendance.R;

import helpers.ViewInflater;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BulkCaptureClickListener implements View.OnClickListener {

    public final int mode;
    public final BulkAttendanceCaptureActivity activity;

    public BulkCaptureClickListener(BulkAttendanceCaptureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Fixed name, also used as the temp-file prefix below.
                activity.imagePath = "SIMS_MA.jpg";
                long availableSizeInMB = 0L;
                // Check for media availability
                if (ViewInflater.isStorageState(Environment.MEDIA_MOUNTED)) {
                    if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // 1048576 is the number of bytes in a megabyte, so the result is compared
                        // in MB. It stays 0 when the storage path is unavailable, which leads to
                        // the not-enough-space branch.
                        availableSizeInMB = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
                    }

                    // Needs more than 5 MB; exactly 5 or less shows the low-space dialog.
                    if (5 < availableSizeInMB) {

                        // This DCIM file stays in imageFile only if createTempFile below throws.
                        // Otherwise a temp file in the app's Pictures directory replaces it.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), this.activity.imagePath);
                        activity.imageFile = file;
                        new SimpleDateFormat("HHmmss").format(new Date());

                        File storageDir = this.activity
                                .getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        try {
                            // createTempFile puts a generated number between prefix and suffix, so
                            // each click yields a new file that already exists on disk.
                            activity.imageFile = File.createTempFile(
                                    this.activity.imagePath,  /* prefix */
                                    ".jpg",         /* suffix */
                                    storageDir      /* directory */
                            );
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                        // A missing file is only possible here when createTempFile failed and the
                        // DCIM fallback did not exist yet.
                        if (!activity.imageFile.exists()) {
                            try {
                                activity.imageFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        FileProvider.getUriForFile(this.activity, "com.ap.schoolattendance.provider", activity.imageFile);

                        // Camera is AttendanceActionListener mode 3 and gallery is mode 2. The
                        // dialog is not cancelable, so one of them must be picked.
                        new AlertDialog.Builder(this.activity)
                                .setCancelable(false)
                                .setTitle("Select an action")
                                .setPositiveButton("Capture a photo", new AttendanceActionListener(this.activity, 3))
                                .setNegativeButton("Choose from gallery", new AttendanceActionListener(this.activity, 2))
                                .show();

                    } else {
                        // Low space uses listener mode 1.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity)
                                .setMessage("Not enough space,delete some items and try again..")
                                .setTitle(this.activity.getResources().getString(R.string.alert));

                        alertDialogBuilder
                                .setPositiveButton("Ok", new AttendanceActionListener(this.activity, 1))
                                .setCancelable(false)
                                .show();

                    }
                } else {
                    // Unmounted storage also reports Not enough space, but uses listener mode 0.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity)
                            .setMessage("Not enough space")
                            .setTitle(this.activity.getResources().getString(R.string.alert));

                    alertDialogBuilder
                            .setPositiveButton("Ok", new AttendanceActionListener(this.activity, 0))
                            .setCancelable(false)
                            .show();
                }
                break;
            case 1:
                this.activity.onBackPressed();
                break;
            default:
                Intent intent;
                // Goes to MainActivity when the helper reports the SuperAppFlag preference as Y,
                // else to LandingActivityNew. CLEAR_TOP finishes any activities above an existing
                // instance of the target.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
        }
    }
}
