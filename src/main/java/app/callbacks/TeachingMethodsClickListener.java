/*
 * Handles dialog buttons on the teaching methods screen by fixed action code. Code 0 checks that a
 * location was captured, stops location updates, creates a temporary image file and opens the
 * in-app camera, whose result returns through the activity's activityResultLauncher. Code 1 closes
 * the open dialogs and requests fine location permission again through Dexter; 2 dismisses, 3 does
 * nothing, and 4 or any higher code stores the 'Lessons' flag and opens LessonPlanCompletion.
 * Codes 2 and 3 also serve as the Ok handlers for the space warnings this class raises.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.FileProvider;

import helpers.ViewInflater;
import app.listeners.PermissionCallbackDispatcher;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.karumi.dexter.Dexter;
import com.ap.schoolattendance.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TeachingMethodsClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed branch selector; values above 4 behave like 4.
     */
    public final int action;

    /**
     * Screen whose location, dialogs, image fields, launchers and preferences editor the branches
     * use.
     */
    public final TeachingMethodsActivity activity;

    public TeachingMethodsClickListener(TeachingMethodsActivity teachingMethodsActivity, int action) {
        this.action = action;
        this.activity = teachingMethodsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                // The dialog is closed before either outcome, so a missing location replaces it
                // with the 'Geo coordinates not captured' alert.
                dialogInterface.dismiss();
                if (this.activity.currentLocation == null) {
                    new AlertDialog.Builder(this.activity).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo coordinates not captured").setNegativeButton("Ok", new DialogClickListener(this, 11)).show();
                } else {
                    this.activity.progressDialog.dismiss();
                    // Location updates stop once a fix exists; completion of that removal is
                    // handled by the callback built with code 13.
                    this.activity.locationClient.removeLocationUpdates(this.activity.locationCallback).addOnCompleteListener(this.activity, new androidx.fragment.app.ScreenResponseCallback(this.activity, 13));
                    this.activity.imagePath = "";
                    DateFormat.getDateTimeInstance().format(new Date());
                    this.activity.imagePath = "AMA.jpg";
                    // The camera is only opened when external storage is mounted and has enough free space
                    if (ViewInflater.isStorageState("mounted")) {
                        long availableSpace = 0L;
                        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            availableSpace = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
                        }
                        // The test is strict: a value of exactly 5 from
                        // ViewInflater.getAvailableSize is too little, and if the storage
                        // directory or its path is null, the size stays 0.
                        if (5L < availableSpace) {
                            // Fallback path only; it is replaced by the temporary file below
                            // unless createTempFile throws, in which case the file is created if
                            // missing.
                            this.activity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), this.activity.imagePath);
                            // The prefix is built by AppHelpers from 'JPEG_', the current time in
                            // HHmmss form and '_'; createTempFile then adds random digits and
                            // .jpg.
                            String prefix = android.support.v4.media.session.AppHelpers.concat("JPEG_", android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("HHmmss")), "_");
                            File externalFilesDir = this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            try {
                                this.activity.imageFile = File.createTempFile(prefix, ".jpg", externalFilesDir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (!this.activity.imageFile.exists()) {
                                try {
                                    this.activity.imageFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            FileProvider.getUriForFile(this.activity, "com.ap.schoolattendance.provider", this.activity.imageFile);
                            // The extras request the back camera and tag the capture for
                            // LessonPlanCompletion.
                            Intent intent = new Intent(this.activity, CameraActivity.class);
                            intent.putExtra("CameraFacing", "back");
                            intent.putExtra("WhichModule", "LessonPlanCompletion");
                            this.activity.activityResultLauncher.launch(intent);
                        } else {
                            // Both space warnings are non-cancelable and reuse this class for Ok:
                            // code 2 dismisses, while code 3 does nothing and leaves closing to
                            // the button itself.
                            new AlertDialog.Builder(this.activity).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("Ok", new TeachingMethodsClickListener(this.activity, 2)).show();
                        }
                    } else {
                        new AlertDialog.Builder(this.activity).setCancelable(false).setMessage("Not enough space").setNegativeButton("Ok", new TeachingMethodsClickListener(this.activity, 3)).show();
                    }
                }
                // Cleared on every path, so a fresh location must be stored before action 0 runs
                // again; otherwise the 'not captured' message is shown.
                this.activity.currentLocation = null;
                return;
            case 1:
                // The progress dialog, this dialog and the activity's alertDialog are all
                // dismissed before Dexter checks ACCESS_FINE_LOCATION; the outcome goes to
                // PermissionCallbackDispatcher with code 10.
                this.activity.progressDialog.dismiss();
                dialogInterface.dismiss();
                this.activity.alertDialog.dismiss();
                Dexter.withActivity(this.activity).withPermission("android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionCallbackDispatcher(this.activity, 10)).check();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                return;
            case 4:
                Intent intent2 = new Intent(this.activity, LessonPlanCompletion.class);
                // commit stores 'Lessons' synchronously before LessonPlanCompletion starts; unlike
                // PeriodsClickListener, this neither finishes the current activity nor sets
                // FLAG_ACTIVITY_CLEAR_TOP.
                this.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.prefsEditor.commit();
                this.activity.startActivity(intent2);
                dialogInterface.dismiss();
                return;
            default:
                Intent intent3 = new Intent(this.activity, LessonPlanCompletion.class);
                this.activity.prefsEditor.putString("flag", "Lessons");
                this.activity.prefsEditor.commit();
                this.activity.startActivity(intent3);
                dialogInterface.dismiss();
                return;
        }
    }
}
