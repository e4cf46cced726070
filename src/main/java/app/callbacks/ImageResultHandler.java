/*
 * Receives the result of an image pick or capture started from PTMActivity and turns the returned
 * picture into a Base64 JPEG string. The string is stored in the activity's encodedImage field,
 * and the picture is shown in its imageView. onActivityResult only casts the result and passes it
 * to handleResult, where the mode picks the path: mode 0 corrects rotation from EXIF data and
 * accepts only portrait images, while other modes scale and encode the picture as it is. Failures
 * in either path show a retry alert whose OK press is handled by ImageResultDialogListener.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.academicmonitoring.PTMActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Raw ActivityResultCallback, so results arrive as Object and are cast to ActivityResult.
 */
public final class ImageResultHandler implements ActivityResultCallback {
    public final int mode;
    public final PTMActivity activity;

    /**
     * mode decides which processing path handleResult takes for every result this instance
     * receives.
     */
    public ImageResultHandler(PTMActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * result.getResultCode() is the result code and result.getData() supplies the image Uri. Any exception in either
     * branch ends in a non-cancelable retry alert. Its OK listener gets 2 for mode 0 and 3 for any
     * other mode.
     */
    public final void handleResult(ActivityResult result) {
        switch (this.mode) {
            case 0:
                try {
                    // A result code other than RESULT_OK, such as a cancelled picker, leaves the
                    // activity's earlier image and encoded string untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // A missing result Intent makes this line throw, which ends in the retry
                        // alert; a null Uri is skipped without any message.
                        Uri data = result.getData().getData();
                        if (data != null) {
                            // The decoded bitmap is kept on the activity as it is; only the
                            // processed copy below gets encoded.
                            this.activity.capturedBitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), data);
                            ExifInterface exif = null;
                            // A second stream on the same Uri is opened just to read EXIF, and
                            // try-with-resources closes it whether or not parsing succeeds.
                            try (InputStream stream = this.activity.getContentResolver().openInputStream(data)) {
                                if (stream != null) {
                                    exif = new ExifInterface(stream);
                                }
                            }
                            // If the stream could not be opened, exif is still null here, so this
                            // call throws and the user gets the retry alert.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            // Rotate the picture upright according to its EXIF orientation
                            Bitmap rotated;
                            // Only the three pure rotations are handled. Mirrored or transposed
                            // orientations and ORIENTATION_UNDEFINED keep the bitmap as decoded.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotated = PTMActivity.rotateBitmap(this.activity.capturedBitmap, 180.0F);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotated = PTMActivity.rotateBitmap(this.activity.capturedBitmap, 90.0F);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotated = PTMActivity.rotateBitmap(this.activity.capturedBitmap, 270.0F);
                                    break;
                                default:
                                    rotated = this.activity.capturedBitmap;
                                    break;
                            }
                            // Scaling happens after rotation, so the width and height compared
                            // next belong to the upright picture. If the result is not strictly
                            // taller than wide (a square picture included), nothing is stored or
                            // shown and no message appears.
                            Bitmap bitmap = PTMActivity.scaleBitmap(rotated);
                            Calendar.getInstance();
                            new SimpleDateFormat("dd-MM-yyy");
                            // Only portrait pictures are taken over
                            if (bitmap.getWidth() < bitmap.getHeight()) {
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.getTypeface();
                                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                paint.setARGB(255, 255, 255, 255);
                                new Paint.FontMetrics();
                                Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                textPaint.setARGB(255, 255, 0, 0);
                                textPaint.setTextAlign(Paint.Align.CENTER);
                                textPaint.setTextSize(15.0F);
                                textPaint.setTextSize(15.0F);
                                canvas.translate(bitmap.getHeight() / 100.5F - 2.0F, bitmap.getHeight());
                                canvas.rotate(-90.0F);
                                Bitmap finalBitmap = new BitmapDrawable(this.activity.getResources(), bitmap).getBitmap();
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                // Quality 100 gives the least JPEG loss, at the cost of a longer
                                // Base64 string.
                                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                                // Base64.DEFAULT wraps the output with line breaks, and
                                // encodedImage keeps it in that form.
                                this.activity.encodedImage = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
                                // The preview shows exactly the bitmap that was encoded.
                                this.activity.imageView.setImageBitmap(finalBitmap);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure above lands here, including decode errors and the null cases
                    // noted. The alert cannot be cancelled, so the user has to press OK.
                    e.printStackTrace();
                    new AlertDialog.Builder(this.activity).setMessage("Please try again")
                            .setTitle(this.activity.getResources().getString(R.string.alert))
                            .setPositiveButton("Ok", new ImageResultDialogListener(this, 2)).setCancelable(false).show();
                }
                return;
            default:
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // This path takes the picture as decoded, with no EXIF rotation and no
                        // portrait test. Any exception from a missing Uri or a failed decode ends
                        // in the retry alert below.
                        Uri data = result.getData().getData();
                        this.activity.capturedBitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), data);
                        Bitmap bitmap = PTMActivity.scaleBitmap(this.activity.capturedBitmap);
                        Bitmap finalBitmap = new BitmapDrawable(this.activity.getResources(), bitmap).getBitmap();
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        this.activity.encodedImage = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
                        this.activity.imageView.setImageBitmap(finalBitmap);
                    }
                } catch (Exception e) {
                    new AlertDialog.Builder(this.activity).setMessage("Please try again")
                            .setTitle(this.activity.getResources().getString(R.string.alert))
                            .setPositiveButton("Ok", new ImageResultDialogListener(this, 3)).setCancelable(false).show();
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // Both branches do the same thing, because handleResult itself branches on mode.
        switch (this.mode) {
            case 0:
                handleResult((ActivityResult) o);
                return;
            default:
                handleResult((ActivityResult) o);
                return;
        }
    }
}
