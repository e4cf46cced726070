/*
 * On click, asks through Dexter for the camera plus the image-access permissions that suit the
 * device's Android version, and hands the result to a BarcodePermissionListener.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

public final class PermissionRequestClickListener  implements View.OnClickListener {

    public final StudentMobileNoCaptureActivity activity;

    public PermissionRequestClickListener(StudentMobileNoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int buildVersionSDKInt = Build.VERSION.SDK_INT;
        // Below Android 13 (TIRAMISU) the broad storage permissions apply; from 13 on
        // READ_MEDIA_IMAGES takes their place, and the listener's mode, 0 or 1, tells it which set
        // was requested.
        if (buildVersionSDKInt < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new BarcodePermissionListener(this, 0))
                .check();
        } else {
            Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                .withListener(new BarcodePermissionListener(this, 1))
                .check();
        }
    }
}
