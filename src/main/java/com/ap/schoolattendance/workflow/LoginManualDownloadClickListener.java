/*
 * On tap, shows a downloading toast and requests storage permissions through Dexter. The
 * LoginPermissionListener passed in handles the result.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.Dexter;

public final class LoginManualDownloadClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginManualDownloadClickListener(LoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity= this.activity;
        Toast.makeText(activity, "User manual is downloading....", Toast.LENGTH_SHORT).show();
        // Below Android 13 (TIRAMISU), the legacy read and write external storage permissions are
        // requested; from 13 on, READ_MEDIA_IMAGES is requested instead. The 0 or 1 given to
        // LoginPermissionListener tells it which request it is answering.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(activity)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).
                    withListener(new LoginPermissionListener(this,0)).check();
        } else {
            Dexter.withActivity(activity)
                    .withPermissions(Manifest.permission.READ_MEDIA_IMAGES).
                    withListener(new LoginPermissionListener(this,1)).check();
        }

    }
}
