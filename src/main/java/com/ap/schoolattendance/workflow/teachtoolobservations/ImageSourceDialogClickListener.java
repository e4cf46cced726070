/*
 * Handles one button of the image-source dialog by starting either the in-app camera or the system
 * image picker. The result comes back through one of two launchers on the screen, which is reached
 * through the permission listener and its request task. The option is fixed at construction, and
 * the which index that Android passes is never read.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;

public final class ImageSourceDialogClickListener implements DialogInterface.OnClickListener {
    public final ImagePermissionListener permissionListener;
    public final int option;

    public ImageSourceDialogClickListener(ImagePermissionListener listener, int which) {
        this.option = which;
        this.permissionListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (option) {
            // Any option other than 0, including the 1 passed by the Capture button, opens
            // CameraActivity with back-facing and module extras; the outcome arrives at
            // captureLauncher's callback.
            default: {
                Intent intent = new Intent(
                        ((AuditQuestionFragment) permissionListener.permissionRequest.host
                                .screen).getContext(),
                        CameraActivity.class);
                intent.putExtra("CameraFacing", "back");
                intent.putExtra("WhichModule", "StudentAtt");
                ((AuditQuestionFragment) permissionListener.permissionRequest.host
                        .screen).captureLauncher.launch(intent);
                break;
            }
            case 0:
                // Option 0, from Upload Image, asks for openable content of any image type,
                // wrapped in a chooser so the user picks the app that supplies it; galleryLauncher
                // receives the chosen item.
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                Intent chooser = Intent.createChooser(i, "Select Picture");
                ((AuditQuestionFragment) permissionListener.permissionRequest.host.screen).galleryLauncher.launch(chooser);
                break;
        }// switch (option)
    }// onClicked
}
