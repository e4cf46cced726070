/*
 * On click, asks Dexter for the camera and image permissions TabletQRScan needs: below API 33 the
 * external-storage read and write permissions, from API 33 READ_MEDIA_IMAGES. PermissionsListener
 * receives this listener with code 0 or 1 to match the branch taken.
 */
package com.ap.schoolattendance.workflow;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

public final class TabletQRPermissionClickListener implements View.OnClickListener {
    public final TabletQRScan scan;

    public TabletQRPermissionClickListener(TabletQRScan scan) {
        this.scan = scan;
    }

    @Override
    public final void onClick(View view) {
        int SDK_INT = Build.VERSION.SDK_INT;
        TabletQRScan tabletQRScan = this.scan;
        if (SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(tabletQRScan).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionsListener(this, 0)).check();
        } else {
            Dexter.withActivity(tabletQRScan).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES").withListener(new PermissionsListener(this, 1)).check();
        }
    }
}
