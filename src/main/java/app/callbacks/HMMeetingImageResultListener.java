/*
 * Turns an image returned to the HM meeting screen into a scaled JPEG, Base64-encodes it into the
 * activity's entryText and previews it on captureImageButton. onActivityResult casts the raw
 * result and passes it to handleActivityResult, which branches on the mode fixed at construction.
 * Mode 0 reads the EXIF orientation, turns the image upright before scaling and stores only a
 * portrait result. Any other mode scales and stores the decoded image as it is. The listener
 * writes the activity's capturedBitmap, entryText and button image directly, and any exception
 * while decoding or encoding ends in a non-cancelable "Please try again" alert.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import app.listeners.DialogClickListener2;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HMMeetingImageResultListener implements ActivityResultCallback {
    public final int mode;
    public final HMMeetingVsPCMActivity activity;

    public HMMeetingImageResultListener(HMMeetingVsPCMActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A result code other than RESULT_OK, such as a cancelled pick, passes through either branch
     * with no change and no alert.
     */
    public final void handleActivityResult(ActivityResult result) {
        int mode = this.mode;
        HMMeetingVsPCMActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        Uri uri0 = intent.getData();
                        if (uri0 != null) {
                            int rotate;
                            // getBitmap decodes the pixels but not the EXIF metadata. The
                            // orientation is therefore read separately from a second stream opened
                            // on the same URI.
                            activity.capturedBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri0);
                            InputStream is = activity.getContentResolver().openInputStream(uri0);
                            ExifInterface exifInterface = null;
                            if (is != null) {
                                try {
                                    exifInterface = new ExifInterface(is);
                                } finally {
                                    // Closing in finally releases the stream even when the EXIF
                                    // parser throws. That exception still reaches the outer catch
                                    // and shows the retry alert.
                                    is.close();
                                }
                            }
                            // The mirrored values and a missing tag are left as they are.
                            rotate = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                            Bitmap rotated = activity.capturedBitmap;
                            // Each of the three rotation tags passes its own angle to
                            // rotateBitmap; for example, ORIENTATION_ROTATE_270 gives 270 degrees.
                            // The case order has no effect, because each case ends in break or at
                            // the end of the switch.
                            switch (rotate) {
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotated = HMMeetingVsPCMActivity.rotateBitmap(activity.capturedBitmap, 180.0F);
                                    break;
                                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                case ExifInterface.ORIENTATION_TRANSPOSE:
                                case ExifInterface.ORIENTATION_TRANSVERSE:
                                default:
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotated = HMMeetingVsPCMActivity.rotateBitmap(activity.capturedBitmap, 90.0F);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotated = HMMeetingVsPCMActivity.rotateBitmap(activity.capturedBitmap, 270.0F);
                            }

                            // Scaling runs on the rotated bitmap, so the width and height tested
                            // next are the values after rotation and scaling.
                            Bitmap bitmap = HMMeetingVsPCMActivity.scaleBitmap(rotated);
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy");
                            // Only a portrait result is kept. A 600x800 result is encoded and
                            // shown, while an 800x600 or square one leaves entryText and the
                            // button image unchanged, with no alert.
                            if (bitmap.getWidth() < bitmap.getHeight()) {
                                Bitmap resultBitmap = bitmap;
                                Canvas canvas = new Canvas(resultBitmap);
                                canvas.drawBitmap(resultBitmap, (float) 0, (float) 0, null);
                                Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                mPaint.getTypeface();
                                Typeface typeface = Typeface.create("Arial", Typeface.NORMAL);
                                mPaint.setTypeface(typeface);
                                mPaint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                Paint mPaintborder = new Paint(Paint.FILTER_BITMAP_FLAG);
                                mPaintborder.setARGB(255, 255, 0, 0);
                                mPaintborder.setTextAlign(Paint.Align.CENTER);
                                float scaledSize = 15;
                                mPaintborder.setTextSize(scaledSize);
                                float scaledSize1 = 15;
                                mPaintborder.setTextSize(scaledSize1);
                                canvas.translate((float) resultBitmap.getHeight() / (float) 100.5 - 2, (float) resultBitmap.getHeight());
                                canvas.rotate(-90);
                                BitmapDrawable bmpDrawable = new BitmapDrawable(activity.getResources(), resultBitmap);
                                Bitmap bitmap1 = bmpDrawable.getBitmap();
                                ByteArrayOutputStream b = new ByteArrayOutputStream();
                                // Quality 100 is the top JPEG setting. It keeps the most detail
                                // and gives the largest output for a given bitmap.
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, b);
                                // Base64.DEFAULT breaks the encoded output into lines, so
                                // entryText holds multi-line text, not one unbroken string.
                                activity.entryText = Base64.encodeToString(b.toByteArray(), Base64.DEFAULT);
                                activity.captureImageButton.setImageBitmap(bitmap1);
                            }
                        }
                    }
                } catch (Exception e) {
                    // The trace is printed, and then a non-cancelable alert offers a retry.
                    // DialogClickListener2 receives this listener and code 26 to act on the Ok
                    // press.
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setMessage("Please try again")
                            .setTitle(activity.getResources().getString(R.string.alert))
                            .setPositiveButton("Ok", new DialogClickListener2(this, 26));
                    builder.setCancelable(false).show();
                }
                return;
            // Every mode other than 0 skips the orientation step and the portrait check, so the
            // image is scaled, encoded and shown whatever its shape.
            default:
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        Uri uri = intent.getData();
                        activity.capturedBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                        Bitmap bitmap = HMMeetingVsPCMActivity.scaleBitmap(activity.capturedBitmap);
                        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                        Bitmap drawableBitmap = drawable.getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        activity.entryText = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                        activity.captureImageButton.setImageBitmap(drawableBitmap);
                    }
                } catch (Exception e) {
                    // This branch prints no stack trace, and it passes code 27 to
                    // DialogClickListener2 in place of mode 0's 26.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setMessage("Please try again")
                            .setTitle(activity.getResources().getString(R.string.alert))
                            .setPositiveButton("Ok", new DialogClickListener2(this, 27));
                    builder.setCancelable(false).show();
                }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // Both branches make the same call; the mode only matters inside handleActivityResult. The
        // cast expects the launcher to deliver an ActivityResult.
        switch (mode) {
            case 0:
                handleActivityResult((ActivityResult) o);
                return;
            default:
                handleActivityResult((ActivityResult) o);
                return;
        }
    }
}
