/*
 * Stand-in for ML Kit face detection's com.google.mlkit.vision.face.FaceDetection (not served): hands
 * out the stand-in detector (internal.FaceDetectorImpl). Called members only.
 */
package com.google.mlkit.vision.face;

import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetectorImpl(options);
    }
}
