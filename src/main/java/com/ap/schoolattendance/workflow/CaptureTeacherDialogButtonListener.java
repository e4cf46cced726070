/*
 * Handles the buttons of dialogs shown during teacher photo capture in CaptureTeacher, choosing
 * its behaviour by mode. Modes 0 and 1 return to LandingActivityNew. Modes 2 to 4 discard captured
 * image slots and restart capture through the eye-contact dialog. Any other mode starts a new
 * photo capture on a worker thread after checking external storage, and reports storage problems
 * through showOneButtonAlert. Every effect is a write to the activity's public fields and views.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;

import app.dialogs.TypedHolder;
import helpers.ViewInflater;
import app.listeners.DialogActionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CaptureTeacherDialogButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 4 takes the capture branch.
     */
    public final int mode;
    public final CaptureTeacher teacher;
    public final Dialog dialog;

    public CaptureTeacherDialogButtonListener(CaptureTeacher teacher, Dialog dialog, int mode) {
        this.mode = mode;
        this.teacher = teacher;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                teacher.getClass();
                dialog.dismiss();
                // With CLEAR_TOP, if LandingActivityNew is already in the task, the activities
                // above it, this one included, are finished.
                Intent intent = new Intent(teacher, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                teacher.startActivity(intent);
                break;
            case 1:
                teacher.getClass();
                // Same navigation as mode 0, but cancel() also runs the dialog's cancel listener
                // if one is set.
                dialog.cancel();
                Intent intent2 = new Intent(teacher, LandingActivityNew.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                teacher.startActivity(intent2);
                break;
            case 2:
                // Clears both the second and third image slots: each gets the placeholder drawable
                // back and has its bitmap, Base64 text and three related fields emptied.
                teacher.captureImage2.setImageDrawable(teacher.getDrawable(R.drawable.camera_user));
                teacher.secondBitmap = null;
                teacher.secondImageBase64 = "";
                teacher.teacherField9 = "";
                teacher.teacherField10 = "";
                teacher.teacherField11 = "";
                teacher.captureImage3.setImageDrawable(teacher.getDrawable(R.drawable.camera_user));
                teacher.thirdBitmap = null;
                teacher.thirdImageBase64 = "";
                teacher.teacherField13 = "";
                teacher.teacherField14 = "";
                teacher.teacherField15 = "";
                // Submit stays disabled and greyed until capture is redone. isFirstRun set to true
                // lets the capture branch run again, and firstImageBase64 is cleared as well.
                teacher.submitButton.setEnabled(false);
                teacher.submitButton.setBackgroundColor(teacher.getResources().getColor(R.color.voilet_light));
                teacher.submitButton.setTextColor(teacher.getResources().getColor(R.color.light_black));
                teacher.isFirstRun = true;
                teacher.firstImageBase64 = "";
                teacher.showEyeContactDialog();
                dialog.cancel();
                break;
            case 3:
                // Mode 3 clears only the second slot and keeps the third slot's data.
                teacher.captureImage2.setImageDrawable(teacher.getDrawable(R.drawable.camera_user));
                teacher.secondBitmap = null;
                teacher.secondImageBase64 = "";
                teacher.teacherField9 = "";
                teacher.teacherField10 = "";
                teacher.teacherField11 = "";
                teacher.submitButton.setEnabled(false);
                teacher.submitButton.setBackgroundColor(teacher.getResources().getColor(R.color.voilet_light));
                teacher.submitButton.setTextColor(teacher.getResources().getColor(R.color.light_black));
                teacher.isFirstRun = true;
                teacher.firstImageBase64 = "";
                teacher.showEyeContactDialog();
                dialog.cancel();
                break;
            case 4:
                // Mode 4 clears only the third slot and keeps the second.
                teacher.captureImage3.setImageDrawable(teacher.getDrawable(R.drawable.camera_user));
                teacher.thirdBitmap = null;
                teacher.thirdImageBase64 = "";
                teacher.teacherField13 = "";
                teacher.teacherField14 = "";
                teacher.teacherField15 = "";
                teacher.submitButton.setEnabled(false);
                teacher.submitButton.setBackgroundColor(teacher.getResources().getColor(R.color.voilet_light));
                teacher.submitButton.setTextColor(teacher.getResources().getColor(R.color.light_black));
                teacher.isFirstRun = true;
                teacher.firstImageBase64 = "";
                teacher.showEyeContactDialog();
                dialog.cancel();
                break;
            default:
                // When isFirstRun is false no capture starts, but the dialog is still cancelled
                // below.
                if (teacher.isFirstRun) {
                    teacher.emptyString1 = "";
                    // The file name is built from "JPEG_", the current time as HHmmss and
                    // "_SA.jpg", so two captures within the same second get the same name.
                    teacher.emptyString1 = android.support.v4.media.session.AppHelpers.concat("JPEG_", android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("HHmmss", Locale.US)), "_SA.jpg");
                    if (ViewInflater.isStorageState("mounted")) {
                        // Stays 0 when the external storage path is unavailable, which makes the
                        // space check below fail.
                        long availableSpace = 0L;
                        if (!(Environment.getExternalStorageDirectory() == null || Environment.getExternalStorageDirectory().getPath() == null)) {
                            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            // The helper gets the StatFs, its block size and 1048576, the number
                            // of bytes in a mebibyte.
                            availableSpace = ViewInflater.getAvailableSize(stat, stat.getBlockSizeLong(), 1048576L);
                        }
                        // Capture needs a result strictly greater than 5.
                        if (5L < availableSpace) {
                            teacher.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), teacher.emptyString1);
                            teacher.progressDialog.setMessage(teacher.getString(R.string.please_wait));
                            teacher.progressDialog.show();
                            // The no-argument Handler binds to the looper of the thread handling
                            // this click, so the worker thread can post its results back to that
                            // thread.
                            final Handler handler = new Handler();
                            teacher.workerThread = new Thread(new androidx.appcompat.widget.PhotoCaptureTask(13, teacher, handler));
                            teacher.workerThread.start();
                        } else {
                            // Storage is mounted but too full: the close button uses
                            // DialogActionListener type 23. The unmounted case below shows the
                            // same message with type 24.
                            showOneButtonAlert(teacher, teacher.getString(R.string.not_enogh_space), 23);
                        }
                    } else {
                        showOneButtonAlert(teacher, teacher.getString(R.string.not_enogh_space), 24);
                    }
                }
                // Cancelled in every default-mode case, whether or not capture started.
                dialog.cancel();
                break;

        }

    }

    /**
     * Shows a one-button alert. "Yes" is hidden and "no" closes through a
     * DialogActionListener of the given type.
     */
    private void showOneButtonAlert(CaptureTeacher activity, String msg, int listenerType) {
        new TypedHolder(11);
        Dialog alertDialog = TypedHolder.showCustomAlert(activity, msg);
        Button btnOk = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, R.id.yes);
        Button btn1 = (Button) alertDialog.findViewById(R.id.no);
        // Only the no button stays visible, so the listener type passed in decides what closing
        // the alert does.
        btnOk.setVisibility(View.GONE);
        btn1.setOnClickListener(new DialogActionListener(alertDialog, listenerType));
    }
}
