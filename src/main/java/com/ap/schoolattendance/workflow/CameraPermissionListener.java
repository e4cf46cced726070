/*
 * Reacts to a Dexter multi-permission request made for the CaptureTeacher screen. When every
 * permission is granted, it builds an intent for CameraActivityWithAntiSpoofing and launches it
 * through that screen's activityResultLauncher, so the photo result comes back to the screen. When
 * any permission is permanently denied, it opens the app settings page instead. Both values of
 * type take the same path.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import androidx.appcompat.widget.PhotoCaptureTask;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    /**
     * Chooses the switch branch in each callback, but every value runs identical code, so the
     * number passed in changes nothing.
     */
    public final int type;
    /**
     * Its host.screen is cast to CaptureTeacher on every use, so the screen behind it must be a
     * CaptureTeacher or the cast throws.
     */
    public final CameraPermissionRequester host;

    public CameraPermissionListener(CameraPermissionRequester cameraPermissionRequester, int i) {
        this.type = i;
        this.host = cameraPermissionRequester;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // The rationale step is skipped: the request simply continues, so the system prompt
        // appears without any explanation shown first.
        switch (this.type) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int i = this.type;
        // Rear camera by default. It becomes "front" only when the logged-in user_name equals the
        // screen's teacherId or schoolId ignoring case, e.g. user "T100" with teacherId "t100".
        String str = "back";
        CameraPermissionRequester cameraPermissionRequester = this.host;
        switch (i) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent((CaptureTeacher) cameraPermissionRequester.host.screen, (Class<?>) CameraActivityWithAntiSpoofing.class);
                    PhotoCaptureTask captureTeacherHost = cameraPermissionRequester.host;
                    intent.putExtra("file", ((CaptureTeacher) captureTeacherHost.screen).imageFile);
                    if (GlobalDeclarations.user_name.equalsIgnoreCase(((CaptureTeacher) captureTeacherHost.screen).teacherId) || GlobalDeclarations.user_name.equalsIgnoreCase(((CaptureTeacher) captureTeacherHost.screen).schoolId)) {
                        str = "front";
                    }
                    intent.putExtra("CameraFacing", str);
                    intent.putExtra("WhichModule", "Reg");
                    ((CaptureTeacher) captureTeacherHost.screen).activityResultLauncher.launch(intent);
                }
                // A permanently denied permission cannot be requested again from the app, so the
                // settings page is the only way left to grant it. A plain denial does nothing
                // here.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    CaptureTeacher.openAppSettings((CaptureTeacher) cameraPermissionRequester.host.screen);
                    return;
                }
                return;
            default:
                // Same steps as case 0.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent2 = new Intent((CaptureTeacher) cameraPermissionRequester.host.screen, (Class<?>) CameraActivityWithAntiSpoofing.class);
                    PhotoCaptureTask captureTeacherHost2 = cameraPermissionRequester.host;
                    intent2.putExtra("file", ((CaptureTeacher) captureTeacherHost2.screen).imageFile);
                    if (GlobalDeclarations.user_name.equalsIgnoreCase(((CaptureTeacher) captureTeacherHost2.screen).teacherId) || GlobalDeclarations.user_name.equalsIgnoreCase(((CaptureTeacher) captureTeacherHost2.screen).schoolId)) {
                        str = "front";
                    }
                    intent2.putExtra("CameraFacing", str);
                    intent2.putExtra("WhichModule", "Reg");
                    ((CaptureTeacher) captureTeacherHost2.screen).activityResultLauncher.launch(intent2);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    CaptureTeacher.openAppSettings((CaptureTeacher) cameraPermissionRequester.host.screen);
                    return;
                }
                return;
        }
    }
}
