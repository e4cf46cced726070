/*
 * Dexter listener for a multi-permission request on the teacher attendance flow. Both action
 * values behave the same. When every requested permission is granted, it launches
 * CameraActivityWithAntiSpoofing through the activity's result launcher, passing the photo file,
 * the front camera and the Att module as extras. When any permission is permanently denied, it
 * opens the app settings.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class TeacherAttendancePermissionsListener implements MultiplePermissionsListener {
    public final int action;
    /**
     * Holds the PhotoCaptureTask whose screen field supplies the activity used in both callbacks.
     */
    public final TeacherAttendancePermissionRunnable host;

    public TeacherAttendancePermissionsListener(TeacherAttendancePermissionRunnable host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.action) {
            case 0:
                // The rationale step continues the request in both cases, without showing a
                // rationale first.
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        TeacherAttendancePermissionRunnable runnable = this.host;
        switch (this.action) {
            case 0:
                // On the granted path, photoFile is passed as the file extra, and the result comes
                // back through the activity's activityResultLauncher.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // holder.screen is cast to TeacherAttendanceActivityNew, so it must hold that
                    // activity or a ClassCastException is thrown.
                    Intent intent = new Intent((TeacherAttendanceActivityNew) runnable.holder.screen, CameraActivityWithAntiSpoofing.class);
                    androidx.appcompat.widget.PhotoCaptureTask holder = runnable.holder;
                    intent.putExtra("file", ((TeacherAttendanceActivityNew) holder.screen).photoFile);
                    intent.putExtra("CameraFacing", "front");
                    intent.putExtra("WhichModule", "Att");
                    ((TeacherAttendanceActivityNew) holder.screen).activityResultLauncher.launch(intent);
                }
                // A permanently denied permission can no longer be requested from inside the app,
                // so the user is sent to the app settings screen instead.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    TeacherAttendanceActivityNew.openAppSettings((TeacherAttendanceActivityNew) runnable.holder.screen);
                    return;
                }
                return;
            default:
                // Identical to case 0: the same launch and the same settings fallback.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent2 = new Intent((TeacherAttendanceActivityNew) runnable.holder.screen, CameraActivityWithAntiSpoofing.class);
                    androidx.appcompat.widget.PhotoCaptureTask holder2 = runnable.holder;
                    intent2.putExtra("file", ((TeacherAttendanceActivityNew) holder2.screen).photoFile);
                    intent2.putExtra("CameraFacing", "front");
                    intent2.putExtra("WhichModule", "Att");
                    ((TeacherAttendanceActivityNew) holder2.screen).activityResultLauncher.launch(intent2);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    TeacherAttendanceActivityNew.openAppSettings((TeacherAttendanceActivityNew) runnable.holder.screen);
                    return;
                }
                return;
        }
    }
}
