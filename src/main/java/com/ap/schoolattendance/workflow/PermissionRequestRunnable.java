package com.ap.schoolattendance.workflow;

import android.os.Build;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;

public final class PermissionRequestRunnable implements Runnable {
    public final androidx.appcompat.widget.j_2 activity;

    public PermissionRequestRunnable(androidx.appcompat.widget.j_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        androidx.appcompat.widget.j_2 owner = this.activity;
        // Dismiss only while the dialog is showing and the activity is not destroyed.
        if (((LocateSchoolActivity) owner.c).progressDialog.isShowing() && !((LocateSchoolActivity) owner.c).isDestroyed()) {
            ((LocateSchoolActivity) owner.c).progressDialog.dismiss();
        }
        int SDK_INT = Build.VERSION.SDK_INT;
        FileProvider.getUriForFile((LocateSchoolActivity) owner.c, "com.ap.schoolattendance.provider", ((LocateSchoolActivity) owner.c).imageFile);
        // From API 33 storage reads need READ_MEDIA_IMAGES, so older versions request the legacy
        // storage pair; listener code 0 or 1 records which set was asked for.
        if (SDK_INT < 33) {
            Dexter.withActivity((LocateSchoolActivity) owner.c).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new LocateSchoolPermissionsListener(this, 0)).check();
        } else {
            Dexter.withActivity((LocateSchoolActivity) owner.c).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES").withListener(new LocateSchoolPermissionsListener(this, 1)).check();
        }
    }
}
