package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * action 0 does nothing, 1 dismisses, 2 opens an image picker, and any other value opens
 * CameraActivity.
 */
public final class AttendanceActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BulkAttendanceCaptureActivity activity;

    public AttendanceActionListener(BulkAttendanceCaptureActivity bulkAttendanceCaptureActivity, int action) {
        this.action = action;
        this.activity = bulkAttendanceCaptureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                break;
            }
            case 1: {
                dialogInterface.dismiss();
                break;
            }
            case 2: {
                Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
                pickIntent.addCategory("android.intent.category.OPENABLE");
                pickIntent.setType("image/*");
                this.activity.pickLauncher.launch(Intent.createChooser(pickIntent, "Select Picture"));
                return;
            }
            default: {
                Intent cameraIntent = new Intent(this.activity, CameraActivity.class);
                cameraIntent.putExtra("CameraFacing", "back");
                cameraIntent.putExtra("WhichModule", "ParentCommitteeMeeting");
                this.activity.captureLauncher.launch(cameraIntent);
                return;
            }
        }
    }
}
