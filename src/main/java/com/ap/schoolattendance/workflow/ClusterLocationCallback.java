/*
 * Receives the result of a location-settings check made for ClusterSchoolsListActivity. On
 * success, it starts location updates through the activity's fused client, request and listener.
 * On failure, it dismisses the activity's progress dialog and, when the problem can be resolved,
 * asks the system to show the resolution dialog.
 */
package com.ap.schoolattendance.workflow;

import android.content.IntentSender;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ap.schoolattendance.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ClusterLocationCallback implements OnSuccessListener, OnFailureListener {

    public final ClusterSchoolsListActivity activity;

    public ClusterLocationCallback(ClusterSchoolsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        LocationSettingsResponse response = (LocationSettingsResponse) o;
        // Looper.myLooper() is the looper of the thread running this callback, and updates are
        // then delivered on that thread.
        activity.fusedLocationClient.requestLocationUpdates(activity.locationRequest,
                activity.locationListener, Looper.myLooper());
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Assumes every failure is an ApiException. Any other exception type throws
        // ClassCastException here, before the progress dialog is dismissed.
        int statusCode = ((ApiException) e).getStatusCode();
        activity.progressDialog.dismiss();
        switch (statusCode) {
            case CommonStatusCodes
                    .RESOLUTION_REQUIRED:

                try {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // Request code 100 identifies the user's answer when it comes back to the
                    // activity's onActivityResult.
                    rae.startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
            case LocationSettingsStatusCodes
                    .SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = activity.getString(R.string.Location_Settings);
                break;

        }
    }
}
