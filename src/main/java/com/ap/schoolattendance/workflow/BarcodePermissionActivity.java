package com.ap.schoolattendance.workflow;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

/**
 * The tablet serial field's click on the student mobile number dialog: asks through Dexter for the
 * camera and the storage permissions of the running Android version, then TabSerialScanPermissionListener
 * starts the barcode scanner (0 for the legacy set, 1 from API 33).
 */
public final class BarcodePermissionActivity implements View.OnClickListener {
    public final StudentMobileNoCaptureActivity activity;

    public BarcodePermissionActivity(StudentMobileNoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DexterBuilder.MultiPermissionListener multiPermissionListener;
        TabSerialScanPermissionListener listener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            multiPermissionListener = Dexter.withActivity(this.activity).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            listener = new TabSerialScanPermissionListener(this, 0);
        } else {
            multiPermissionListener = Dexter.withActivity(this.activity).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
            listener = new TabSerialScanPermissionListener(this, 1);
        }
        multiPermissionListener.withListener(listener).check();
    }
}
