/*
 * Receives the Dexter result of a camera permission request made by an
 * OMRCameraPermissionClickListener. When every permission is granted, it launches
 * ScannedBarcodeActivity with reqcode 105 through the owning activity's permissionLauncher. When
 * any permission is permanently denied, it opens the app settings screen. Mode 0 and every other
 * mode behave the same.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionsResultListener implements MultiplePermissionsListener {
    public final int mode;
    public final OMRCameraPermissionClickListener owner;

    public PermissionsResultListener(OMRCameraPermissionClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        switch (mode) {
            case 0:
                // Continuing the token lets Dexter go on with the system request instead of
                // stopping to show a rationale.
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        OMRCameraPermissionClickListener clickListener = owner;
        switch (mode) {
            case 0:
                // The two checks are separate ifs, but a report with all permissions granted has
                // none permanently denied, so at most one action runs. A plain denial leads to
                // neither.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent(clickListener.activity, ScannedBarcodeActivity.class);
                    intent.putExtra("reqcode", 105);
                    clickListener.activity.permissionLauncher.launch(intent);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    OMRCapturingActivity.openAppSettings(clickListener.activity);
                    break;
                }
                break;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent2 = new Intent(clickListener.activity, ScannedBarcodeActivity.class);
                    intent2.putExtra("reqcode", 105);
                    clickListener.activity.permissionLauncher.launch(intent2);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    OMRCapturingActivity.openAppSettings(clickListener.activity);
                    break;
                }
                break;
        }
    }
}
