/*
 * Converts camera and gallery images to and from Base64 JPEG text and stamps a date and a
 * latitude/longitude caption onto photos. Each method is static and independent. A typical path is
 * ImageProxy to Bitmap, then addOverlayToBitmap, then encodeImageBitmapToBase64 for storage.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.media.session.AppHelpers;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import androidx.camera.core.ImageProxy;

public final class ImageFunctions {

    /**
     * Returns null when decoding fails. Base64.decode throws on malformed input and is caught
     * below. BitmapFactory returns null without throwing when the bytes are not an image.
     */
    public static  Bitmap base64ToBitmap(String base64Str)
    {
        Bitmap bitmap;
        try {
            byte[] decodedBytes = Base64.decode(base64Str,Base64.DEFAULT );
            bitmap = BitmapFactory.decodeStream( new ByteArrayInputStream(decodedBytes));
            return  bitmap;
        }catch (Exception ex)
        {
            Log.e("errrrrrrbase64ToBitmap",ex.toString());
        }

        return null;
    }

    public static String encodeImageBitmapToBase64(Bitmap bitmap) {
        try {
            // The image is always scaled to exactly 480x320, whatever its aspect ratio. Portrait
            // photos are therefore squeezed.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 480, 320, true);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG quality 25 trades detail for a short Base64 string.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e("errrrrrr", e.toString());
        }
        // An empty string, not null, signals failure, so callers must test for "".
        return "";
    }

    public static  Bitmap addOverlayToBitmap(Bitmap bitmap, double lat, double lon) {
        Log.i("","addOverlayToBitmap: " + bitmap.getWidth() + " , " + bitmap.getHeight());

        // Canvas can only draw on a mutable bitmap, so the input is copied first. The caller's
        // bitmap is left unchanged.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.RED);
        // The text size is 10 pixels, so the caption size is fixed in bitmap pixels and does not
        // scale with image resolution.
        textPaint.setTextSize(10f);

        Typeface storedFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        textPaint.setTypeface(storedFont);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setLinearText(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        SimpleDateFormat dateformat = new SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.getDefault());
        String dateText = AppHelpers.formatNow(dateformat);
        // "%.5f" prints coordinates with five decimals, and the pattern is applied using the
        // default locale's decimal separator.
        String latText = String.format("Latitude : %.5f", Arrays.copyOf(new Object[]{lat}, 1));
        String lonText = String.format("Longitude : %.5f", Arrays.copyOf(new Object[]{lon}, 1));
        String latLonText =  AppHelpers.concat(latText, ", "  ,lonText);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float dateTextWidth = textPaint.measureText(dateText);
        float padding = 3f;

        float dateBackgroundHeight = textHeight + (2 * padding);
        // Right-aligns the date box at the top edge. For a 480-wide bitmap and a 90-pixel date,
        // left = 480 - 90 - 12 = 378 and right = 477. The value is clamped at 0 when the text is
        // wider than the image.
        float dateLeft = Math.max(0f, bitmap.getWidth() - dateTextWidth - (4 * padding));
        float dateTop = padding;
        RectF dateBackgroundRect = new RectF(dateLeft, dateTop, bitmap.getWidth() - padding, dateTop + dateBackgroundHeight);
        canvas.drawRect(dateBackgroundRect, backgroundPaint);
        // ascent is negative, so top + 2 - ascent places the baseline below the box top, leaving
        // room for the glyphs.
        canvas.drawText(dateText, dateBackgroundRect.left + 2f, dateBackgroundRect.top + 2f - metrics.ascent, textPaint);

        float bottomMargin = padding;

        float latLonWidth = textPaint.measureText(latLonText);
        float latLonBackgroundWidth = latLonWidth + (2 * padding);
        float latLonBackgroundHeight = textHeight + (2 * padding);
        // For a 480x320 bitmap and 200-pixel text, the box spans x 274 to 477. It spans y 320 -
        // (textHeight + 6) to 317.
        float latLonLeft = bitmap.getWidth() - latLonBackgroundWidth;
        float latLonTop = bitmap.getHeight() - latLonBackgroundHeight;
        float latLonRight = bitmap.getWidth() - bottomMargin;
        float latLonBottom = bitmap.getHeight() - bottomMargin;

        RectF latLonBackgroundRect = new RectF(latLonLeft, latLonTop, latLonRight, latLonBottom);
        canvas.drawRect(latLonBackgroundRect, backgroundPaint);
        canvas.drawText(latLonText, latLonBackgroundRect.left + 2f, latLonBackgroundRect.top + 2f - metrics.ascent, textPaint);

        return mutableBitmap;
    }

    /**
     * BitmapFactory decodes only compressed data such as a JPEG capture held in plane 0. For other
     * formats it returns null.
     */
    public static Bitmap imageProxyToBitmap(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();

        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
