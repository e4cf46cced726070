package com.ap.schoolattendance.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads back a captured picture at a size fit for upload.
 */
public final class HandleCropUtils {

    /**
     * Decodes file sub-sampled by sampleSize and scales it down so that its longer side is at most
     * maxSide pixels. Null when the file does not decode as an image.
     */
    public static Bitmap getScaledBitmap(File file, int sampleSize, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int longerSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longerSide <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longerSide;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
