package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.widget.Toast;

import com.ap.schoolattendance.R;

public final class CameraCaptureFailureHandler {
    public final CameraActivity activity;

    public CameraCaptureFailureHandler(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    /**
     * Shows a short toast, then returns RESULT_CANCELED (0) with an empty intent. The result must
     * be set before finish() for the caller to receive it.
     */
    public final void onCaptureFailed() {
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.image_capture_failed), 0).show();
        this.activity.setResult(0, new Intent());
        this.activity.finish();
    }
}
