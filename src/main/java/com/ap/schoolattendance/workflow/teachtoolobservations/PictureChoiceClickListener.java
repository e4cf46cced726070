/*
 * Turns a press in the image-choice dialog into either a camera capture or a gallery pick. Both
 * are launched through result launchers on the screen, which is reached through the permission
 * listener and its request task. The option set at construction decides the branch; the dialog and
 * button index that Android passes are not used to choose.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.CameraActivity;

public final class PictureChoiceClickListener implements DialogInterface.OnClickListener {
    public final ImagePermissionListener permissionListener;
    public final int option;

    public PictureChoiceClickListener(ImagePermissionListener listener, int which) {
        this.option = which;
        this.permissionListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Option 0, from the Upload Image button, opens the picker; every other value, including
        // the 1 from Capture, opens the back-facing camera through captureLauncher.
        switch (option) {
            default:
                onClickHandler(dialog);
                break;

            case 0:
                onClickHandler2(dialog);
                break;
        }
    }

    private void onClickHandler(DialogInterface dialog) {
        Intent intent = new Intent(
                ((AuditQuestionFragment) permissionListener.permissionRequest.host
                        .screen).getContext(),
                CameraActivity.class);
        intent.putExtra("CameraFacing", "back");
        intent.putExtra("WhichModule", "StudentAtt");
        ((AuditQuestionFragment) permissionListener.permissionRequest.host
                .screen).captureLauncher.launch(intent);
    }

    private void onClickHandler2(DialogInterface dialog) {
        // GET_CONTENT with the openable category limits the choices to items that can be opened as
        // streams; the chooser lets the user pick the source app, and galleryLauncher receives the
        // result.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooser = Intent.createChooser(i, "Select Picture");
        ((AuditQuestionFragment) permissionListener.permissionRequest.host.screen).galleryLauncher.launch(chooser);
    }
}
