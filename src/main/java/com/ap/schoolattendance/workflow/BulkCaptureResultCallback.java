/*
 * Turns an image result into a student count. The bitmap is read from the returned URI, scaled by
 * the activity's static helper and shown on the capture button. It is then run through the
 * detection model, and a toast reports how many detections labelled "student" score above 0.7. The
 * mode fixed at construction picks the path: mode 0 first applies the EXIF orientation and goes on
 * only when the scaled image is taller than it is wide, while every other mode skips both steps.
 * Both paths overwrite the activity's capturedBitmap. Exceptions in either path end in a
 * non-cancellable "Please try again" alert.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import com.ap.schoolattendance.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.listeners.DialogClickListener2;
import com.ap.schoolattendance.ml.StudentTeacherDetectionModelMar20;
import com.ap.schoolattendance.ml.StudentTeacherDetectionModelMar20.DetectionResult;
import options.InterpreterOptions;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.DataType;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Handles an image result for BulkAttendanceCaptureActivity: it runs the student detection model on the image
 * and toasts the count. Mode 0 applies EXIF rotation and only processes portrait images; other
 * modes use the image as read.
 */
public final class BulkCaptureResultCallback implements ActivityResultCallback {
    /**
     * Chooses the branch in handleResult. 0 takes the EXIF and portrait path, and any other value
     * falls to the default branch.
     */
    public final int mode;
    /**
     * The activity's capturedBitmap and captureImageButton are written here, and its content
     * resolver, resources and static bitmap helpers are used.
     */
    public final BulkAttendanceCaptureActivity activity;

    public BulkCaptureResultCallback(BulkAttendanceCaptureActivity bulkAttendanceCaptureActivity, int i) {
        this.mode = i;
        this.activity = bulkAttendanceCaptureActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The switch has only a default, so every mode reaches handleResult. The cast sits outside
        // any try, so a result that is not an ActivityResult throws a ClassCastException here
        // instead of showing the alert.
        switch (this.mode) {
            default:
                handleResult((ActivityResult) obj);
                return;
        }
    }

    /**
     * Everything, model inference included, runs synchronously inside this call. Each branch has
     * its own try, so any exception from decoding, EXIF reading, scaling or the model becomes the
     * retry alert rather than a crash.
     */
    public final void handleResult(final ActivityResult activityResult) {
        int i = this.mode;
        final BulkAttendanceCaptureActivity bulkAttendanceCaptureActivity = this.activity;
        switch (i) {
            case 0:
                try {
                    // Any value other than RESULT_OK, and in this mode a null URI, ends the call
                    // with no message.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        // The URI check below does not cover a missing Intent. RESULT_OK with no
                        // Intent throws here and shows the alert, while a null URI inside an
                        // Intent returns quietly.
                        Uri data = activityResult.getData().getData();
                        if (data != null) {
                            // capturedBitmap is set before the orientation is read and keeps the
                            // unrotated decode; only the local bitmap2 gets rotated.
                            bulkAttendanceCaptureActivity.capturedBitmap = MediaStore.Images.Media.getBitmap(bulkAttendanceCaptureActivity.getContentResolver(), data);
                            int attributeInt;
                            // A second stream is opened only for the EXIF tags, and
                            // try-with-resources closes it even when ExifInterface throws.
                            try (InputStream openInputStream = bulkAttendanceCaptureActivity.getContentResolver().openInputStream(data)) {
                                // If openInputStream returns null, the ternary yields null and
                                // getAttributeInt throws, so the catch shows the retry alert. A
                                // missing tag reads as ORIENTATION_UNDEFINED and leaves the
                                // bitmap unrotated.
                                attributeInt = (openInputStream != null ? new ExifInterface(openInputStream) : null).getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                            }
                            Bitmap bitmap2 = bulkAttendanceCaptureActivity.capturedBitmap;
                            // Every value other than the three rotations, mirrored ones
                            // included, keeps the bitmap as read.
                            if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                                bitmap2 = BulkAttendanceCaptureActivity.rotateBitmap(bulkAttendanceCaptureActivity.capturedBitmap, 180.0f);
                            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                                bitmap2 = BulkAttendanceCaptureActivity.rotateBitmap(bulkAttendanceCaptureActivity.capturedBitmap, 90.0f);
                            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                                bitmap2 = BulkAttendanceCaptureActivity.rotateBitmap(bulkAttendanceCaptureActivity.capturedBitmap, 270.0f);
                            }
                            // Rotation happens before this step, so the portrait test below sees
                            // the image as it should be viewed. Example: a 4000x3000 decode tagged
                            // ROTATE_90 becomes 3000 wide and 4000 tall, so it passes the test;
                            // left unrotated it would be skipped.
                            Bitmap scaleBitmap = BulkAttendanceCaptureActivity.scaleBitmap(bitmap2);
                            Calendar.getInstance();
                            new SimpleDateFormat("dd-MM-yyy");
                            // Landscape and square images (width >= height) end at the return
                            // below with no toast and no alert. capturedBitmap still holds the new
                            // decode.
                            if (scaleBitmap.getWidth() < scaleBitmap.getHeight()) {
                                // Canvas(Bitmap) throws IllegalStateException for an immutable
                                // bitmap, so scaleBitmap must return a mutable one or this path
                                // always ends in the alert.
                                Canvas canvas = new Canvas(scaleBitmap);
                                canvas.drawBitmap(scaleBitmap, 0.0f, 0.0f, (Paint) null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.getTypeface();
                                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                paint.setARGB(255, 255, 255, 255);
                                new Paint.FontMetrics();
                                Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint2.setARGB(255, 255, 0, 0);
                                paint2.setTextAlign(Paint.Align.CENTER);
                                paint2.setTextSize(15.0f);
                                paint2.setTextSize(15.0f);
                                canvas.translate((((float) scaleBitmap.getHeight()) / 100.5f) - 2.0f, (float) scaleBitmap.getHeight());
                                canvas.rotate(-90.0f);
                                // BitmapDrawable.getBitmap hands back the bitmap it was built
                                // with, so bitmap3 and scaleBitmap are the same object.
                                Bitmap bitmap3 = new BitmapDrawable(bulkAttendanceCaptureActivity.getResources(), scaleBitmap).getBitmap();
                                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                                bitmap3.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                                Base64.encodeToString(byteArrayOutputStream2.toByteArray(), Base64.DEFAULT);
                                // The image is shown before inference, so it stays on the button
                                // even if the model throws afterwards.
                                bulkAttendanceCaptureActivity.captureImageButton.setImageBitmap(bitmap3);
                                DataType dataType = DataType.UINT8;
                                // A UINT8 TensorImage loaded from a bitmap holds its RGB bytes,
                                // one per channel.
                                TensorImage tensorImage = new TensorImage(dataType);
                                tensorImage.load(bitmap3);
                                InterpreterOptions optionsBuilder = new InterpreterOptions();
                                InterpreterOptions options = new InterpreterOptions(optionsBuilder);
                                // A model is built for every result with the activity as context.
                                // A failure while building it goes to the alert.
                                StudentTeacherDetectionModelMar20 model = new StudentTeacherDetectionModelMar20(bulkAttendanceCaptureActivity, options);
                                ArrayList<DetectionResult> results = model.detect(tensorImage).toDetections();
                                // Each image opens its own model; its interpreter is closed once
                                // the detections are read.
                                model.interpreter.close();
                                // Boxes are drawn on a mutable copy, so bitmap3, which the button
                                // displays, stays unmarked.
                                Bitmap copy = bitmap3.copy(bitmap3.getConfig(), true);
                                // Count detections labelled "student" above 70% confidence
                                float parseFloat = Float.parseFloat("70") / 100.0f;
                                int i5 = 0;
                                for (int i6 = 0; i6 < results.size(); i6++) {
                                    // The threshold is strict and the label test ignores case.
                                    // Example: scores 0.95 "Student", 0.70 "student" and 0.85
                                    // "teacher" give a count of 1, because 0.70 is not above 0.70
                                    // and "teacher" is the wrong label.
                                    if (results.get(i6).score > parseFloat && results.get(i6).category.equalsIgnoreCase("student")) {
                                        RectF rectF = results.get(i6).location;
                                        // Boxes are drawn from a copy of the location, so the
                                        // detection's own RectF is never changed.
                                        RectF rectF2 = new RectF(rectF);
                                        // A new Canvas and Paint are made for each passing
                                        // detection, and all of them draw onto the same copy.
                                        Canvas canvas2 = new Canvas(copy);
                                        Paint paint3 = new Paint();
                                        paint3.setStyle(Paint.Style.STROKE);
                                        paint3.setAntiAlias(true);
                                        paint3.setFilterBitmap(true);
                                        paint3.setDither(true);
                                        paint3.setColor(Color.GREEN);
                                        paint3.setStrokeWidth(2.0f);
                                        paint3.setTextSize(16.0f);
                                        canvas2.drawRect(rectF2, paint3);
                                        // "#.##%" multiplies by 100 and keeps up to two decimals,
                                        // so 0.8734 prints as "87.34%". The text baseline sits at
                                        // the box's top-left corner, so the label is drawn just
                                        // above the top edge.
                                        canvas2.drawText(new DecimalFormat("#.##%").format(results.get(i6).score), rectF2.left, rectF2.top, paint3);
                                        i5++;
                                    }
                                }
                                // The toast runs even when nothing passes, showing "Total
                                // Students: 0".
                                Toast.makeText(bulkAttendanceCaptureActivity, "Total Students: " + i5, Toast.LENGTH_LONG).show();
                                return;
                            }
                            // This is the landscape or square exit.
                            return;
                        }
                        // This is the null-URI exit.
                        return;
                    }
                    // This is the exit for any result code other than RESULT_OK.
                    return;
                } catch (Exception e) {
                    // Only this branch prints the stack trace; the default branch's catch drops
                    // the exception.
                    e.printStackTrace();
                    // The alert cannot be cancelled, so the user must press Ok, which goes to
                    // DialogClickListener2 with 4; the other branch uses 5.
                    new AlertDialog.Builder(bulkAttendanceCaptureActivity).setMessage("Please try again").setTitle(bulkAttendanceCaptureActivity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new DialogClickListener2(this, 4)).setCancelable(false).show();
                    return;
                }
            default:
                // Any mode other than 0 lands here.
                try {
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        // Unlike mode 0, this branch checks neither the Intent nor the URI for
                        // null. A missing one surfaces as an exception from this line or from
                        // getBitmap and shows the alert with 5.
                        Uri data2 = activityResult.getData().getData();
                        bulkAttendanceCaptureActivity.capturedBitmap = MediaStore.Images.Media.getBitmap(bulkAttendanceCaptureActivity.getContentResolver(), data2);
                        // No EXIF rotation and no portrait test happen in this branch, so
                        // landscape images are counted too.
                        Bitmap scaleBitmap2 = BulkAttendanceCaptureActivity.scaleBitmap(bulkAttendanceCaptureActivity.capturedBitmap);
                        Bitmap bitmap5 = new BitmapDrawable(bulkAttendanceCaptureActivity.getResources(), scaleBitmap2).getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
                        bitmap5.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream3);
                        Base64.encodeToString(byteArrayOutputStream3.toByteArray(), Base64.DEFAULT);
                        bulkAttendanceCaptureActivity.captureImageButton.setImageBitmap(bitmap5);
                        DataType dataType2 = DataType.UINT8;
                        TensorImage tensorImage2 = new TensorImage(dataType2);
                        tensorImage2.load(bitmap5);
                        InterpreterOptions optionsBuilder2 = new InterpreterOptions();
                        InterpreterOptions options2 = new InterpreterOptions(optionsBuilder2);
                        StudentTeacherDetectionModelMar20 model2 = new StudentTeacherDetectionModelMar20(bulkAttendanceCaptureActivity, options2);
                        ArrayList<DetectionResult> results2 = model2.detect(tensorImage2).toDetections();
                        // The interpreter is closed as soon as the detections are read, the same
                        // as in mode 0.
                        model2.interpreter.close();
                        Bitmap copy2 = bitmap5.copy(bitmap5.getConfig(), true);
                        // The threshold is the same strict 0.7 cut as in mode 0.
                        float parseFloat2 = Float.parseFloat("70") / 100.0f;
                        int i8 = 0;
                        for (int i9 = 0; i9 < results2.size(); i9++) {
                            if (results2.get(i9).score > parseFloat2 && results2.get(i9).category.equalsIgnoreCase("student")) {
                                RectF rectF3 = results2.get(i9).location;
                                RectF rectF4 = new RectF(rectF3);
                                Canvas canvas3 = new Canvas(copy2);
                                Paint paint4 = new Paint();
                                paint4.setStyle(Paint.Style.STROKE);
                                paint4.setAntiAlias(true);
                                paint4.setFilterBitmap(true);
                                paint4.setDither(true);
                                paint4.setColor(Color.GREEN);
                                paint4.setStrokeWidth(2.0f);
                                paint4.setTextSize(16.0f);
                                canvas3.drawRect(rectF4, paint4);
                                canvas3.drawText(new DecimalFormat("#.##%").format(results2.get(i9).score), rectF4.left, rectF4.top, paint4);
                                i8++;
                            }
                        }
                        // A result with no passing detections still shows "Total Students: 0".
                        Toast.makeText(bulkAttendanceCaptureActivity, "Total Students: " + i8, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    // This alert is also non-cancellable; its only button reaches
                    // DialogClickListener2 with 5.
                    new AlertDialog.Builder(bulkAttendanceCaptureActivity).setMessage("Please try again").setTitle(bulkAttendanceCaptureActivity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new DialogClickListener2(this, 5)).setCancelable(false).show();
                    return;
                }
        }
    }
}
