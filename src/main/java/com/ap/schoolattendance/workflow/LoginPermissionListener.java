/*
 * Dexter multi-permission listener created by the manual-download click handler on the login
 * screen. When every requested permission is granted, it puts a user-manual address in the login
 * activity's pendingAppId and starts the download through LoginActivity.downloadUserManual. When
 * any permission is permanently denied, it opens the app settings screen. Index 0 always uses a
 * fixed address, while any other index prefers GlobalDeclarations.user_manual_path and falls back
 * to a fixed address when that path is empty or null.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class LoginPermissionListener implements MultiplePermissionsListener {
    public final int caseIndex;
    /**
     * Holds the LoginActivity reached through its activity field; pendingAppId is stored on that
     * activity.
     */
    public final LoginManualDownloadClickListener owner;


    public LoginPermissionListener(LoginManualDownloadClickListener loginManualDownloadClickListener, int i) {
        this.caseIndex = i;
        this.owner = loginManualDownloadClickListener;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Both indexes continue the request without showing a rationale of their own, so the
        // system permission prompt appears directly.
        switch (caseIndex) {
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
        int i = caseIndex;
        LoginManualDownloadClickListener loginManualDownloadClickListener = owner;
        switch (i) {
            case 0:
                // Downloading is attempted only when every permission was granted; a partial grant
                // does nothing here.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    loginManualDownloadClickListener.activity.pendingAppId = "https://files.example/stms/imagepath/GOS_CIRCULARS/SchoolAttendance.pdf";
                    LoginActivity.downloadUserManual(loginManualDownloadClickListener.activity, loginManualDownloadClickListener.activity.pendingAppId);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    LoginActivity.openAppSettings(loginManualDownloadClickListener.activity);
                    return;
                }
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // A non-empty configured path takes priority over the fixed address.
                    if (GlobalDeclarations.user_manual_path.equalsIgnoreCase("")) {
                        loginManualDownloadClickListener.activity.pendingAppId = "https://downloads.example/stms/imagepath/GOS_CIRCULARS/SchoolAttendance.pdf";
                    } else {
                        loginManualDownloadClickListener.activity.pendingAppId = GlobalDeclarations.user_manual_path;
                        if (loginManualDownloadClickListener.activity.pendingAppId == null) {
                            loginManualDownloadClickListener.activity.pendingAppId = "https://downloads.example/stms/imagepath/GOS_CIRCULARS/SchoolAttendance.pdf";
                        }
                    }
                    // An empty address shows an unknown-error dialog instead of starting a
                    // download.
                    if (loginManualDownloadClickListener.activity.pendingAppId.length() > 0) {
                        LoginActivity.downloadUserManual(loginManualDownloadClickListener.activity,loginManualDownloadClickListener.activity.pendingAppId);
                    } else {
                        LoginActivity loginActivity3 = loginManualDownloadClickListener.activity;
                        loginActivity3.getString(R.string.app_name);
                        Utils.showDialogWithCallback(loginActivity3, loginActivity3.getString(R.string.unknown_error_occurred), false);
                    }
                }
                // A permanently denied permission can no longer be requested by a prompt, so
                // sending the user to app settings is the only way left to grant it.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    LoginActivity.openAppSettings(loginManualDownloadClickListener.activity);
                    return;
                }
                return;
        }
    }
}
