/*
 * Click handler that requests the permissions needed by the OMR capture screen through Dexter. The
 * permission set depends on the Android version. The result goes to a PermissionsResultListener
 * that holds this click listener and a mode number telling it which set was requested.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

public final class OMRCameraPermissionClickListener implements View.OnClickListener
{
    public final OMRCapturingActivity activity;

    public OMRCameraPermissionClickListener(OMRCapturingActivity activity)
    {
        super();

        this.activity= activity;
    }

    @Override
    public void onClick(View v)
    {
        DexterBuilder.MultiPermissionListener listener;
        OMRCapturingActivity ac1;
        PermissionsResultListener permissionListener;
        // Android 13 (TIRAMISU) replaced broad storage access with READ_MEDIA_IMAGES. Older
        // versions ask for read and write external storage with mode 0, while 13 and later ask for
        // media images with mode 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            ac1= activity;

            listener= Dexter.withActivity(ac1)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            permissionListener= new PermissionsResultListener(
                    this,
                    0x0);
        }
        else {
            ac1= activity;

            listener= Dexter.withActivity(ac1)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);

            permissionListener= new PermissionsResultListener(
                    this,
                    0x1);
        }

        // check() starts the request; the result arrives in the listener chosen above.
        listener.withListener(permissionListener)
                .check();
    }
}
