/*
 * Handles results for TeachingMethodsActivity in two roles. As the activity-result callback it
 * takes a picked image's URI, loads the bitmap, turns it upright from its EXIF orientation and
 * scales it to 600 by 840 pixels. It then stores the image as a Base64 JPEG in lastStatus, shows
 * it in imageView and sets captureState to "yes". Any exception on that path ends in a "Please try
 * again" alert. As the location-settings task listener, success starts location updates and calls
 * checkAccuracy, while failure dismisses the progress dialog and either opens the system
 * resolution dialog or shows a toast.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ap.schoolattendance.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class TeachingMethodsPhotoHandler implements OnFailureListener, OnSuccessListener, ActivityResultCallback {
    public final TeachingMethodsActivity activity;

    public TeachingMethodsPhotoHandler(TeachingMethodsActivity teachingMethodsActivity) {
        this.activity = teachingMethodsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        TeachingMethodsActivity teachingMethodsActivity = this.activity;

        try {
            // A cancelled pick, a missing result intent or a missing URI returns with no message
            // and no change.
            if (activityResult.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent intent = activityResult.getData();
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            // The URI is read twice: once here for the pixels, and again below through a new
            // stream for the EXIF tags.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(teachingMethodsActivity.getContentResolver(), data);
            ExifInterface exifInterface;
            try (InputStream openInputStream = teachingMethodsActivity.getContentResolver().openInputStream(data)) {
                // The try block closes the stream after ExifInterface has read it; a null stream
                // leaves exifInterface null, and the next call then throws into the outer catch.
                exifInterface = openInputStream != null ? new ExifInterface(openInputStream) : null;
            }
            // Rotate the picture upright according to its EXIF orientation
            int attributeInt = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
            // Only 90, 180 and 270 are handled; normal, flipped and undefined values leave the
            // bitmap as loaded.
            if (attributeInt != ExifInterface.ORIENTATION_ROTATE_180) {
                if (attributeInt != ExifInterface.ORIENTATION_ROTATE_90) {
                    if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                        bitmap = TeachingMethodsActivity.rotateBitmap(bitmap, 270.0f);
                    }
                } else {
                    bitmap = TeachingMethodsActivity.rotateBitmap(bitmap, 90.0f);
                }
            } else {
                bitmap = TeachingMethodsActivity.rotateBitmap(bitmap, 180.0f);
            }
            int i = TeachingMethodsActivity.DEFAULT_VALUE;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The two axes are scaled separately, so the aspect ratio is not kept. Example: a
            // 3000×4000 photo gets factors 0.2 and 0.21 and becomes 600×840.
            matrix.postScale((float) 600 / width, (float) 840 / height);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
            Calendar.getInstance();
            new SimpleDateFormat("dd-MM-yyy");
            // After the scale the bitmap is about 600 wide and 840 high, so this portrait check
            // passes and the encoding below runs.
            if (createBitmap.getWidth() < createBitmap.getHeight()) {
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(createBitmap, 0.0f, 0.0f, (Paint) null);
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
                canvas.translate((createBitmap.getHeight() / 100.5f) - 2.0f, createBitmap.getHeight());
                canvas.rotate(-90.0f);
                Bitmap bitmap2 = new BitmapDrawable(teachingMethodsActivity.getResources(), createBitmap).getBitmap();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG quality is 100. Base64.DEFAULT inserts line breaks, which the decode
                // below accepts.
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                teachingMethodsActivity.lastStatus = Base64.encodeToString(byteArray, Base64.DEFAULT);
                if (teachingMethodsActivity.lastStatus != null) {
                    ImageView imageView = teachingMethodsActivity.imageView;
                    String str = teachingMethodsActivity.lastStatus;

                    Bitmap bitmap3 = null;
                    try {
                        // The view shows the image decoded back from the stored string, so it
                        // matches the compressed copy rather than the scaled bitmap.
                        byte[] decode = Base64.decode(str, Base64.DEFAULT);
                        bitmap3 = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    imageView.setImageBitmap(bitmap3);
                    // captureState is set only after the image has been stored and shown.
                    teachingMethodsActivity.captureState = "yes";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Non-cancelable alert whose Ok button goes to DialogClickListener, built with this
            // handler and code 10.
            new AlertDialog.Builder(teachingMethodsActivity).setMessage("Please try again").setTitle(R.string.app_name).setPositiveButton("Ok", new DialogClickListener(this, 10)).setCancelable(false).show();
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // The status code picks the branch below.
        int statusCode = ((ApiException) exc).getStatusCode();
        TeachingMethodsActivity teachingMethodsActivity = this.activity;
        // The progress dialog is dismissed before any branch, so it closes on every failure.
        teachingMethodsActivity.progressDialog.dismiss();
        // For RESOLUTION_REQUIRED the settings dialog opens and its result returns with request
        // code 100. SETTINGS_CHANGE_UNAVAILABLE only shows a long toast. Other codes do nothing
        // more.
        if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            if (statusCode != LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                return;
            }
            Toast.makeText(teachingMethodsActivity, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
            return;
        }
        // If the resolution intent cannot be sent, the exception is ignored and nothing more
        // happens.
        try {
            ((ResolvableApiException) exc).startResolutionForResult(teachingMethodsActivity, 100);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
        TeachingMethodsActivity teachingMethodsActivity = this.activity;
        // Task success listeners run on the main thread by default, so Looper.myLooper() here
        // delivers location callbacks on the main looper.
        teachingMethodsActivity.locationClient.requestLocationUpdates(teachingMethodsActivity.locationRequest, teachingMethodsActivity.locationCallback, Looper.myLooper());
        // checkAccuracy runs right after updates are requested, within the same call.
        TeachingMethodsActivity.checkAccuracy(teachingMethodsActivity);
    }
}
