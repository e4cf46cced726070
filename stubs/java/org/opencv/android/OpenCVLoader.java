package org.opencv.android;

/**
 * Stand-in for OpenCV's Android loader (org.opencv:opencv, whose native library is an Android build
 * that cannot load on the JVM). The one member the app calls loads instead the desktop build of the
 * same OpenCV (org.openpnp:opencv, with its natives for Linux on x86 and Arm), whose org.opencv
 * classes the app then uses.
 */
public final class OpenCVLoader {
    private OpenCVLoader() {
    }

    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
