/*
 * Closes the registration activity's progress dialog, then asks Dexter for camera and
 * image-storage permissions, choosing the permission set by Android version. The activity is the
 * target of the held PhotoAndQrTask, and the listener is given this runnable so it can reach the
 * same activity.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.os.Build;

import androidx.core.content.FileProvider;
import app.hubs.PhotoAndQrTask;

import com.karumi.dexter.Dexter;

public final class CRPPermissionRunnable implements Runnable {
  public final PhotoAndQrTask wrapper;

  public CRPPermissionRunnable(PhotoAndQrTask wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public final void run() {
    PhotoAndQrTask wrapper2 = wrapper;
    CRPStudentRegistrationActivity activity = (CRPStudentRegistrationActivity) wrapper2.target;
    // Skips the dismissal once the activity is destroyed.
    if (activity.Asyncdialog.isShowing() && !activity.isDestroyed()) {
      activity.Asyncdialog.dismiss();
    }
    int currentapiVersion = Build.VERSION.SDK_INT;
    FileProvider.getUriForFile(activity, "com.ap.schoolattendance.provider", activity.file1);
    // Below API 33 (TIRAMISU) the legacy storage permissions are requested; from 33 on,
    // READ_MEDIA_IMAGES replaces them. The listener mode records which branch ran.
    if (currentapiVersion < Build.VERSION_CODES.TIRAMISU) {
      Dexter.withActivity(activity).withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new CRPPermissionListener(this, 0)).check();
    } else {
      Dexter.withActivity(activity).withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES).withListener(new CRPPermissionListener(this, 1)).check();
    }
  }
}
