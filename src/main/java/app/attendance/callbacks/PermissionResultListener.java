/*
 * Receives Dexter's answer to the camera and storage permission request started by
 * PermissionRequestTask. Variants 0 and 1 act the same in both methods. A rationale prompt always
 * continues the request. Once all permissions are granted, the front-camera capture screen is
 * launched through the activity's cameraLauncher with the target image file. If any permission is
 * permanently denied, the app settings open instead.
 */
package app.attendance.callbacks;

import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {
    /**
     * Set by PermissionRequestTask: 0 below API 33 and 1 from API 33 on.
     */
    public final int variant;
    public final PermissionRequestTask requester;

    public PermissionResultListener(PermissionRequestTask requester, int variant) {
        this.variant = variant;
        this.requester = requester;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        switch (variant) {
            case 0:
                // The request goes ahead without any explanation screen.
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        int variant = this.variant;
        PermissionRequestTask request = this.requester;

        switch (variant) {
            case 0:
                // The two checks are independent, and at most one can succeed. Example: camera
                // granted but storage denied once, and not permanently, meets neither, so nothing
                // happens until the user starts the capture again.
                if (report.areAllPermissionsGranted()) {

                    Intent intent = new Intent((FlnAttendanceActivity) request.host.screen, CameraActivityWithAntiSpoofing.class);
                    // The File is passed as a Serializable extra, so the capture screen receives
                    // the same path that PermissionRequestTask resolved.
                    intent.putExtra("file", ((FlnAttendanceActivity) request.host.screen).imageFile);
                    intent.putExtra("CameraFacing", "front");
                    intent.putExtra("WhichModule", "Att");
                    ((FlnAttendanceActivity) request.host.screen).cameraLauncher.launch(intent);
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // The user must grant the permission in system settings, since Dexter can no
                    // longer show the prompt.
                    FlnAttendanceActivity.openAppSettings((FlnAttendanceActivity) request.host.screen);
                }
                break;
            default:
                if (report.areAllPermissionsGranted()) {

                    Intent intent = new Intent((FlnAttendanceActivity) request.host.screen, CameraActivityWithAntiSpoofing.class);
                    intent.putExtra("file", ((FlnAttendanceActivity) request.host.screen).imageFile);
                    intent.putExtra("CameraFacing", "front");
                    intent.putExtra("WhichModule", "Att");
                    ((FlnAttendanceActivity) request.host.screen).cameraLauncher.launch(intent);
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    FlnAttendanceActivity.openAppSettings((FlnAttendanceActivity) request.host.screen);
                }
                break;
        }
    }
}
