/*
 * Runs on the capture screen once its work is ready: it closes the progress dialog if it is still
 * open, resolves a content URI for the screen's image file through the app's FileProvider, and
 * then asks Dexter for the camera and storage permissions the running Android version needs.
 * Results go to a CameraPermissionListener whose second argument, 0 or 1, tells which permission
 * set was requested.
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.widget.PhotoCaptureTask;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;

import java.io.File;

public final class CameraPermissionRequester implements Runnable {

    public final PhotoCaptureTask host;

    public CameraPermissionRequester(PhotoCaptureTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The dismiss is skipped once the activity is destroyed, because its window no longer
        // exists.
        if (((CaptureTeacher) this.host.screen).progressDialog.isShowing() && !((CaptureTeacher) this.host.screen).isDestroyed()) {
            ((CaptureTeacher) this.host.screen).progressDialog.dismiss();
        }
        // Below Android 13 the broad external storage permissions are requested. From Android 13
        // on, READ_MEDIA_IMAGES is requested instead, since the platform replaced those
        // permissions with per-media ones.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Context context = (CaptureTeacher) this.host.screen;
            String authority = "com.ap.schoolattendance.provider";
            File file = ((CaptureTeacher) this.host.screen).imageFile;
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths, which stops the request before any permission prompt.
            FileProvider.getUriForFile(context, authority, file);
            Dexter.withActivity((CaptureTeacher) this.host.screen).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new CameraPermissionListener(this, 0)).check();
            return;
        }
        Context context2 = (CaptureTeacher) this.host.screen;
        String authority2 = "com.ap.schoolattendance.provider";
        File file2 = ((CaptureTeacher) this.host.screen).imageFile;
        FileProvider.getUriForFile(context2, authority2, file2);
        Dexter.withActivity((CaptureTeacher) this.host.screen).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES").withListener(new CameraPermissionListener(this, 1)).check();
    }
}
