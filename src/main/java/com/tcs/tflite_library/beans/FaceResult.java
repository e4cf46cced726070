/*
 * Pairs a full image bitmap with the face cropped from it.
 */
package com.tcs.tflite_library.beans;

import android.graphics.Bitmap;

public final class FaceResult {

    public Bitmap fullImage;
    public Bitmap croppedFace;
}
