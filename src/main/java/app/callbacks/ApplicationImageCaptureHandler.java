/*
 * Receives the camera result and the location-settings task results for the application list
 * screen. onActivityResult loads the returned image and rotates it by its EXIF orientation. It
 * then stretches the image to 600 by 840 and, for a portrait bitmap, stores it as Base64 JPEG in
 * the applicationData entry at index retryCount before rebuilding the list adapter. onFailure
 * either starts the system resolution for location settings with request code 100 or shows a
 * toast. onSuccess starts location updates and then calls checkAccuracy. Any exception during
 * image handling ends in a "Please try again" alert.
 */
package app.callbacks;

import com.ap.schoolattendance.beans.academicmonitoring.ApplicationDataList;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;
import android.graphics.Bitmap;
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
import android.widget.Toast;

import app.listeners.DialogClickListener2;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Implements the raw listener interfaces, so each callback receives Object and casts it to the
 * expected type.
 */
public final class ApplicationImageCaptureHandler implements OnSuccessListener, OnFailureListener , ActivityResultCallback {

    private final ApplicationListActivity activity ;

    public ApplicationImageCaptureHandler(ApplicationListActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onActivityResult(Object o) {

        ActivityResult result = (ActivityResult) o ;

        try {

            if (result.getResultCode() == Activity.RESULT_OK) {

                Bitmap bm ;

                // A RESULT_OK result without an Intent throws here, and the catch below shows the
                // retry alert.
                Uri selectedImage = result.getData().getData();

                if (selectedImage != null) {

                    // The full-size bitmap is kept in activity.capturedImage, and the rotated and
                    // scaled copies are built from it.
                    activity.capturedImage = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImage);

                    InputStream inputStream = activity.getContentResolver().openInputStream(selectedImage);

                    ExifInterface ei = (inputStream != null) ? new ExifInterface(inputStream) : null;

                    if (inputStream != null) {
                        // ExifInterface reads its tags in the constructor, so the stream can be
                        // closed before the orientation is read.
                        inputStream.close();
                    }

                    // When no stream could be opened, ei is null and this call throws; the
                    // exception ends in the retry alert.
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                    bm = null;

                    // Only 90, 180 and 270 degree tags rotate the image. Normal, undefined and
                    // flip values all keep the bitmap as loaded.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bm = ApplicationListActivity.rotateBitmap(activity.capturedImage, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bm = ApplicationListActivity.rotateBitmap(activity.capturedImage, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bm = ApplicationListActivity.rotateBitmap(activity.capturedImage, 270);
                            break;

                        case ExifInterface.ORIENTATION_NORMAL:

                        default:
                            bm = activity.capturedImage;

                            break;

                    }

                    final int originalWidth = bm.getWidth();

                    final int originalHeight = bm.getHeight();

                    int canvasWidth = 600;

                    int canvasHeight = 840;

                    // scale the picture

                    final float scaleWidth = (float) canvasWidth / originalWidth;

                    final float scaleHeight = (float) canvasHeight / originalHeight;

                    final Matrix matrix = new Matrix();

                    matrix.postScale(scaleWidth, scaleHeight);

                    // Passing false turns off bilinear filtering for this scale.
                    bm = Bitmap.createBitmap(bm, 0, 0, originalWidth, originalHeight, matrix, false);

                    Calendar c ;

                    c = Calendar.getInstance();

                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");

                    // After scaling, the bitmap is about 600 by 840, so its width is below its
                    // height and this branch runs.
                    if (bm.getWidth() < bm.getHeight()) {

                        final Canvas canvas = new Canvas(bm);

                        canvas.drawBitmap(bm, 0, 0, null);

                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

                        Typeface plain = paint.getTypeface();

                        Typeface bold  = Typeface.create("Arial", Typeface.NORMAL);

                        paint.setTypeface(bold);

                        paint.setARGB(255, 255, 255, 255);

                        new Paint.FontMetrics();

                        final Paint num  = new Paint(Paint.FILTER_BITMAP_FLAG);

                        num.setARGB(255, 255, 0, 0);

                        num.setTextAlign (Paint.Align.CENTER);

                        num.setTextSize(15);

                        num.setTextSize(15);

                        canvas.translate(bm.getHeight() / (float) 100.5 - 2, bm.getHeight());

                        canvas.rotate(-90);

                        BitmapDrawable draw  =  new BitmapDrawable(activity.getResources(), bm);

                        Bitmap bitmap  =  draw.getBitmap();

                        ByteArrayOutputStream stream  =  new ByteArrayOutputStream();

                        // Compresses at JPEG quality 100, the highest setting, before Base64
                        // encoding.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                        byte[] imageInByte = stream.toByteArray();

                        // Base64.DEFAULT inserts line breaks into the output. The string is
                        // written into the applicationData entry at index retryCount, so
                        // retryCount must point at the row the capture was started for.
                        activity.moduleName = Base64.encodeToString(imageInByte, Base64.DEFAULT);

                        ((ApplicationDataList) activity.applicationData.get(activity.retryCount)).setValue(activity.moduleName);

                        // A new adapter is built over the same lists, so the recycler view shows
                        // the stored value.
                        ApplicationListAdapter imageChoosingAdapter  = new ApplicationListAdapter( activity , activity.applicationData, activity.submissionData, activity);

                        activity.detailRecyclerView.setAdapter(imageChoosingAdapter);

                    }

                }

            }

        } catch (Exception ex)     {

            ex.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage("Please try again").setTitle(activity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new DialogClickListener2( this, 17)).setCancelable(false);
            builder.show();
        }

    }

    @Override
    public void onFailure(Exception e) {

        // The status code of the Play services exception selects the handling below.
        int statusCode = ((ApiException) e).getStatusCode();

        // The progress dialog is closed before the switch, so any status code not listed just ends
        // here.
        activity.progressDialog.dismiss();

        switch (statusCode) {

            case CommonStatusCodes.RESOLUTION_REQUIRED:

                try {

                    ResolvableApiException rae = (ResolvableApiException) e;

                    // Shows the system dialog for changing location settings. The user's answer
                    // returns to the activity's activity result with request code 100.
                    rae.startResolutionForResult(activity, 100);

                } catch (IntentSender.SendIntentException sendEx) {

                    // Ignore the error.
                }
                break;

            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                // Location settings are not satisfied and cannot be resolved from here.
                Toast.makeText(activity, "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                break;
        }

    }

    @Override
    public void onSuccess(Object o) {

        LocationSettingsResponse lSR = (LocationSettingsResponse) o;

        // Location callbacks are delivered on the looper of the thread running this success
        // callback.
        activity.locationClient.requestLocationUpdates(activity.locationRequest ,  activity.locationCallback,  Looper.myLooper());

        // Called right after updates are requested, so the accuracy check runs while fixes may
        // still be arriving.
        ApplicationListActivity.checkAccuracy(activity);

    }

}
