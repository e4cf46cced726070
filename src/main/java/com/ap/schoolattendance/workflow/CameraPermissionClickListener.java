/*
 * Asks for camera and image-storage permissions through Dexter on click, with the permission set
 * chosen by Android version. Below API 33 it asks for camera plus read and write external storage,
 * and from 33 on for camera plus READ_MEDIA_IMAGES. The result goes to a BarcodePermissionListener
 * whose type, 0 or 1, records which set was requested.
 */
package com.ap.schoolattendance.workflow;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final StudentMobileNoCaptureActivity activity;

    public CameraPermissionClickListener(StudentMobileNoCaptureActivity studentMobileNoCaptureActivity) {
        this.activity = studentMobileNoCaptureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DexterBuilder.MultiPermissionListener multiPermissionListener;
        BarcodePermissionListener barcodePermissionListener;
        // READ_MEDIA_IMAGES exists only from API 33, where it takes over image access from the
        // broad external-storage permissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            multiPermissionListener = Dexter.withActivity(this.activity).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            barcodePermissionListener = new BarcodePermissionListener(this, 0);
        } else {
            multiPermissionListener = Dexter.withActivity(this.activity).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
            barcodePermissionListener = new BarcodePermissionListener(this, 1);
        }
        // check() starts the request, and the outcome arrives later on the listener's callbacks.
        multiPermissionListener.withListener(barcodePermissionListener).check();
    }
}
