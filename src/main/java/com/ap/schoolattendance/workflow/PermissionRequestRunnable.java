/*
 * Runs for a PhotoCaptureTask whose screen is a LocateSchoolActivity: it closes that activity's
 * progress dialog, builds a content URI for its imageFile, then asks Dexter for camera and image
 * permissions. LocateSchoolPermissionsListener receives this runnable and code 0 or 1 to tell the
 * two permission sets apart.
 */
package com.ap.schoolattendance.workflow;

import android.os.Build;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;

public final class PermissionRequestRunnable implements Runnable {
    public final androidx.appcompat.widget.PhotoCaptureTask activity;

    public PermissionRequestRunnable(androidx.appcompat.widget.PhotoCaptureTask activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        androidx.appcompat.widget.PhotoCaptureTask owner = this.activity;
        // Dismissed only when showing and the activity is not destroyed.
        if (((LocateSchoolActivity) owner.screen).progressDialog.isShowing() && !((LocateSchoolActivity) owner.screen).isDestroyed()) {
            ((LocateSchoolActivity) owner.screen).progressDialog.dismiss();
        }
        int SDK_INT = Build.VERSION.SDK_INT;
        FileProvider.getUriForFile((LocateSchoolActivity) owner.screen, "com.ap.schoolattendance.provider", ((LocateSchoolActivity) owner.screen).imageFile);
        // Below API 33 external-storage read and write are requested; from 33, READ_MEDIA_IMAGES
        // replaces them.
        if (SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity((LocateSchoolActivity) owner.screen).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new LocateSchoolPermissionsListener(this, 0)).check();
        } else {
            Dexter.withActivity((LocateSchoolActivity) owner.screen).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES").withListener(new LocateSchoolPermissionsListener(this, 1)).check();
        }
    }
}
