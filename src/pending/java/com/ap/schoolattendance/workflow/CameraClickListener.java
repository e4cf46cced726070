package com.ap.schoolattendance.workflow;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.OutputStream;
import androidx.core.content.ContextCompat;

/**
 * Click handler for CameraActivity. caseId 0 switches lensFacing and then captures. Any other
 * value writes a capture to imageFile.
 */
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
                try {
                    CameraActivity cameraActivity = this.activity;
                    x.r_2 lensFacing = cameraActivity.lensFacing;
                    // When c() is 1 the field becomes r_2.b, and when it is 0 the field becomes
                    // r_2.c. Any other value, or a null lensFacing, leaves it unchanged.
                    if (lensFacing != null) {
                        // Toggle between the two cameras
                        if (lensFacing.c().intValue() == 1) {
                            cameraActivity.lensFacing = x.r_2.b;
                        } else if (cameraActivity.lensFacing.c().intValue() == 0) {
                            cameraActivity.lensFacing = x.r_2.c;
                        }
                    }
                    // takePicture runs even when lensFacing is null. Exceptions from either step
                    // are swallowed, so the click shows no error.
                    cameraActivity.takePicture();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                int defaultValue = CameraActivity.defaultValue;
                CameraActivity cameraActivity2 = this.activity;
                androidx.appcompat.widget.y_2 optionsBuilder = new androidx.appcompat.widget.y_2(cameraActivity2.imageFile);
                x.r0_2 request = new x.r0_2((File) optionsBuilder.b, (ContentResolver) optionsBuilder.c, (Uri) optionsBuilder.d,
                        (ContentValues) optionsBuilder.e, (OutputStream) optionsBuilder.f, (x.q0_2) optionsBuilder.g);
                // The capture callbacks run on the activity's main executor, and failures go to
                // CameraCaptureFailureHandler.
                cameraActivity2.cameraSelector.M(request, ContextCompat.getMainExecutor(cameraActivity2), new CameraCaptureFailureHandler(cameraActivity2));
                return;
        }
    }
}
