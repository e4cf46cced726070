/*
 * Stand-in for TensorFlow Lite's GPU compatibility list (org.tensorflow.lite.gpu.CompatibilityList, of
 * tensorflow-lite-gpu, whose check is native and can't run on the JVM). This device has no GPU delegate,
 * so the models run on the CPU. Called members only.
 */
package org.tensorflow.lite.gpu;

public class CompatibilityList {
    public boolean isDelegateSupportedOnThisDevice() {
        return false;
    }
}
