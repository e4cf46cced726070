/*
 * Receives the result of a Dexter multi-permission check started by PermissionRequestTask. When
 * every permission is granted, it shows a dialog that lets the user capture a photo or upload an
 * image for the screen held by that task. The mode set at construction picks which dialog click
 * listener handles the buttons. In both cases the positive button passes option 1 (camera) and the
 * negative button passes option 0 (gallery). If any permission was permanently denied, the app
 * settings screen is opened, because the system will not prompt again.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class ImagePermissionListener implements MultiplePermissionsListener {
    public final PermissionRequestTask permissionRequest;
    /**
     * PermissionRequestTask passes 0 for the set of storage permissions used below API 33 and 1
     * for the media-images set; any value other than 0 takes the same path as 1.
     */
    public final int mode;

    public ImagePermissionListener(PermissionRequestTask request, int which) {
        this.mode = which;
        this.permissionRequest = request;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Mode 0 routes to handleLegacy, which uses PictureChoiceClickListener; every other mode
        // falls to the default branch, which uses ImageSourceDialogClickListener.
        switch (mode) {
            default:
                handleArtStorage(report);
                break;

            case 0:
                handleLegacy(report);
                break;
        }
    }

    private void handleLegacy(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            AlertDialog.Builder alertbuilder = new
                    AlertDialog.Builder(((AuditQuestionFragment) permissionRequest.host.screen).getContext());
            alertbuilder.setTitle(((AuditQuestionFragment) permissionRequest.host.screen).getString(R.string.app_name));
            alertbuilder.setMessage("Please select an option");

            alertbuilder.setPositiveButton("Capture", new PictureChoiceClickListener(ImagePermissionListener.this, 1));

            alertbuilder.setNegativeButton("Upload Image", new PictureChoiceClickListener(ImagePermissionListener.this, 0));

            // Being cancelable, the dialog can be dismissed with the back button without launching
            // either the camera or the picker.
            alertbuilder.setCancelable(true);
            alertbuilder.show();
        }
        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            // This check is separate from the one above; a report with a permanent denial cannot
            // have all permissions granted, so in that case only the settings screen appears.
            AuditQuestionFragment.openAppSettings((AuditQuestionFragment) permissionRequest.host.screen);
        }
    }

    private void handleArtStorage(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            AlertDialog.Builder alertbuilder = new
                    AlertDialog.Builder(((AuditQuestionFragment) permissionRequest.host.screen).getContext());
            alertbuilder.setTitle(((AuditQuestionFragment) permissionRequest.host.screen).getString(R.string.app_name));
            alertbuilder.setMessage("Please select an option");

            alertbuilder.setPositiveButton("Capture", new ImageSourceDialogClickListener(ImagePermissionListener.this, 1));

            alertbuilder.setNegativeButton("Upload Image", new ImageSourceDialogClickListener(ImagePermissionListener.this, 0));

            alertbuilder.setCancelable(true);
            alertbuilder.show();
        }
        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            AuditQuestionFragment.openAppSettings((AuditQuestionFragment) permissionRequest.host.screen);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> permissions, PermissionToken token) {
        // Both branches continue the request, so the system prompt appears again without any
        // explanation from the app. Dexter needs the token to be continued or cancelled before the
        // check can finish.
        switch (mode) {
            case 1:
                token.continuePermissionRequest();
                break;

            default:
                token.continuePermissionRequest();
                break;
        }
    }
}
