package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.ap.schoolattendance.R;
import android.app.Activity;

public final class CameraCaptureFailureHandler implements ImageCapture.OnImageSavedCallback {
    public final CameraActivity activity;

    public CameraCaptureFailureHandler(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    /**
     * Shows a short toast, then returns RESULT_CANCELED with an empty intent. The result must be
     * set before finish() for the caller to receive it.
     */
    public final void onCaptureFailed() {
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.image_capture_failed), Toast.LENGTH_SHORT).show();
        this.activity.setResult(Activity.RESULT_CANCELED, new Intent());
        this.activity.finish();
    }

    /** The picture is in the screen's image file: its uri goes back to the caller, which reads the picture from it. */
    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults results) {
        this.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(this.activity.imageFile)));
        this.activity.finish();
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        onCaptureFailed();
    }
}
