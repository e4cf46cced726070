/*
 * Receives the result of a location-settings check for FindMyLocationActivity. On success, it
 * starts location updates with the activity's request and callback. On failure, it dismisses the
 * progress dialog and either opens the system resolution dialog or, when settings cannot be
 * changed, shows a toast.
 */
package com.ap.schoolattendance.workflow;

import android.content.IntentSender;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ap.schoolattendance.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FindMyLocationCallback implements OnSuccessListener, OnFailureListener {

    public final FindMyLocationActivity activity;

    public FindMyLocationCallback(FindMyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        LocationSettingsResponse response = (LocationSettingsResponse) result;
        // Updates are delivered on the looper of the thread running this callback.
        activity.fusedLocationClient.requestLocationUpdates(activity.locationRequest, activity.locationCallback, Looper.myLooper());

    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Assumes every failure is an ApiException. Any other type throws ClassCastException here,
        // before the progress dialog is dismissed.
        int statusCode = ((ApiException) e).getStatusCode();
        activity.progressDialog.dismiss();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // Request code 100 identifies the user's answer when it returns to the
                    // activity's onActivityResult.
                    rae.startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException sie) {

                }
                break;
            // When the settings cannot be fixed from a dialog, a long toast tells the user
            // instead, and no updates are requested.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = activity.getString(R.string.location_settings_are_inadequate);
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                break;

        }
    }
}
