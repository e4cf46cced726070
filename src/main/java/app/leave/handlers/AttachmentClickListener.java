/*
 * Launches one of three attachment pickers on the leave application screen when the user picks an
 * item in a dialog, with the picker chosen by the mode fixed at construction: mode 0 opens a PDF
 * document picker, mode 1 a chooser for gallery images, and any other value starts CameraActivity
 * with the back camera. Results come back through the matching launcher field on
 * LeaveApplicationActivity, which is reached through host.requestTask.activityRef.screen, so that
 * screen must be a LeaveApplicationActivity or the cast throws.
 */
package app.leave.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

public final class AttachmentClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final PermissionCheckListener host;

    public AttachmentClickListener(PermissionCheckListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * The clicked item index i is never read, so every item of the dialog leads to the same action
     * for a given mode.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionCheckListener host = this.host;
        switch (mode) {
            case 0:
                Intent intent1 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                intent1.setType("application/pdf");
                ((LeaveApplicationActivity) host.requestTask.activityRef.screen).pickerLauncher.launch(intent1);
                return;
            case 1:
                Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                intent2.addCategory(Intent.CATEGORY_OPENABLE);
                intent2.setType("image/*");
                Intent gallery = Intent.createChooser(intent2, "Select Picture");
                ((LeaveApplicationActivity) host.requestTask.activityRef.screen).galleryLauncher.launch(gallery);
                return;
            default:
                Intent cameraIntent = new Intent((LeaveApplicationActivity) host.requestTask.activityRef.screen, CameraActivity.class);
                cameraIntent.putExtra("CameraFacing", "back");
                cameraIntent.putExtra("WhichModule", "StudentAtt");
                ((LeaveApplicationActivity) host.requestTask.activityRef.screen).photoLauncher.launch(cameraIntent);
                return;
        }
    }
}
