/*
 * Runs one of two camera button actions on a single CameraActivity, chosen by caseId. Case 0
 * switches lensFacing between the default front and back cameras and then calls the activity's own
 * takePicture. Any other value writes a still image to the activity's imageFile through the
 * takePicture of its cameraSelector, and reports the outcome through CameraCaptureFailureHandler.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

public final class CameraClickListener implements View.OnClickListener {
    public final int caseId;
    public final CameraActivity activity;

    public CameraClickListener(CameraActivity cameraActivity, int caseId) {
        this.caseId = caseId;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // Any exception in the toggle or capture is swallowed. For example, if
                // getLensFacing() returns null, intValue() throws and the click ends without a
                // picture.
                try {
                    CameraActivity cameraActivity = this.activity;
                    CameraSelector lensFacing = cameraActivity.lensFacing;
                    if (lensFacing != null) {
                        // Toggle between the two cameras
                        if (lensFacing.getLensFacing().intValue() == 1) {
                            cameraActivity.lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
                        } else if (cameraActivity.lensFacing.getLensFacing().intValue() == 0) {
                            cameraActivity.lensFacing = CameraSelector.DEFAULT_BACK_CAMERA;
                        }
                    }
                    cameraActivity.takePicture();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                int defaultValue = CameraActivity.defaultValue;
                CameraActivity cameraActivity2 = this.activity;
                // The output options point at the activity's imageFile, so each capture writes to
                // that same file.
                ImageCapture.OutputFileOptions.Builder optionsBuilder = new ImageCapture.OutputFileOptions.Builder(cameraActivity2.imageFile);
                ImageCapture.OutputFileOptions request = optionsBuilder.build();
                // The main-thread executor makes the capture callbacks run on the UI thread.
                // Unlike case 0, there is no try here, so an exception from this call leaves
                // onClick.
                cameraActivity2.cameraSelector.takePicture(request, ContextCompat.getMainExecutor(cameraActivity2), new CameraCaptureFailureHandler(cameraActivity2));
                return;
        }
    }
}
