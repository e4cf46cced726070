package app.leave.handlers;

import android.content.Intent;
import android.os.Build;

import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * The leave form's document photo, on the main thread once its file is made (PhotoCaptureTask mode 17): the
 * progress closes, the camera and image permissions are asked, and the app's camera (back facing)
 * opens; its picture comes back to the form's photo launcher (ResultDispatcher 8) as the result's
 * data. A permanently refused permission opens the app's settings.
 */
public final class LeaveCameraStarter implements Runnable, MultiplePermissionsListener {
    public final LeaveApplicationActivity activity;

    public LeaveCameraStarter(LeaveApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog.isShowing() && !activity.isDestroyed()) {
            activity.progressDialog.dismiss();
        }
        // From API 33 on, READ_MEDIA_IMAGES takes the place of the external-storage permissions.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}
                : new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};
        Dexter.withActivity(activity).withPermissions(permissions).withListener(this).check();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.photoLauncher.launch(new Intent(activity, CameraActivity.class)
                    .putExtra("CameraFacing", "back").putExtra("WhichModule", "Leave"));
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            LeaveApplicationActivity.openAppSettings(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
