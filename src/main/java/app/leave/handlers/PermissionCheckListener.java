/*
 * Receives the result of the permission request started by PermissionRequestTask. Once everything
 * is granted, it shows a cancelable three-button dialog on the activity held by that task. The
 * class serving the buttons depends on the mode: mode 0 uses AttachmentClickListener and any other
 * mode uses ChooserClickListener. Both are built with this instance so they can reach the activity
 * through requestTask.
 */
package app.leave.handlers;

import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.ap.schoolattendance.R;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Offers the attachment options (capture, image, pdf) once the permissions are granted;
 * mode 0 is used below Android 13, mode 1 from Android 13 on.
 */
public final class PermissionCheckListener implements MultiplePermissionsListener {
    public final int mode; public final PermissionRequestTask requestTask;
    public PermissionCheckListener(PermissionRequestTask requestTask, int mode) {
        this.mode = mode;
        this.requestTask = requestTask;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        switch (this.mode) {
            case 0:
                // The dialog appears only when all requested permissions are granted; a denial
                // that is not permanent produces no dialog and no message.
                if (report.areAllPermissionsGranted()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((LeaveApplicationActivity) this.requestTask.activityRef.screen);
                    builder1.setTitle(((LeaveApplicationActivity) this.requestTask.activityRef.screen).getString(R.string.app_name));
                    builder1.setMessage("Please select an option");
                    builder1.setPositiveButton("Capture", new AttachmentClickListener(this, 2));
                    builder1.setNegativeButton("Upload Image", new AttachmentClickListener(this, 1));
                    builder1.setNeutralButton("Upload pdf", new AttachmentClickListener(this, 0));
                    builder1.setCancelable(true);
                    builder1.show();
                }
                // This is checked apart from the grant: if any permission is permanently denied,
                // the activity's openAppSettings is called, because the system will no longer
                // prompt for it.
                if (report.isAnyPermissionPermanentlyDenied()) LeaveApplicationActivity.openAppSettings((LeaveApplicationActivity) this.requestTask.activityRef.screen);
                return;

            default:
                if (report.areAllPermissionsGranted()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((LeaveApplicationActivity) this.requestTask.activityRef.screen);
                    builder1.setTitle(((LeaveApplicationActivity) this.requestTask.activityRef.screen).getString(R.string.app_name));
                    builder1.setMessage("Please select an option");
                    // Capture passes 2, which ChooserClickListener treats as its default camera
                    // branch; Upload Image passes 1 and Upload pdf passes 0.
                    builder1.setPositiveButton("Capture", new ChooserClickListener(this, 2));
                    builder1.setNegativeButton("Upload Image", new ChooserClickListener(this, 1));
                    builder1.setNeutralButton("Upload pdf", new ChooserClickListener(this, 0));
                    builder1.setCancelable(true);
                    builder1.show();
                }
                if (report.isAnyPermissionPermanentlyDenied()) LeaveApplicationActivity.openAppSettings((LeaveApplicationActivity) this.requestTask.activityRef.screen);
                return;
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Both modes continue the request without showing an explanation, so the system prompt
        // appears again directly.
        if (this.mode == 0) token.continuePermissionRequest();
        else token.continuePermissionRequest();
    }
}
