/*
 * Collects the outcome of processing one image: the cropped faces, an overall message, three pass
 * flags and the image size. toString prints each face through its own toString but omits the width
 * and height.
 */
package com.tcs.tflite_library.beans;

import java.util.ArrayList;

public final class AIResult {

    public ArrayList<AIFace> croppedFaces;
    public String message;
    public boolean cropResult;
    public boolean validFaces;
    public boolean realFaces;
    public int imageWidth;
    public int imageHeight;

    @Override
    public String toString() {
        return "AIResult{" +
                "croppedFaces=" + croppedFaces +
                ", message='" + message + '\'' +
                ", cropResult=" + cropResult +
                ", validFaces=" + validFaces +
                ", realFaces=" + realFaces +
                '}';
    }
}
