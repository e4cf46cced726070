/*
 * Serves the teacher attendance screen as three callbacks. As an activity-result callback it takes
 * the captured image bytes, scales them to 760 by 800 and re-encodes them as JPEG and then Base64.
 * It stores that text as the in or out photo according to attendanceMode and passes the bitmap on
 * to dialogHelper.processBitmap. As a location-settings task listener it starts location updates
 * on success; on failure it either launches the system resolution prompt or shows a toast.
 */
package com.ap.schoolattendance.workflow;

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
import android.widget.Button;
import android.widget.Toast;

import app.dialogs.TypedHolder;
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
import android.view.View;

public final class TeacherAttendanceHandler implements OnFailureListener,
        OnSuccessListener,
        ActivityResultCallback
{
    /**
     * The screen whose dialogs, photo fields and location client each callback uses.
     */
    public final TeacherAttendanceActivityNew activity;

    public TeacherAttendanceHandler(TeacherAttendanceActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        TeacherAttendanceActivityNew teacherAttendanceActivity = this.activity;
        try {
            // Any other result code, such as a cancelled capture, does nothing.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // The progress dialog is shown only while the activity is alive. This method
                // dismisses it only in the catch, so it stays up after the hand-off to
                // processBitmap.
                if (!teacherAttendanceActivity.isFinishing()) {
                    teacherAttendanceActivity.progressDialog.setMessage(teacherAttendanceActivity.getString(R.string.Processing_image_Please_wait));
                    teacherAttendanceActivity.progressDialog.show();
                }
                Intent intent = activityResult.getData();
                if (intent != null) {
                    // A missing "image" extra yields null, and reading its length throws into the
                    // catch. Undecodable bytes make decodeByteArray return null, and the scaling
                    // step then throws in the same way.
                    byte[] byteArrayExtra = intent.getByteArrayExtra("image");
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.length);
                    int i = TeacherAttendanceActivityNew.ZERO_CODE;
                    // The image is stretched to exactly 760 by 800 with filtering, whatever its
                    // original aspect ratio.
                    Bitmap bitmap = new BitmapDrawable(teacherAttendanceActivity.getResources(), Bitmap.createScaledBitmap(decodeByteArray, 760, 800, true)).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 100 keeps JPEG loss minimal. Base64.DEFAULT inserts line breaks into
                    // the encoded text.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    // Only "IN", in any letter case, fills inPhoto; every other mode value fills
                    // outPhoto.
                    if (teacherAttendanceActivity.attendanceMode.equalsIgnoreCase("IN")) {
                        teacherAttendanceActivity.inPhoto = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    } else {
                        teacherAttendanceActivity.outPhoto = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    }
                    // The scaled bitmap, not the decoded original, goes on to processBitmap
                    // together with an AuthInterceptor built with 3, this handler and the same
                    // bitmap.
                    teacherAttendanceActivity.dialogHelper.processBitmap(bitmap, new AuthInterceptor(3, this, bitmap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Dismisses only when the activity is alive and the dialog is showing, so a failure
            // before the dialog was shown does not touch it.
            if (!teacherAttendanceActivity.isFinishing() && teacherAttendanceActivity.progressDialog.isShowing()) {
                teacherAttendanceActivity.progressDialog.dismiss();
            }
            new TypedHolder(11);
            // The alert offers only the yes button; the no button is hidden with GONE.
            final Dialog dialog = TypedHolder.showCustomAlert(teacherAttendanceActivity, teacherAttendanceActivity.getString(R.string.please_try_again));
            Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
            ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
            button.setOnClickListener(new DialogButtonClickListener(dialog, 11));
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // The failure is cast to ApiException; an exception of another type would throw here,
        // before the dialog is dismissed.
        int statusCode = ((ApiException) exc).getStatusCode();
        TeacherAttendanceActivityNew teacherAttendanceActivity = this.activity;
        teacherAttendanceActivity.progressDialog.dismiss();
        // RESOLUTION_REQUIRED carries a resolution: launching it shows the system prompt and
        // reports back to the activity with request code 100. SETTINGS_CHANGE_UNAVAILABLE only
        // gets a long toast. Other codes pass silently.
        if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                Toast.makeText(teacherAttendanceActivity, teacherAttendanceActivity.getString(R.string.location_settings_are_inadequate), Toast.LENGTH_LONG).show();
            }
        } else {
            // A SendIntentException is caught and ignored, leaving neither a prompt nor a message.
            try {
                ((ResolvableApiException) exc).startResolutionForResult(teacherAttendanceActivity, 100);
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
        TeacherAttendanceActivityNew teacherAttendanceActivity = this.activity;
        // Runs once the location settings are adequate; updates go to locationCallback on the
        // looper of the thread that runs this listener.
        teacherAttendanceActivity.fusedLocationClient.requestLocationUpdates(teacherAttendanceActivity.locationRequest, teacherAttendanceActivity.locationCallback, Looper.myLooper());
    }
}
