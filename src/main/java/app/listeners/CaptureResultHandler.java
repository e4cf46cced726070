/*
 * Receives three kinds of result for the shared ImageCaptureActivity: an image returned by an
 * activity, and the success or failure of a location settings check. A returned image is decoded
 * and turned upright by its EXIF orientation, then scaled to 600 by 840 pixels. When the result is
 * portrait, it is JPEG-encoded into Base64 on imageBase64, shown in the preview, and the submit
 * button is enabled; any exception on that path shows a retry alert instead. A failed settings
 * check either starts the system resolution flow or may show a toast, and a passing check starts
 * location updates.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.dialogs.TypedHolder;

/**
 * One instance can serve as the activity-result callback and as both listeners of a location
 * settings task, all writing to the same activity.
 */
public final class CaptureResultHandler implements OnFailureListener, OnSuccessListener, ActivityResultCallback {
    public final ImageCaptureActivity activity;

    public CaptureResultHandler(ImageCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The raw Object is cast to ActivityResult, so this callback must be registered for a
        // contract that yields one.
        ActivityResult result = (ActivityResult) obj;
        ImageCaptureActivity imageCaptureActivity = this.activity;
        try {
            // Cancelled or failed picks are ignored.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // With RESULT_OK but no Intent, this dereference throws and the catch below shows
                // the retry alert; a null Uri skips all processing silently.
                Uri data = result.getData().getData();
                if (data != null) {
                    ContentResolver resolver = imageCaptureActivity.getContentResolver();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, data);
                    // The full-size decoded bitmap is stored on the activity first, and each
                    // rotation branch reads it back from there.
                    imageCaptureActivity.capturedBitmap = bitmap;
                    ExifInterface exif;
                    // A second stream is opened on the same Uri just for EXIF. ExifInterface
                    // parses the stream in its constructor, so try-with-resources can close it
                    // before the tag is read.
                    try (InputStream inputStream = imageCaptureActivity.getContentResolver().openInputStream(data)) {
                        exif = inputStream != null ? new ExifInterface(inputStream) : null;
                    }
                    // The default, undefined orientation, falls to the default branch and keeps
                    // the bitmap as decoded.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap rotatedBitmap;
                    // The angle passed to ImageCaptureActivity.rotateBitmap equals the EXIF tag's
                    // rotation: 90, 180 or 270 degrees.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90 -> {
                            rotatedBitmap = ImageCaptureActivity.rotateBitmap(imageCaptureActivity.capturedBitmap, 90.0F);
                            break;
                        }
                        case ExifInterface.ORIENTATION_ROTATE_180 -> {
                            rotatedBitmap = ImageCaptureActivity.rotateBitmap(imageCaptureActivity.capturedBitmap, 180.0F);
                        }
                        case ExifInterface.ORIENTATION_ROTATE_270 -> {
                            rotatedBitmap = ImageCaptureActivity.rotateBitmap(imageCaptureActivity.capturedBitmap, 270.0F);
                        }
                        default -> rotatedBitmap = imageCaptureActivity.capturedBitmap;
                    }
                    int width = rotatedBitmap.getWidth();
                    int height = rotatedBitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // Each axis is scaled to its own fixed target, so the aspect ratio is not
                    // kept. For example, a 3000 by 4000 bitmap gets factors 0.2 and 0.21 and
                    // becomes 600 by 840.
                    matrix.postScale(600.0F / (float) width, 840.0F / (float) height);
                    // Passing false for filter skips bilinear filtering while the matrix resizes
                    // the pixels.
                    Bitmap scaledBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, width, height, matrix, false);
                    Calendar calendar = Calendar.getInstance();
                    new SimpleDateFormat("dd-MM-yyy", Locale.US);
                    int widthPx = scaledBitmap.getWidth();
                    // With the 600 by 840 target this portrait check holds. If it failed, nothing
                    // would be encoded or shown, and the submit button would keep its previous
                    // state.
                    if (widthPx < scaledBitmap.getHeight()) {
                        Canvas canvas = new Canvas(scaledBitmap);
                        canvas.drawBitmap(scaledBitmap, 0.0F, 0.0F, null);
                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint.getTypeface();
                        paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                        paint.setARGB(255, 255, 255, 255);
                        new Paint.FontMetrics();
                        Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        // setARGB with these values makes textPaint opaque red, centred, at 15
                        // pixels.
                        textPaint.setARGB(255, 255, 0, 0);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        textPaint.setTextSize(15.0F);
                        textPaint.setTextSize(15.0F);
                        // For an 840 px tall bitmap, the offset is 840 / 100.5 - 2 (about 6.36)
                        // along x and 840 along y. After the -90 degree rotation, the canvas x
                        // axis points upward from near the bottom-left corner.
                        canvas.translate((float) scaledBitmap.getHeight() / 100.5F - 2.0F, (float) scaledBitmap.getHeight());
                        canvas.rotate(-90.0F);

                        // BitmapDrawable.getBitmap returns the same scaled bitmap it was built
                        // from, so that bitmap is what gets encoded and displayed.
                        Bitmap drawableBitmap = new BitmapDrawable(imageCaptureActivity.getResources(), scaledBitmap).getBitmap();
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        // This uses JPEG at quality 100. Base64.DEFAULT wraps the output with line
                        // breaks.
                        drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        byte[] imageBytes = outputStream.toByteArray();
                        // Base64 text is about four thirds the JPEG size, so a 60,000-byte JPEG
                        // becomes 80,000 characters plus the inserted line breaks.
                        imageCaptureActivity.imageBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        imageCaptureActivity.capturedImage.setImageBitmap(drawableBitmap);
                        imageCaptureActivity.submitButton.setEnabled(true);
                        imageCaptureActivity.submitButton.setEnabled(true);
                        // A blue submit button with white text, plus a green capture button,
                        // signals that an encoded image is ready to send.
                        imageCaptureActivity.submitButton.setBackgroundColor(imageCaptureActivity.getResources().getColor(R.color.blue));
                        imageCaptureActivity.submitButton.setTextColor(0xffffffff);
                        imageCaptureActivity.captureImageButton.setBackgroundColor(imageCaptureActivity.getResources().getColor(R.color.green_success));
                    }
                }
            }
        } catch (Exception err) {
            // Any exception from decoding, EXIF reading, rotation, scaling or encoding lands here,
            // including a null ExifInterface when no stream could be opened.
            err.printStackTrace();
            Dialog dialog = new TypedHolder(11).showAlert(imageCaptureActivity, imageCaptureActivity.getString(R.string.please_try_again));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button okButton = (Button) dialog.findViewById(R.id.yes);
            Button cancelButton = dialog.findViewById(R.id.no);
            // Hiding the no button leaves a single OK choice, and action 1 of DialogActionListener
            // just dismisses the alert.
            cancelButton.setVisibility(View.GONE);
            okButton.setOnClickListener(new DialogActionListener(dialog, 1));
        }
    }

    @Override
    public final void onFailure(Exception obj) {
        // The failure is cast to ApiException, so the settings task must fail with that type; its
        // status code picks the branch below.
        ApiException apiException = (ApiException) obj;
        int statusCode = apiException.getStatusCode();

        ImageCaptureActivity imageCaptureActivity = this.activity;
        // The progress dialog is closed before branching, so it goes away on every failure
        // outcome, including the silent ones.
        imageCaptureActivity.progressDialog.dismiss();

        if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            // Only SETTINGS_CHANGE_UNAVAILABLE produces a toast. Other status codes end
            // silently.
            if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                Toast.makeText(imageCaptureActivity, imageCaptureActivity.getString(R.string.location_settings_are_inadequate), Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                ResolvableApiException resolvableApiException = (ResolvableApiException) apiException;
                // RESOLUTION_REQUIRED failures are ResolvableApiException instances. The system
                // dialog's outcome returns to the activity under request code 100, and a
                // SendIntentException ends the handler with nothing shown.
                resolvableApiException.startResolutionForResult(imageCaptureActivity, 100);
            } catch (IntentSender.SendIntentException sendEx) { }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        LocationSettingsResponse response = (LocationSettingsResponse) obj;
        ImageCaptureActivity imageCaptureActivity = this.activity;
        // Success means the device settings satisfy the request. Updates then go to the activity's
        // genericListener on the calling thread's looper, which is the main thread for task
        // listeners added without an executor.
        imageCaptureActivity.fusedLocationClient.requestLocationUpdates(
                imageCaptureActivity.locationRequest,
                imageCaptureActivity.genericListener,
                Looper.myLooper()
        );
    }
}
