/*
 * Starts the runtime permission check needed before taking or choosing a photo for the screen held
 * by the host. It picks the permission set by Android version and hands the result to
 * ImagePermissionListener.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.Manifest;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;

public final class PermissionRequestTask implements Runnable {
    public final androidx.appcompat.widget.PhotoCaptureTask host;

    public PermissionRequestTask(androidx.appcompat.widget.PhotoCaptureTask t) {
        this.host = t;
    }

    @Override
    public final void run() {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // getUriForFile throws if photoFile lies outside the paths configured for this provider
        // authority, which ends run before any permission is requested.
        FileProvider
                .getUriForFile(((AuditQuestionFragment) host.screen).getContext(), "com.ap.schoolattendance.provider", ((AuditQuestionFragment) host.screen).photoFile);

        // Below API 33, access to images depends on the external storage permissions and uses
        // listener mode 0; from API 33 on, images need READ_MEDIA_IMAGES and use mode 1.
        if (sdkVersion < 33) {
            Dexter.withActivity(((AuditQuestionFragment) host.screen).getActivity())
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .withListener(
                            new ImagePermissionListener(
                                    this,
                                    0
                            )
                    ).check();
        } else {
            Dexter.withActivity(((AuditQuestionFragment) host.screen).getActivity()).withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            ).withListener(
                    new ImagePermissionListener(
                            this,
                            1
                    )
            ).check();
        }
    }
}
