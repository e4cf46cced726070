/*
 * Runs on behalf of a PhotoCaptureTask whose screen must be a FlnAttendanceActivity. It closes
 * that activity's progress dialog, then resolves the activity's imageFile through a FileProvider
 * authority. Next it asks Dexter for the camera and the image-storage permissions that suit the
 * running Android version. The answer goes to a PermissionResultListener, tagged with which
 * permission set was requested.
 */
package app.attendance.callbacks;

import android.os.Build;

import androidx.appcompat.widget.PhotoCaptureTask;
import androidx.core.content.FileProvider;

import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

public final class PermissionRequestTask implements Runnable {
    /**
     * Its screen field is cast to FlnAttendanceActivity at each use, so any other type throws
     * ClassCastException.
     */
    public final PhotoCaptureTask host;

    public PermissionRequestTask(PhotoCaptureTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The dialog is closed only while it is showing and the activity is not destroyed.
        if (((FlnAttendanceActivity) host.screen).progressDialog.isShowing() && !((FlnAttendanceActivity) host.screen).isDestroyed()) {
            ((FlnAttendanceActivity) host.screen).progressDialog.dismiss();
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        Object activityObject = host.screen;
        FlnAttendanceActivity activity = (FlnAttendanceActivity) activityObject;
        // The returned Uri is not kept, but the call still runs. FileProvider throws
        // IllegalArgumentException for a file outside the authority's configured paths, so in that
        // case no permission is asked.
        FileProvider.getUriForFile(
                (FlnAttendanceActivity) activityObject,
                "com.ap.schoolattendance.provider",
                ((FlnAttendanceActivity) activityObject).imageFile);
        activity.getClass();
        DexterBuilder.Permission permission = Dexter.withActivity((FlnAttendanceActivity) host.screen);
        DexterBuilder.MultiPermissionListener multiListener;
        PermissionResultListener resultListener;
        // Android 13 and later ask for media images instead of external storage access.
        if (sdkVersion < 33) {
            multiListener = permission.withPermissions(
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            // Variant 0 marks the three-permission set and 1 the two-permission set. The listener
            // treats both the same way.
            resultListener = new PermissionResultListener(this, 0);
        } else {
            multiListener = permission.withPermissions(
                    "android.permission.CAMERA",
                    "android.permission.READ_MEDIA_IMAGES");
            resultListener = new PermissionResultListener(this, 1);
        }
        // check() returns at once; Dexter reports the grant result later through the listener.
        multiListener.withListener(resultListener).check();
    }
}
