package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter listener for the camera permission that the barcode scanner needs. caseId selects a
 * branch, but both branches run the same steps, so any caseId behaves alike.
 */
public final class BarcodePermissionListener implements MultiplePermissionsListener {
    public final int caseId;
    public final CameraPermissionClickListener activity;

    public BarcodePermissionListener(CameraPermissionClickListener cameraPermissionClickListener, int caseId) {
        this.caseId = caseId;
        this.activity = cameraPermissionClickListener;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport permission) {
        switch (this.caseId) {
            case 0:
                CameraPermissionClickListener cameraPermissionClickListener = this.activity;
                // The scanner starts only when every requested permission is granted. A partial
                // grant launches nothing and shows no message.
                if (permission.areAllPermissionsGranted()) {
                    Intent intent = new Intent(cameraPermissionClickListener.activity, ScannedBarcodeActivity.class);
                    // The scanner is started through activityLauncher. The "reqcode" extra of 100
                    // goes with the intent for whoever reads it.
                    intent.putExtra("reqcode", 100);
                    cameraPermissionClickListener.activity.activityLauncher.launch(intent);
                }
                // This check is separate from the grant check. Once a denial is permanent the
                // system prompt no longer appears, so app settings is the only place left to grant
                // it.
                if (permission.isAnyPermissionPermanentlyDenied()) {
                    StudentMobileNoCaptureActivity.openAppSettings(cameraPermissionClickListener.activity);
                    return;
                }
                return;
            default:
                CameraPermissionClickListener cameraPermissionClickListener2 = this.activity;
                if (permission.areAllPermissionsGranted()) {
                    Intent intent2 = new Intent(cameraPermissionClickListener2.activity, ScannedBarcodeActivity.class);
                    intent2.putExtra("reqcode", 100);
                    cameraPermissionClickListener2.activity.activityLauncher.launch(intent2);
                }
                if (permission.isAnyPermissionPermanentlyDenied()) {
                    StudentMobileNoCaptureActivity.openAppSettings(cameraPermissionClickListener2.activity);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // No rationale is shown; the request continues straight to the system prompt.
        switch (this.caseId) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }
}
