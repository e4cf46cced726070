/*
 * Takes Dexter's multi-permission result for the camera request made by CRPPermissionRunnable, and
 * both modes behave the same. Rationale prompts are passed over by continuing the request. A full
 * grant launches CameraActivityWithAntiSpoofing through the activity's cameraLauncher, whose
 * result comes back to CRPResponseHandler.onActivityResult, and a permanent denial opens the app's
 * settings page. The activity is reached through the runnable's PhotoAndQrTask target, cast to
 * CRPStudentRegistrationActivity.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import app.hubs.PhotoAndQrTask;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class CRPPermissionListener implements MultiplePermissionsListener {
  private final CRPPermissionRunnable runnable;
  private final int classId;

  public CRPPermissionListener(CRPPermissionRunnable runnable, int classId) {
    this.classId = classId;
    this.runnable = runnable;
  }

  @Override
  public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
    switch (classId) {
      case 0:
        // Continuing lets the system permission dialog appear without an in-app rationale first.
        token.continuePermissionRequest();
        break;
      default:
        token.continuePermissionRequest();
        break;
    }
  }

  @Override
  public final void onPermissionsChecked(MultiplePermissionsReport report) {
    switch (classId) {
      case 0:
        // The grant and permanent-denial checks below are independent. A partial grant with no
        // permanent denial neither launches the camera nor opens settings.
        PhotoAndQrTask wrapper = runnable.wrapper;
        // check if all permissions are granted

        if (report.areAllPermissionsGranted()) {
          Intent cameraIntent = new Intent((CRPStudentRegistrationActivity) wrapper.target, CameraActivityWithAntiSpoofing.class);

          // file1 is the DCIM file chosen in handlePhotoButton. The camera is asked to face back
          // and is told the module "Reg".
          cameraIntent.putExtra("file", ((CRPStudentRegistrationActivity) wrapper.target).file1);
          cameraIntent.putExtra("CameraFacing", "back");
          cameraIntent.putExtra("WhichModule", "Reg");
          ((CRPStudentRegistrationActivity) wrapper.target).cameraLauncher.launch(cameraIntent);
        }
        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
          // permission is denied permanently, navigate user to app settings
          ((CRPStudentRegistrationActivity) wrapper.target).openSettings();
        }
        break;
      default:
        // Mode 1 comes from the TIRAMISU branch of CRPPermissionRunnable and repeats case 0.
        PhotoAndQrTask wrapper2 = runnable.wrapper;
        // check if all permissions are granted

        if (report.areAllPermissionsGranted()) {
          Intent cameraIntent = new Intent((CRPStudentRegistrationActivity) wrapper2.target, CameraActivityWithAntiSpoofing.class);

          cameraIntent.putExtra("file", ((CRPStudentRegistrationActivity) wrapper2.target).file1);
          cameraIntent.putExtra("CameraFacing", "back");
          cameraIntent.putExtra("WhichModule", "Reg");
          ((CRPStudentRegistrationActivity) wrapper2.target).cameraLauncher.launch(cameraIntent);
        }
        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
          // permission is denied permanently, navigate user to app settings
          ((CRPStudentRegistrationActivity) wrapper2.target).openSettings();
        }
        break;
    }
  }
}
