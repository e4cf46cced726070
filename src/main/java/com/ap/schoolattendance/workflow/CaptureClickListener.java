/*
 * Records which of the teacher's three image slots was tapped in CaptureTeacher.imageOrder, then
 * either refuses because no first image exists or clears that slot's Base64 string and starts a
 * new capture. Before each capture starts, the submit button is disabled and recoloured and
 * isFirstRun is set; nothing in this listener turns the button back on. The first and second slots
 * start capture through showEyeContactDialog, while the third first shows a progress message and
 * checks fine-location permission through Dexter. Recapturing the first image while a later image
 * exists goes through a confirmation dialog whose Yes button is handled by
 * CaptureTeacherDialogButtonListener.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.karumi.dexter.Dexter;

import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;
import app.listeners.PermissionCallbackDispatcher;
import android.support.v4.media.session.AppHelpers;

/**
 * Click handler for the three capture buttons in CaptureTeacher
 * (first, second and third image).
 */
public final class CaptureClickListener implements View.OnClickListener {
    /**
     * 0 selects the first slot, 1 the second, and any other value the third.
     */
    public final int mode;
    public final CaptureTeacher teacher;

    public CaptureClickListener(CaptureTeacher teacher, int mode) {
        this.mode = mode;
        this.teacher = teacher;
    }

    @Override
    public final void onClick(View view) {
        CaptureTeacher act = teacher;
        switch (mode) {
            case 0:
                // imageOrder is assigned before any branch runs, so it changes even when the tap
                // only opens a confirmation dialog.
                act.imageOrder = "first";
                // Emptiness is tested with length(), so every Base64 field must hold a non-null
                // string. In this branch no first image exists yet, so capture starts straight
                // away.
                if (act.firstImageBase64.length() == 0) {
                    act.showEyeContactDialog();
                    act.submitButton.setEnabled(false);
                    act.submitButton.setBackgroundColor(act.getResources().getColor(R.color.voilet_light));
                    act.submitButton.setTextColor(act.getResources().getColor(R.color.light_black));
                    act.isFirstRun = true;
                    act.firstImageBase64 = "";
                } else if (act.secondImageBase64.length() > 0 && act.thirdImageBase64.length() > 0) {
                    new TypedHolder(11);
                    final Dialog confirmDialog = TypedHolder.showCustomAlert(act, act.getString(R.string.if_you_want_to_recapture));
                    Button buttonYes = (Button) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, confirmDialog.getWindow(), confirmDialog, R.id.yes);
                    Button buttonNo = confirmDialog.findViewById(R.id.no);
                    buttonYes.setOnClickListener(new CaptureTeacherDialogButtonListener(act, confirmDialog, 2));
                    buttonNo.setOnClickListener(new DialogActionListener(confirmDialog, 20));
                } else if (act.secondImageBase64.length() > 0) {
                    new TypedHolder(11);
                    final Dialog confirmDialog = TypedHolder.showCustomAlert(act, act.getString(R.string.if_you_want_to_recapture_first_image));
                    Button buttonYes = (Button) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, confirmDialog.getWindow(), confirmDialog, R.id.yes);
                    Button buttonNo = confirmDialog.findViewById(R.id.no);
                    buttonYes.setOnClickListener(new CaptureTeacherDialogButtonListener(act, confirmDialog, 3));
                    buttonNo.setOnClickListener(new DialogActionListener(confirmDialog, 21));
                } else if (act.thirdImageBase64.length() > 0) {
                    new TypedHolder(11);
                    final Dialog confirmDialog = TypedHolder.showCustomAlert(act, act.getString(R.string.if_you_want_to_recapture_first_image_then_third_image));
                    Button buttonYes = (Button) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, confirmDialog.getWindow(), confirmDialog, R.id.yes);
                    Button buttonNo = confirmDialog.findViewById(R.id.no);
                    buttonYes.setOnClickListener(new CaptureTeacherDialogButtonListener(act, confirmDialog, 4));
                    buttonNo.setOnClickListener(new DialogActionListener(confirmDialog, 22));
                } else {
                    act.captureImage1.setImageDrawable(act.getDrawable(R.drawable.camera_user));
                    act.firstBitmap = null;
                    act.firstImageBase64 = "";
                    act.teacherField5 = "";
                    act.teacherField6 = "";
                    act.teacherField7 = "";
                    act.submitButton.setEnabled(false);
                    act.submitButton.setBackgroundColor(act.getResources().getColor(R.color.voilet_light));
                    act.submitButton.setTextColor(act.getResources().getColor(R.color.light_black));
                    act.isFirstRun = true;
                    act.firstImageBase64 = "";
                    act.showEyeContactDialog();
                }
                break;
            case 1:
                // Set before the first-image check, so imageOrder becomes "second" even when the
                // tap only shows the capture-first warning.
                act.imageOrder = "second";
                // The later slots require a first image; without one, only a warning dialog
                // appears and nothing is cleared.
                if (act.firstImageBase64.length() == 0) {
                    String alert = act.getResources().getString(R.string.app_name);
                    String str = act.getString(R.string.please_capture_first_image);
                    Utils.showDialogWithCallback(act, str, false);
                } else {
                    act.submitButton.setEnabled(false);
                    act.submitButton.setBackgroundColor(act.getResources().getColor(R.color.voilet_light));
                    act.submitButton.setTextColor(act.getResources().getColor(R.color.light_black));
                    act.isFirstRun = true;
                    act.secondImageBase64 = "";
                    act.showEyeContactDialog();
                }
                break;
            default:
                act.imageOrder = "third";
                if (act.firstImageBase64.length() == 0) {
                    String alert = act.getResources().getString(R.string.app_name);
                    String str = act.getString(R.string.please_caoture_first_image_1);
                    Utils.showDialogWithCallback(act, str, false);
                } else {
                    act.submitButton.setEnabled(false);
                    act.submitButton.setBackgroundColor(act.getResources().getColor(R.color.voilet_light));
                    act.submitButton.setTextColor(act.getResources().getColor(R.color.light_black));
                    act.isFirstRun = true;
                    act.thirdImageBase64 = "";
                    // Unlike the other two slots, the third needs the device location. The
                    // progress dialog is shown here, and PermissionCallbackDispatcher mode 1
                    // receives the fine-location permission result.
                    act.progressDialog.setMessage(act.getString(R.string.fetching_location_please_wait));
                    act.progressDialog.show();
                    Dexter.withActivity(act).withPermission("android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionCallbackDispatcher(act, 1)).check();
                }
                break;
        }
    }
}
