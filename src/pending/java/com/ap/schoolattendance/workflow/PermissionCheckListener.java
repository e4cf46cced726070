package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Every mode runs the same code. The mode value does not change behaviour.
 */
public final class PermissionCheckListener implements MultiplePermissionsListener {
    public final int $mode;
    public final PermissionClickListener clickListener;

    public PermissionCheckListener(PermissionClickListener btnListener, int mode) {
        this.$mode = mode;
        this.clickListener = btnListener;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch ($mode) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int mode = $mode;
        PermissionClickListener listener = this.clickListener;
        switch (mode) {
            case 0:
                // The scanner opens only when every requested permission is granted. 105 is the
                // request code passed to the scanner.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent(listener.activity, ScannedBarcodeActivity.class);
                    intent.putExtra("reqcode", 105);
                    listener.activity.activityResultLauncher.launch(intent);
                }
                // This cannot happen in the same callback as the branch above, because a full
                // grant means nothing was denied.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ByjusLearningProgressActivity.openAppSettings(listener.activity);
                    return;
                }
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent(listener.activity, ScannedBarcodeActivity.class);
                    intent.putExtra("reqcode", 105);
                    listener.activity.activityResultLauncher.launch(intent);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ByjusLearningProgressActivity.openAppSettings(listener.activity);
                    return;
                }
                return;
        }
    }
}
