/*
 * Stand-in for ML Kit face detection's com.google.mlkit.vision.face.Face (not served): one face the
 * stand-in detector found, with the members the app reads (the head angles as fields, as the app's
 * code reads them, and the eye and smile probabilities, null unless classification was asked for).
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    public final Rect boundingBox;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final Float smilingProbability;

    public Face(Rect boundingBox, float rotationX, float rotationY, float rotationZ,
                Float leftEyeOpenProbability, Float rightEyeOpenProbability, Float smilingProbability) {
        this.boundingBox = boundingBox;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smilingProbability = smilingProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }
}
