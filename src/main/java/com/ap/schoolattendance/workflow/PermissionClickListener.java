/*
 * On a click, requests camera and image-storage permissions through the Dexter library, and picks
 * the set by Android version. Below Android 13 (TIRAMISU) it asks for read and write external
 * storage; from Android 13 on it asks for READ_MEDIA_IMAGES. Results go to
 * PermissionCheckListener, which gets this listener and mode 0 or 1 matching the branch taken.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

public final class PermissionClickListener implements View.OnClickListener {

    public final ByjusLearningProgressActivity activity;

    public PermissionClickListener(ByjusLearningProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(activity)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).withListener(new PermissionCheckListener(this, 0)).check();
        } else {
            Dexter.withActivity(activity)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES
                    ).withListener(new PermissionCheckListener(this, 1))
                    .check();
        }
    }
}
