package com.tcs.tflite_library.utils;

import android.graphics.Bitmap;

/**
 * Holds one face: the source bitmap, its crop, and results filled in later.
 */
public final class FaceImage {
    public final Bitmap originalBp;
    public Bitmap croppedBp;
    /**
     * Boxed, so it may be null until a result is set.
     */
    public Boolean isReal;
    public String cropErrMsg;
    public Boolean cropResult;
    /** Set by the mask check: true when the face wears no mask. */
    public Boolean noMask;
    /**
     * Stays null until embeddings are computed and assigned.
     */
    public float[] faceEmbeddings;

    public FaceImage(Bitmap originalBp, Bitmap croppedBp, Boolean isReal) {
        this.originalBp = originalBp;
        this.croppedBp = croppedBp;
        this.isReal = isReal;
    }
}
