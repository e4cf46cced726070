package com.ap.schoolattendance.workflow;

import android.app.Dialog;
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

/**
 * Handles the result of the location settings check for InputServicesFragment. Success starts location
 * updates; failure either asks the user to change settings or explains why not.
 */
public final class InputServicesLocationSettingsCallback implements OnFailureListener, OnSuccessListener {
    public final InputServicesFragment fragment;

    public InputServicesLocationSettingsCallback(InputServicesFragment servicesFragment) {
        this.fragment = servicesFragment;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        // Every failure is cast to ApiException, so only failures of that type are expected here.
        int statusCode = ((ApiException) e).getStatusCode();
        InputServicesFragment servicesFragment = this.fragment;
        Dialog dialog = servicesFragment.progressDialog;
        // The progress dialog is dismissed only while the activity is not finishing.
        if (dialog != null && dialog.isShowing() && !servicesFragment.requireActivity().isFinishing()) {
            servicesFragment.progressDialog.dismiss();
        }
        // RESOLUTION_REQUIRED shows the system dialog to turn location on; the answer comes back
        // to the activity with request code 100. SETTINGS_CHANGE_UNAVAILABLE gets only a long
        // toast. Other codes are dropped silently.
        if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                Toast.makeText(servicesFragment.requireContext(), servicesFragment.requireActivity().getString(R.string.Location_Settings), Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        try {
            new ResolvableApiException(((ApiException) e).getStatus()).startResolutionForResult(servicesFragment.requireActivity(), 100);
        } catch (IntentSender.SendIntentException unused) {
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
        InputServicesFragment servicesFragment = this.fragment;
        // Updates are delivered on the looper of the thread running this callback.
        servicesFragment.locationClient.requestLocationUpdates(servicesFragment.locationRequest, servicesFragment.locationCallback, Looper.myLooper());
    }
}
