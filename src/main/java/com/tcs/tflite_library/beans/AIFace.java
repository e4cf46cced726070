/*
 * Holds one detected face: a status message, validity and liveness flags, its bounding box, its
 * embedding vector and its cropped bitmap. toString leaves out the embeddings and the bitmap.
 */
package com.tcs.tflite_library.beans;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class AIFace {

    public String message;
    public boolean isValid;
    public boolean isReal;
    public Rect boundingBox;
    public float[] faceEmbeddings;
    public Bitmap croppedBp;

    @Override
    public String toString() {
        return "AIFace{" +
                "message='" + message + '\'' +
                ", isValid=" + isValid +
                ", isReal=" + isReal +
                ", boundingBox=" + boundingBox +
                '}';
    }
}
