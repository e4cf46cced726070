/*
 * Receives Dexter's report for the permissions requested from the tablet QR scan screen. When
 * every permission is granted, it launches ScannedBarcodeActivity with reqcode 100 through that
 * screen's settingsLauncher. When any permission is permanently denied, it opens the app settings
 * page through TabletQRScan.openAppSettings. Both branches of each switch run the same code, so
 * mode does not change the behaviour.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Permission listener that opens the barcode scanner once all permissions are granted.
 */
public final class PermissionsListener
        implements MultiplePermissionsListener {

    public final int mode;
    public final TabletQRPermissionClickListener host;

    public PermissionsListener(TabletQRPermissionClickListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(
            List permissions, final PermissionToken token) {
        switch (mode) {
            case 0:
                // Continuing the token without showing a rationale lets Dexter go straight on to
                // the system permission prompt.
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public final void onPermissionsChecked(
            MultiplePermissionsReport report) {
        switch (mode) {
            case 0:
                // The two checks are independent. When every permission is granted, none can be
                // permanently denied, so at most one action runs per report.
                if (report.areAllPermissionsGranted()) {
                    Intent intent = new Intent(host.scan,
                        ScannedBarcodeActivity.class);
                    intent.putExtra("reqcode", 100);
                    host.scan.settingsLauncher.launch(intent);
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    TabletQRScan.openAppSettings(host.scan);
                }
                break;
            default:
                if (report.areAllPermissionsGranted()) {
                    Intent intent = new Intent(host.scan,
                        ScannedBarcodeActivity.class);
                    intent.putExtra("reqcode", 100);
                    host.scan.settingsLauncher.launch(intent);
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    TabletQRScan.openAppSettings(host.scan);
                }
                break;
        }
    }
}
