/*
 * Runnable that readies the activity in activityRef.screen, cast to LeaveApplicationActivity, for
 * an attachment. It closes the progress dialog, resolves photoFile through FileProvider, then
 * starts a Dexter permission check whose listener holds this task.
 */
package app.leave.handlers;

import android.os.Build;

import androidx.core.content.FileProvider;

import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.karumi.dexter.Dexter;

/**
 * Dismisses the progress dialog, requests the FileProvider uri of the photo file and
 * asks for the camera and storage permissions (media images from Android 13 on).
 */
public final class PermissionRequestTask implements Runnable {
    public final androidx.appcompat.widget.PhotoCaptureTask activityRef;
    public PermissionRequestTask(androidx.appcompat.widget.PhotoCaptureTask activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        // The isDestroyed test keeps dismiss from being called on a dialog whose activity is
        // already destroyed.
        if (((LeaveApplicationActivity) this.activityRef.screen).progressDialog.isShowing() &&
                !((LeaveApplicationActivity) this.activityRef.screen).isDestroyed()) {
            ((LeaveApplicationActivity) this.activityRef.screen).progressDialog.dismiss();
        }
        int api = Build.VERSION.SDK_INT;
        // getUriForFile throws IllegalArgumentException when photoFile lies outside the paths
        // configured for this authority, which ends run before any permission is requested.
        FileProvider.getUriForFile((LeaveApplicationActivity) this.activityRef.screen, "com.ap.schoolattendance.provider", ((LeaveApplicationActivity) this.activityRef.screen).photoFile);

        // API 33 is Android 13, where READ_MEDIA_IMAGES replaces the external storage permissions;
        // the mode passed on records which set was requested.
        if (api < 33) Dexter.withActivity((LeaveApplicationActivity) this.activityRef.screen)
                .withPermissions("android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new PermissionCheckListener(this, 0)).check();
        else Dexter.withActivity((LeaveApplicationActivity) this.activityRef.screen)
                .withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
                .withListener(new PermissionCheckListener(this, 1)).check();
    }
}
