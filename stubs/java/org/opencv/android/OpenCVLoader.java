package org.opencv.android;

/**
 * Stand-in for OpenCV's loader (org.opencv:opencv), whose native library is an Android build that
 * cannot load on the JVM. Only the member the app calls: there is nothing native to load here, so
 * initialisation always succeeds.
 */
public final class OpenCVLoader {
    private OpenCVLoader() {
    }

    public static boolean initDebug() {
        return true;
    }
}
