package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.view.OrientationEventListener;


import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.workflow.student.BulkStudentCameraActivity;

/**
 * The mode decides which activity type the host is cast to: 0 is CameraActivity, 1 is
 * CameraActivityWithAntiSpoofing, 3 is BulkStudentCameraActivity, and anything else is
 * ScannedBarcodeActivity. A mismatch throws ClassCastException on the first orientation event.
 */
public final class CameraOrientationListener extends OrientationEventListener {

    public final int mode;
    public final AppCompatActivity host;

    public CameraOrientationListener(AppCompatActivity activity, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        int mode = this.mode;
        AppCompatActivity activity = this.host;
        // device orientation in degrees mapped to a rotation value 0..3
        int rotation = rotationOf(orientation);
        switch (mode) {
            case 0:
                ((CameraActivity) activity).cameraSelector.setTargetRotation(rotation);
                return;
            case 1:
                // Stored in frameCount so both controllers receive the same value.
                CameraActivityWithAntiSpoofing cameraActivityWithAntiSpoofing = (CameraActivityWithAntiSpoofing) activity;
                cameraActivityWithAntiSpoofing.frameCount = rotation;
                ImageCapture rotationController = cameraActivityWithAntiSpoofing.cameraSelector;
                // Either controller may be null, and a null one is skipped.
                if (rotationController != null) {
                    rotationController.setTargetRotation(cameraActivityWithAntiSpoofing.frameCount);
                }
                ImageAnalysis previewController = cameraActivityWithAntiSpoofing.imageAnalysis;
                if (previewController != null) {
                    previewController.setTargetRotation(cameraActivityWithAntiSpoofing.frameCount);
                    return;
                }
                return;
            case 3: {
                // Kept as the bulk camera's rotation and given to its capture and analysis once
                // they are bound.
                BulkStudentCameraActivity bulkCamera = (BulkStudentCameraActivity) activity;
                bulkCamera.rotation = rotation;
                if (bulkCamera.imageCapture != null) {
                    bulkCamera.imageCapture.setTargetRotation(rotation);
                }
                if (bulkCamera.imageAnalysis != null) {
                    bulkCamera.imageAnalysis.setTargetRotation(rotation);
                }
                return;
            }
            default:
                ((ScannedBarcodeActivity) activity).imageAnalysis.setTargetRotation(rotation);
                return;
        }
    }

    /**
     * The rotation every mode gives the camera. Worked values: 90 gives 3, 180
     * gives 2, 270 keeps 1, and 10, 350 or -1 (ORIENTATION_UNKNOWN, reported when the device lies
     * close to flat) give 0.
     */
    private static int rotationOf(int orientation) {
        if (orientation >= 45 && orientation < 135) {
            return 3;
        } else if (orientation >= 135 && orientation < 225) {
            return 2;
        } else if (orientation < 225 || orientation >= 315) {
            return 0;
        }
        return 1;
    }
}
