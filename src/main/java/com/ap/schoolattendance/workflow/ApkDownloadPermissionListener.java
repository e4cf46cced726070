/*
 * Handles the result of a Dexter runtime permission request made before an app update download.
 * When every permission is granted, it picks a download URL from the tagged details of the
 * activity reached through tabActivity. It then shows that activity's progress dialog and calls
 * TabTaggingActivity.downloadApk. When any permission is permanently denied, it opens the app
 * settings screen instead. The rationale callback simply lets the request go on.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * caseId selects a switch branch in both callbacks, but every branch does the same work, so any
 * value gives the same behaviour.
 */
public final class ApkDownloadPermissionListener implements MultiplePermissionsListener {
    public final int caseId;
    /**
     * Used only through its activity field, which supplies taggedDetails, progressDialog and the
     * context for dialogs and the settings screen.
     */
    public final MapsCheckClickListener tabActivity;

    public ApkDownloadPermissionListener(MapsCheckClickListener tabTaggingActivity, int caseId) {
        this.caseId = caseId;
        this.tabActivity = tabTaggingActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport permission) {
        // Fallback download location when the tagged details hold no APK URL
        String defaultApkUrl = "https://updates.example/app/CG1.6.apk";
        switch (this.caseId) {
            case 0:
                MapsCheckClickListener tabTaggingActivity = this.tabActivity;
                if (permission.areAllPermissionsGranted()) {
                    String str = defaultApkUrl;
                    String apk = tabTaggingActivity.activity.taggedDetails.getAPK();
                    TabTaggingActivity tabTaggingActivity1 = tabTaggingActivity.activity;
                    // The stored APK value wins only when it is non-null and non-empty;
                    // equalsIgnoreCase against an empty string is just an emptiness test. Example:
                    // getAPK() returning "" keeps the fallback URL, while any non-empty value
                    // replaces it.
                    if (apk != null && !tabTaggingActivity1.taggedDetails.getAPK().equalsIgnoreCase("")) {
                        str = tabTaggingActivity1.taggedDetails.getAPK();
                    }
                    // downloadApk is handed the chosen URL.
                    if (str.length() > 0) {
                        // The progress dialog is raised before downloadApk is called, so it is
                        // already on screen when the download starts.
                        tabTaggingActivity1.progressDialog.show();
                        TabTaggingActivity.downloadApk(tabTaggingActivity1, str);
                    } else {
                        tabTaggingActivity1.getString(R.string.app_name);
                        Utils.showDialogWithCallback(tabTaggingActivity1, tabTaggingActivity1.getString(R.string.unknown_error_occurred), false);
                    }
                }
                // This is not an else of the grant test, so it runs on its own check of the same
                // report and sends the user to the settings screen when any permission can no
                // longer be requested.
                if (permission.isAnyPermissionPermanentlyDenied()) {
                    TabTaggingActivity.openAppSettings(tabTaggingActivity.activity);
                    return;
                }
                return;
            // Repeats case 0 step for step with the same fields.
            default:
                MapsCheckClickListener tabTaggingActivity3 = this.tabActivity;
                if (permission.areAllPermissionsGranted()) {
                    String str2 = defaultApkUrl;
                    String apk2 = tabTaggingActivity3.activity.taggedDetails.getAPK();
                    TabTaggingActivity tabTaggingActivity4 = tabTaggingActivity3.activity;
                    if (apk2 != null && !tabTaggingActivity4.taggedDetails.getAPK().equalsIgnoreCase("")) {
                        str2 = tabTaggingActivity4.taggedDetails.getAPK();
                    }
                    if (str2.length() > 0) {
                        tabTaggingActivity4.progressDialog.show();
                        TabTaggingActivity.downloadApk(tabTaggingActivity4, str2);
                    } else {
                        tabTaggingActivity4.getString(R.string.app_name);
                        Utils.showDialogWithCallback(tabTaggingActivity4, tabTaggingActivity4.getString(R.string.unknown_error_occurred), false);
                    }
                }
                if (permission.isAnyPermissionPermanentlyDenied()) {
                    TabTaggingActivity.openAppSettings(tabTaggingActivity3.activity);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.caseId) {
            case 0:
                // Continuing without showing a rationale lets Dexter go straight on to the system
                // permission prompt.
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }
}
