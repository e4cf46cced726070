/*
 * On click, checks whether the Google Maps package is installed. If it is, it shows a one-button
 * dialog asking the user to uninstall it and stops there. Otherwise it requests storage or media
 * permissions through Dexter and passes the result to an ApkDownloadPermissionListener. Below API
 * 33 it asks for read and write external storage with listener type 0, and from 33 on for
 * READ_MEDIA_IMAGES with type 1.
 */
package com.ap.schoolattendance.workflow;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.ap.schoolattendance.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

public final class MapsCheckClickListener implements View.OnClickListener {
    public final TabTaggingActivity activity;

    public MapsCheckClickListener(TabTaggingActivity tabTaggingActivity) {
        this.activity = tabTaggingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean mapsInstalled;
        DexterBuilder.MultiPermissionListener multiPermissionListener;
        ApkDownloadPermissionListener applicationStatusPermissionListener;
        PackageManager packageManager = this.activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package isn't installed, and
            // that is the only way the flag becomes false.
            packageManager.getPackageInfo("com.google.android.apps.maps", 1);
            mapsInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            mapsInstalled = false;
        }
        if (mapsInstalled) {
            TabTaggingActivity tabTaggingActivity = this.activity;
            tabTaggingActivity.getResources().getString(R.string.app_name);
            // Passing false means the dialog's button only closes the dialog and leaves this
            // screen open.
            DialogUtils.showDialog(tabTaggingActivity, "Application installed on this device.Please uninstall", false);
            return;
        }
        // READ_MEDIA_IMAGES exists only from API 33, where it replaces the external-storage
        // permissions for images.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            multiPermissionListener = Dexter.withActivity(this.activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            applicationStatusPermissionListener = new ApkDownloadPermissionListener(this, 0);
        } else {
            multiPermissionListener = Dexter.withActivity(this.activity).withPermissions("android.permission.READ_MEDIA_IMAGES");
            applicationStatusPermissionListener = new ApkDownloadPermissionListener(this, 1);
        }
        multiPermissionListener.withListener(applicationStatusPermissionListener).check();
    }
}
