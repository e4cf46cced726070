/*
 * Stand-in for ML Kit face detection's com.google.mlkit.vision.face.FaceDetectorOptions (ML Kit face
 * detection is not served): takes the settings in the order the app's callers give them (landmark,
 * contour, classification and performance modes, tracking, smallest face size, executor) and keeps
 * the two the stand-in detector uses. Called members only.
 */
package com.google.mlkit.vision.face;

import java.util.concurrent.Executor;

public class FaceDetectorOptions {
    public static final int CLASSIFICATION_MODE_ALL = 2;

    public final int classificationMode;
    public final float minFaceSize;

    public FaceDetectorOptions(int landmarkMode, int contourMode, int classificationMode, int performanceMode,
                               boolean trackingEnabled, float minFaceSize, Executor executor) {
        this.classificationMode = classificationMode;
        this.minFaceSize = minFaceSize;
    }
}
