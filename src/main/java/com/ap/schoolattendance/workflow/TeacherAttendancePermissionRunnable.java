/*
 * Closes the teacher attendance screen's progress dialog and then asks for camera and storage or
 * media permissions through Dexter. The screen is taken from the holder and cast to
 * TeacherAttendanceActivityNew on every use. A FileProvider content URI is built for its photoFile
 * before the request. The request results go to a TeacherAttendancePermissionsListener that
 * receives this runnable and a mode number.
 */
package com.ap.schoolattendance.workflow;

import android.os.Build;

import androidx.appcompat.widget.PhotoCaptureTask;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;

public final class TeacherAttendancePermissionRunnable implements Runnable {
    public final PhotoCaptureTask holder;

    public TeacherAttendancePermissionRunnable(PhotoCaptureTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PhotoCaptureTask holder = this.holder;
        // progressDialog is dereferenced without a null check, so it must exist before this runs.
        if (((TeacherAttendanceActivityNew) holder.screen).progressDialog.isShowing()
                && !((TeacherAttendanceActivityNew) holder.screen).isDestroyed()) {
            ((TeacherAttendanceActivityNew) holder.screen).progressDialog.dismiss();
        }

        int currentapiVersion = Build.VERSION.SDK_INT;
        // getUriForFile throws IllegalArgumentException if the authority has no matching provider
        // or photoFile lies outside its configured paths.
        FileProvider.getUriForFile((TeacherAttendanceActivityNew) holder.screen, "com.ap.schoolattendance.provider",
                ((TeacherAttendanceActivityNew) holder.screen).photoFile);

        // Below API 33 the request covers the camera and both storage permissions with listener
        // mode 0. From API 33 on it covers the camera and READ_MEDIA_IMAGES with mode 1.
        if (currentapiVersion < 33) {
            Dexter.withActivity((TeacherAttendanceActivityNew) holder.screen)
                    .withPermissions((new String[]{"android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"}))
                    .withListener(new TeacherAttendancePermissionsListener(this, 0))
                    .check();
        } else {
            Dexter.withActivity((TeacherAttendanceActivityNew) holder.screen)
                    .withPermissions((new String[]{
                            "android.permission.CAMERA",
                            "android.permission.READ_MEDIA_IMAGES"}))
                    .withListener(new TeacherAttendancePermissionsListener(this, 1))
                    .check();
        }
    }
}
