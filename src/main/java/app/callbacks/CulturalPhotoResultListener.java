/*
 * Turns a picked or captured image into a stored Base64 JPEG for the cultural-competitions screen.
 * Each mode reads the returned content Uri into activity.capturedBitmap and scales it with
 * scaleBitmap. It then compresses the result to JPEG at quality 100, Base64-encodes it and stores
 * it in firstImageBase64 or secondImageBase64, with activity.selectedPhoto ("First" or "Second")
 * choosing the slot. The same bitmap is shown on the matching image button. Mode 0 also rotates by
 * EXIF orientation and keeps only portrait results, while other modes do neither. Any exception
 * shows a modal "Please try again" alert.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureCulturalCompetitionsActivity;

import app.listeners.DialogClickListener2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CulturalPhotoResultListener implements ActivityResultCallback {
    /**
     * 0 for the path that applies EXIF rotation and keeps only portrait images; any other value
     * stores the picked image without rotation.
     */
    public final int mode;
    public final CaptureCulturalCompetitionsActivity activity;

    public CulturalPhotoResultListener(CaptureCulturalCompetitionsActivity captureCulturalCompetitionsActivity, int i2) {
        this.mode = i2;
        this.activity = captureCulturalCompetitionsActivity;
    }

    public final void handleResult(ActivityResult activityResult) {
        switch (this.mode) {
            case 0:
                try {
                    // A cancelled or failed result leaves the current images unchanged.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        // If a RESULT_OK reply carries no Intent, getData() throws here and the
                        // catch below shows the retry alert.
                        Uri data = activityResult.getData().getData();

                        // A null Uri ends handling with no alert and no change to the images.
                        if (data != null) {
                            CaptureCulturalCompetitionsActivity captureCulturalCompetitionsActivity = this.activity;
                            // The full-size, unrotated bitmap is kept on the activity; only the
                            // scaled copy below is encoded.
                            captureCulturalCompetitionsActivity.capturedBitmap = MediaStore.Images.Media.getBitmap(captureCulturalCompetitionsActivity.getContentResolver(), data);
                            // A second stream is opened because EXIF tags are read from the raw
                            // bytes, not from the decoded bitmap. If the stream is null,
                            // exifInterface stays null and the next call throws into the catch.
                            InputStream openInputStream = this.activity.getContentResolver().openInputStream(data);
                            ExifInterface exifInterface = openInputStream != null ? new ExifInterface(openInputStream) : null;
                            // Every value other than the three rotations, including the default
                            // ORIENTATION_UNDEFINED, keeps the image as read.
                            int attributeInt = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                            openInputStream.close();
                            // Rotate according to the EXIF orientation; the stored bitmap stays unrotated
                            Bitmap rotated = this.activity.capturedBitmap;
                            if (attributeInt != ExifInterface.ORIENTATION_ROTATE_180) {
                                if (attributeInt != ExifInterface.ORIENTATION_ROTATE_90) {
                                    if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                                        rotated = CaptureCulturalCompetitionsActivity.rotateBitmap(this.activity.capturedBitmap, 270.0f);
                                    }
                                } else {
                                    rotated = CaptureCulturalCompetitionsActivity.rotateBitmap(this.activity.capturedBitmap, 90.0f);
                                }
                            } else {
                                rotated = CaptureCulturalCompetitionsActivity.rotateBitmap(this.activity.capturedBitmap, 180.0f);
                            }
                            // Scaling comes after rotation, so the width and height compared next
                            // are those of the upright image.
                            Bitmap scaled = CaptureCulturalCompetitionsActivity.scaleBitmap(rotated);

                            Calendar.getInstance();
                            new SimpleDateFormat("dd-MM-yyy");
                            // Only portrait results are stored. A scaled image 600 wide and 800
                            // high is encoded, while one 800 wide and 600 high is dropped with no
                            // message, and the earlier image stays.
                            if (scaled.getWidth() < scaled.getHeight()) {
                                Canvas canvas = new Canvas(scaled);
                                canvas.drawBitmap(scaled, 0.0f, 0.0f, (Paint) null);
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
                                canvas.translate((scaled.getHeight() / 100.5f) - 2.0f, (float) scaled.getHeight());
                                canvas.rotate(-90.0f);
                                // BitmapDrawable.getBitmap returns the bitmap it wraps, so the
                                // image encoded and shown is the scaled one.
                                Bitmap bitmap = new BitmapDrawable(this.activity.getResources(), scaled).getBitmap();
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // The bytes compressed here are what gets Base64-encoded into the
                                // chosen slot.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                // selectedPhoto picks the slot; any other value returns without
                                // storing or showing anything.
                                if (this.activity.selectedPhoto.equalsIgnoreCase("First")) {
                                    // Base64.DEFAULT wraps output lines and ends with a newline.
                                    this.activity.firstImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    this.activity.captureImageButton1.setImageBitmap(bitmap);
                                } else if (this.activity.selectedPhoto.equalsIgnoreCase("Second")) {
                                    this.activity.secondImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    this.activity.captureImageButton2.setImageBitmap(bitmap);
                                } else {
                                    return;
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A modal alert whose Ok button goes to DialogClickListener2 with this
                    // listener and code 21.
                    new AlertDialog.Builder(this.activity).setMessage("Please try again").setTitle(this.activity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new DialogClickListener2(this, 21)).setCancelable(false).show();
                    return;
                }
                return;
            // Other modes skip EXIF rotation and the portrait check, so any picked image is
            // scaled, encoded and stored.
            default:
                try {
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Uri data = activityResult.getData().getData();
                        // If a RESULT_OK reply carries no Intent, this throws and ends in the
                        // alert below.
                        this.activity.capturedBitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), data);
                        Bitmap scaled = CaptureCulturalCompetitionsActivity.scaleBitmap(this.activity.capturedBitmap);
                        Bitmap bitmap2 = new BitmapDrawable(this.activity.getResources(), scaled).getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                        byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
                        // Same slot rule as mode 0, but an unknown selectedPhoto just falls
                        // through with nothing stored.
                        if (this.activity.selectedPhoto.equalsIgnoreCase("First")) {
                            this.activity.firstImageBase64 = Base64.encodeToString(byteArray2, Base64.DEFAULT);
                            this.activity.captureImageButton1.setImageBitmap(bitmap2);
                        } else if (this.activity.selectedPhoto.equalsIgnoreCase("Second")) {
                            this.activity.secondImageBase64 = Base64.encodeToString(byteArray2, Base64.DEFAULT);
                            this.activity.captureImageButton2.setImageBitmap(bitmap2);
                        }
                    }
                } catch (Exception e) {
                    // Same retry alert as mode 0 but with code 22, and the exception is not
                    // printed.
                    new AlertDialog.Builder(this.activity).setMessage("Please try again").setTitle(this.activity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new DialogClickListener2(this, 22)).setCancelable(false).show();
                }

        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both branches make the same call, so the mode only matters inside handleResult.
        switch (this.mode) {
            case 0:
                handleResult((ActivityResult) obj);
                return;

            default:
                handleResult((ActivityResult) obj);
        }
    }

}
