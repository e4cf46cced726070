/*
 * Routes several asynchronous results back into CaptureTeacher: an activity result that carries a
 * captured image, a location settings task result, and a float array delivered when type is 0. For
 * an image, the code resizes the picture, stores a Base64 JPEG copy in emptyString2, and passes
 * the bitmap to dialogHelper.processBitmap with an AuthInterceptor that wraps this listener.
 * onSuccess splits on type: 0 stores the float array, and any other value starts location updates.
 * A settings failure either opens the system resolution screen or shows a toast.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayOutputStream;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.dialogs.TypedHolder;
import processing.ProcessingCallback;

public final class CaptureTeacherListener implements ProcessingCallback, ActivityResultCallback, OnFailureListener, OnSuccessListener {
    /**
     * A value of 0 makes onSuccess read its argument as float[]; any other value reads it as a
     * LocationSettingsResponse, and a mismatch throws ClassCastException.
     */
    public final int type;
    public final CaptureTeacher teacher;

    public CaptureTeacherListener(CaptureTeacher teacher, int type) {
        this.type = type;
        this.teacher = teacher;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        CaptureTeacher teacher = this.teacher;
        try {
            // Only a RESULT_OK result whose Intent carries an "image" byte extra is
            // processed; any other result does nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The progress message is shown only while the activity is alive, and it is
                // dismissed again before the bitmap is handed on for processing.
                if (!teacher.isFinishing()) {
                    teacher.progressDialog.setMessage(teacher.getString(R.string.Processing_image_Please_wait));
                    teacher.progressDialog.show();
                }
                Intent data = result.getData();
                if (data != null) {
                    // getByteArrayExtra returns null when the "image" extra is missing. The length
                    // read then throws, and the catch block shows the try-again alert.
                    byte[] decodeToBitmapImage = data.getByteArrayExtra("image");
                    Bitmap srcBitmap = BitmapFactory.decodeByteArray(decodeToBitmapImage, 0, decodeToBitmapImage.length);
                    // The image is scaled to a fixed 760 by 800 whatever its shape, so the aspect
                    // ratio is not kept. For example, 1520x1600 scales by 0.5 on both axes, while
                    // 1000x1000 scales by 0.76 across and 0.8 down.
                    int newWidth = 760;
                    int newHeight = 800;
                    int srcWidth = srcBitmap.getWidth();
                    int srcHeight = srcBitmap.getHeight();
                    float scaleWidth = ((float) newWidth) / srcWidth;
                    float scaleHeight = ((float) newHeight) / srcHeight;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap resizedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, false);
                    Drawable resizeBitmapIcon = new BitmapDrawable(teacher.getResources(), resizedBitmap);
                    Bitmap finalBitmap = ((BitmapDrawable) resizeBitmapIcon).getBitmap();
                    ByteArrayOutputStream imgStream = new ByteArrayOutputStream();
                    // The JPEG is written at quality 100, and Base64 DEFAULT adds line breaks, so
                    // emptyString2 holds multi-line text.
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imgStream);
                    byte[] byte_arr = imgStream.toByteArray();
                    teacher.emptyString2 = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                    if (!teacher.isFinishing() && teacher.progressDialog.isShowing()) {
                        teacher.progressDialog.dismiss();
                    }
                    teacher.dialogHelper.processBitmap(finalBitmap, new AuthInterceptor(1, this, finalBitmap));
                }
            }
        } catch (Exception e) {
            // A failure in decoding, scaling or processing closes the dialog and shows an alert
            // with please_try_again. The yes button is hidden, so only the no button remains,
            // wired to a DialogButtonClickListener.
            e.printStackTrace();
            if (!teacher.isFinishing() && teacher.progressDialog.isShowing()) {
                teacher.progressDialog.dismiss();
            }
            new TypedHolder(11);
            Dialog dialog = TypedHolder.showCustomAlert(teacher, teacher.getString(R.string.please_try_again));
            Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
            Button no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new DialogButtonClickListener(dialog, 25));
        }
    }

    @Override
    public final void onMessage(String hashKey) {
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onFailure(Exception e) {
        CaptureTeacher teacher = this.teacher;
        // The cast expects an ApiException. Any other exception type throws here, before the
        // dialog is dismissed.
        int statusCode = ((ApiException) e).getStatusCode();
        Dialog dialog = teacher.progressDialog;
        if ((dialog == null || !dialog.isShowing() || teacher.isFinishing()) ? false : true) {
            teacher.progressDialog.dismiss();
        }

        switch (statusCode) {
            // The resolution screen reports back to the activity's result handling under request
            // code 100. A SendIntentException is ignored, so the user sees no message in that
            // case.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(teacher, 100);
                } catch (IntentSender.SendIntentException ignored) {
                }
                break;
            // Any status code other than these two only closes the progress dialog.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Toast.makeText(teacher, teacher.getString(R.string.location_settings_are_inadequate), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        CaptureTeacher teacher = this.teacher;
        switch (type) {
            case 0:
                float[] floatBuffer = (float[]) o;
                // The buffer is stored only when imageOrder is "first", ignoring case, and it
                // replaces any earlier array.
                if (teacher.imageOrder.equalsIgnoreCase("first")) {
                    teacher.floatBuffer = floatBuffer;
                } else if (teacher.imageOrder.equalsIgnoreCase("second")) {
                }
                break;
            default:
                LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) o;
                // Updates are sent to locationCallback on the looper of the thread that runs this
                // callback, using the settings in locationRequest.
                teacher.fusedLocationClient.requestLocationUpdates(teacher.locationRequest, teacher.locationCallback, Looper.myLooper());
                break;
        }
    }
}
