/*
 * Collects three asynchronous results for FlnAttendanceActivity in one object. As the
 * activity-result callback it turns the photo bytes returned in the "image" extra into a resized
 * JPEG. It stores that JPEG as Base64 on the activity and passes the bitmap to the activity's
 * recognitionClient. As a location-settings task listener, success starts location updates through
 * the activity's fused client and failure offers the system fix where one exists. Each path relies
 * on the activity's progress dialog, location request and callback being ready before it runs.
 */
package app.attendance.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.AuthInterceptor;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayOutputStream;

import app.dialogs.TypedHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CaptureResultHandler
        implements OnFailureListener, OnSuccessListener, ActivityResultCallback {
    public final FlnAttendanceActivity activity;

    public CaptureResultHandler(FlnAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        // The generic callback receives an Object, which this cast assumes is an ActivityResult.
        ActivityResult result = (ActivityResult) activityResult;
        FlnAttendanceActivity activity = this.activity;
        try {
            // Only a RESULT_OK result is processed; any other value leaves the screen
            // unchanged.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (!activity.isFinishing()) {
                    activity.progressDialog.setMessage(
                            activity.getString(R.string.Processing_image_Please_wait));
                    activity.progressDialog.show();
                }
                Intent data = result.getData();
                if (data != null) {
                    byte[] byteArrayExtra = data.getByteArrayExtra("image");
                    // A missing "image" extra throws here, and so do bytes that decode to no
                    // bitmap once they reach the scaling step. Both end in the catch and its
                    // please-try-again alert.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.length);
                    int zeroValue = FlnAttendanceActivity.ZERO_VALUE;
                    // The image is scaled to exactly 760 by 800 whatever its shape, so the aspect
                    // ratio is not kept. Example: a 1080 by 1920 portrait frame is squeezed to 760
                    // by 800, and filtering smooths the result.
                    Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 760, 800, true);
                    Bitmap bitmap2 = new BitmapDrawable(activity.getResources(), bitmap1).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG setting, so this step keeps detail rather
                    // than shrinking the data.
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bs = stream.toByteArray();
                    if (activity.amPmText.equalsIgnoreCase("IN")) {
                        // Base64.DEFAULT inserts line breaks. "IN" stores the image in
                        // outStatusMessage, and any other amPmText stores it in
                        // submitStatusMessage.
                        activity.outStatusMessage = Base64.encodeToString(bs, Base64.DEFAULT);
                    } else {
                        activity.submitStatusMessage = Base64.encodeToString(bs, Base64.DEFAULT);
                    }
                    // The scaled bitmap, not the encoded bytes, goes to recognition. The handler
                    // passed along also keeps this object and the same bitmap.
                    activity.recognitionClient.processBitmap(bitmap2,
                            new AuthInterceptor(4, this, bitmap2));
                }
                // The dialog is closed once the hand-off returns. When data is null, the dialog
                // shown above is closed here without any processing.
                if (!activity.isFinishing() && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!activity.isFinishing() && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            new TypedHolder(11);
            // The alert has only its yes button active; no is hidden just below.
            Dialog dialog = TypedHolder.showCustomAlert(
                    activity, activity.getString(R.string.please_try_again));
            View view = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                    dialog.getWindow(), dialog, R.id.yes);
            ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
            view.setOnClickListener(new DialogButtonClickListener(dialog, 17));
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Precondition: the failing task must report an ApiException, since this cast is
        // unchecked.
        int statusCode = ((ApiException) e).getStatusCode();
        FlnAttendanceActivity activity = this.activity;
        // Dismissed before the code is checked, so other codes end with no message.
        activity.progressDialog.dismiss();
        // RESOLUTION_REQUIRED: location settings can be fixed by the user;
        // SETTINGS_CHANGE_UNAVAILABLE: they cannot be changed.
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 100);
            } catch (IntentSender.SendIntentException sendException) {
            }
        } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
            Toast.makeText(activity,
                    activity.getString(R.string.location_settings_are_inadequate), 1).show();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The response carries nothing this method uses; success only means the settings allow the
        // request.
        LocationSettingsResponse response = (LocationSettingsResponse) result;
        FlnAttendanceActivity activity = this.activity;
        // Looper.myLooper() is the looper of the calling thread. Task listeners added without an
        // executor run on the main thread, so updates arrive there.
        activity.fusedLocationClient.requestLocationUpdates(activity.locationRequest,
                activity.locationCallback, Looper.myLooper());
    }
}
