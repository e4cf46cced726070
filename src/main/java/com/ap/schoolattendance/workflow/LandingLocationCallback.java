/*
 * Handles both outcomes of a location-settings check for LandingActivityNew, which shares its
 * progress dialog, location client, request and callback through public fields. Success starts
 * location updates and then runs the activity's location verification. Failure closes the progress
 * dialog and, where the user can fix the settings, shows the system resolution dialog with request
 * code 100.
 */
package com.ap.schoolattendance.workflow;

import android.content.IntentSender;
import android.os.Looper;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LandingLocationCallback implements OnFailureListener, OnSuccessListener {
    public final LandingActivityNew activity;

    public LandingLocationCallback(LandingActivityNew landingActivity) {
        this.activity = landingActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The cast requires every failure to be an ApiException; any other exception type throws
        // ClassCastException here.
        int statusCode = ((ApiException) exception).getStatusCode();
        LandingActivityNew landingActivity = this.activity;
        // progressDialog must be non-null, as it is dismissed without a check so that every
        // failure path closes it.
        landingActivity.progressDialog.dismiss();
        switch (statusCode) {
            // Location settings need a user resolution
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(landingActivity, 100);
                    return;
                } catch (IntentSender.SendIntentException sendIntentException) {
                    return;
                }
            // Location settings cannot be changed
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Toast.makeText(landingActivity, landingActivity.getResources().getString(R.string.location_settings_are_inadequate), Toast.LENGTH_LONG).show();
                return;
            // Other status codes only close the progress dialog.
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        LocationSettingsResponse settingsResponse = (LocationSettingsResponse) object;
        LandingActivityNew landingActivity = this.activity;
        // Updates are delivered on the looper of the thread that runs this callback.
        landingActivity.locationClient.requestLocationUpdates(landingActivity.locationRequest, landingActivity.locationCallback, Looper.myLooper());
        LandingActivityNew.verifyLocation(landingActivity);
    }
}
