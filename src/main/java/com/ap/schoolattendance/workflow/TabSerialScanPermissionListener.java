/*
 * Handles the Dexter multi-permission result for the barcode scan on the host screen. The
 * behaviour is the same for mode 0 and for any other mode. A rationale request always continues
 * the request, so the system prompt comes again without a custom explanation. If every permission
 * is granted, ScannedBarcodeActivity is launched through the launcher on the host's activity field
 * with request code 105. If any permission is permanently denied, the app settings screen opens
 * instead.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class TabSerialScanPermissionListener implements MultiplePermissionsListener {

    public final int mode;
    public final BarcodePermissionActivity host;

    public TabSerialScanPermissionListener(BarcodePermissionActivity barcodePermissionActivity, int mode) {
        this.mode = mode;
        this.host = barcodePermissionActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Continuing brings back the system prompt. Without this call Dexter would wait
                // and onPermissionsChecked would not be reached.
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int mode = this.mode;
        BarcodePermissionActivity barcodePermissionActivity = this.host;
        switch (mode) {
            case 0:
                // The result comes back through secondActivityLauncher, and the reqcode extra of
                // 105 travels with the intent for the scanner to read.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent(barcodePermissionActivity.activity, ScannedBarcodeActivity.class);
                    intent.putExtra("reqcode", 105);
                    barcodePermissionActivity.activity.secondActivityLauncher.launch(intent);
                }
                // A permanent denial cannot occur when all permissions are granted, so at most one
                // of these two branches acts. A plain denial does nothing.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    StudentMobileNoCaptureActivity.openAppSettings(barcodePermissionActivity.activity);
                    return;
                }
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent2 = new Intent(barcodePermissionActivity.activity, ScannedBarcodeActivity.class);
                    intent2.putExtra("reqcode", 105);
                    barcodePermissionActivity.activity.secondActivityLauncher.launch(intent2);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    StudentMobileNoCaptureActivity.openAppSettings(barcodePermissionActivity.activity);
                    return;
                }
                return;
        }
    }
}
