/*
 * Stand-in for ML Kit face detection's com.google.mlkit.vision.face.FaceDetector (not served): the
 * client the app gets from FaceDetection.getClient. Called members only.
 */
package com.google.mlkit.vision.face;

import java.io.Closeable;

public interface FaceDetector extends Closeable {
    @Override
    void close();
}
