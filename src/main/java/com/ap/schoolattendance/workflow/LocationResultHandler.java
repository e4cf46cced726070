/*
 * Serves three callbacks of LocateSchoolActivity. onActivityResult receives a captured image Uri
 * and processes it on an io thread via AuthInterceptor. The result is delivered on the main thread
 * to a BitmapCallbackHandler, which the activity keeps as its disposable. onSuccess of the
 * location settings check starts location updates. onFailure either launches the system prompt to
 * change settings or reports that the settings cannot be changed.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentSender;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.dialogs.TypedHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LocationResultHandler implements OnFailureListener, OnSuccessListener, ActivityResultCallback {
    public final LocateSchoolActivity activity;

    public LocationResultHandler(LocateSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        final ActivityResult activityResult = (ActivityResult) result;
        LocateSchoolActivity activity = this.activity;
        try {
            // Results other than RESULT_OK, such as a cancelled capture, are ignored without any
            // message.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // A missing result intent makes this throw, which leads to the retry alert in the
                // catch block.
                Uri data = activityResult.getData().getData();
                if (data != null) {
                    // The dialog is touched only while the activity is not finishing, since
                    // showing a dialog on a finishing activity's window can fail.
                    if (!activity.isFinishing()) {
                        activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                        activity.progressDialog.show();
                    }
                    // Process the captured image off the main thread and deliver the result on it.
                    AuthInterceptor authInterceptor = new AuthInterceptor(2, this, data);
                    BitmapCallbackHandler imageHandler = new BitmapCallbackHandler(this, 0);
                    // The subscriber is stored on the activity so it can be disposed from there.
                    activity.disposable = imageHandler;
                    Observable.create(authInterceptor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(imageHandler);
                } else {
                    if (!activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(activity, activity.getString(R.string.Please_capture_the_image_again));
                }
            }
        } catch (Exception e) {
            // Any failure shows a single-button alert: the no button is hidden and yes gets
            // DialogButtonClickListener with code 3.
            e.printStackTrace();
            new TypedHolder(11);
            Dialog dialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.please_try_again));
            Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
            Button noButton = (Button) dialog.findViewById(R.id.no);
            noButton.setVisibility(View.GONE);
            yesButton.setOnClickListener(new DialogButtonClickListener(dialog, 3));
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // The cast assumes every failure from the settings check is an ApiException.
        int statusCode = ((ApiException) e).getStatusCode();
        LocateSchoolActivity activity = this.activity;
        // The progress dialog is closed for every status code. Codes other than the two handled
        // below cause no further action.
        activity.progressDialog.dismiss();
        switch (statusCode) {
            // The user is shown the system prompt to change settings, and the outcome returns
            // to the activity with request code 100.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ((ResolvableApiException) e).startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException sendEx) {
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Utils.showDialogForContext(activity, activity.getString(R.string.location_settings_are_inadequate));
                break;
        }
    }

    @Override
    public final void onSuccess(Object o2) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) o2;
        LocateSchoolActivity activity = this.activity;
        // Updates are delivered on the looper of the thread running this callback, through the
        // request and callback the activity already holds.
        activity.fusedLocationClient.requestLocationUpdates(activity.locationRequest, activity.locationCallback, Looper.myLooper());

    }
}
