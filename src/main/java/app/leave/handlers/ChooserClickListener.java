/*
 * Turns a button of the attachment dialog into an activity launch for LeaveApplicationActivity.
 * The action is fixed when the listener is built. PermissionCheckListener creates one instance per
 * dialog button, and this listener reads the activity through that listener's
 * requestTask.activityRef.screen. It therefore only works after PermissionRequestTask has run and
 * while that screen is a LeaveApplicationActivity. Each option launches through a different
 * launcher field of the activity.
 */
package app.leave.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

/**
 * Starts the pdf picker (0), the image chooser (1) or the camera (default)
 * for the leave application attachment.
 */
public final class ChooserClickListener implements DialogInterface.OnClickListener {
    public final int which; public final PermissionCheckListener parent;
    public ChooserClickListener(PermissionCheckListener parent, int which) {
        this.which = which;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface foo1, int which) {
        // The switch reads the stored this.which, not the parameter of the same name, so the
        // button index that Android passes in is ignored.
        switch (this.which) {
            case 0:
                Intent d = new Intent("android.intent.action.OPEN_DOCUMENT");
                // The OPENABLE category limits the picker to documents that can be opened as a
                // stream.
                d.addCategory("android.intent.category.OPENABLE");
                d.setType("application/pdf");
                ((LeaveApplicationActivity) parent.requestTask.activityRef.screen).pickerLauncher.launch(d);
                return;
            case 1:
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                Intent chooser = Intent.createChooser(i, "Select Picture");
                ((LeaveApplicationActivity) parent.requestTask.activityRef.screen).galleryLauncher.launch(chooser);
                return;

            default:
                Intent intent = new Intent((LeaveApplicationActivity) parent.requestTask.activityRef.screen, CameraActivity.class);
                intent.putExtra("CameraFacing", "back");
                intent.putExtra("WhichModule", "StudentAtt");
                ((LeaveApplicationActivity) parent.requestTask.activityRef.screen).photoLauncher.launch(intent);
                return;
        }
    }
}
