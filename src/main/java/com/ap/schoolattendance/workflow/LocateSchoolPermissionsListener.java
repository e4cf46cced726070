/*
 * A Dexter multiple-permissions listener for the locate-school screen. Once every requested
 * permission is granted, it launches CameraActivity for the back camera in the StudentAtt module
 * through the screen's imagePickerLauncher. If any permission is permanently denied, it opens the
 * app settings instead. Type 0 and every other type run the same code.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class LocateSchoolPermissionsListener implements MultiplePermissionsListener {
    public final int type;
    /**
     * Holds the path to the screen, requestRunnable.activity.screen, which must be a
     * LocateSchoolActivity for the casts below.
     */
    public final PermissionRequestRunnable requestRunnable;

    public LocateSchoolPermissionsListener(PermissionRequestRunnable permissionRequestRunnable, int i) {
        this.type = i;
        this.requestRunnable = permissionRequestRunnable;
    }

    /**
     * Always continues the request, so the system prompt appears again without a custom rationale
     * step.
     */
    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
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
        switch (this.type) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // The extras tell CameraActivity which lens and which module to use, and the
                    // result returns through imagePickerLauncher on LocateSchoolActivity.
                    Intent intent = new Intent((LocateSchoolActivity) this.requestRunnable.activity.screen, CameraActivity.class);
                    intent.putExtra("CameraFacing", "back");
                    intent.putExtra("WhichModule", "StudentAtt");
                    ((LocateSchoolActivity) this.requestRunnable.activity.screen).imagePickerLauncher.launch(intent);
                }
                // Both checks run, but a report where every permission is granted has no permanent
                // denials, so at most one action fires. A mix of plain denials with no permanent
                // denial does nothing.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    LocateSchoolActivity.openAppSettings((LocateSchoolActivity) this.requestRunnable.activity.screen);
                    return;
                }
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent2 = new Intent((LocateSchoolActivity) this.requestRunnable.activity.screen, CameraActivity.class);
                    intent2.putExtra("CameraFacing", "back");
                    intent2.putExtra("WhichModule", "StudentAtt");
                    ((LocateSchoolActivity) this.requestRunnable.activity.screen).imagePickerLauncher.launch(intent2);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    LocateSchoolActivity.openAppSettings((LocateSchoolActivity) this.requestRunnable.activity.screen);
                    return;
                }
                return;
        }
    }
}
