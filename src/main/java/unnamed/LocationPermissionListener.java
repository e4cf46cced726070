/*
 * Bridges a Dexter single-permission request to the Play services location settings check and
 * fused location updates. It keeps no state of its own: the settings client, settings request,
 * location request, callback and progress dialog are all read from the activity's fields, so the
 * activity must set them before it starts the permission request.
 */
package unnamed;

import android.content.IntentSender;
import android.os.Looper;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * The location permission of TeacherAttendanceActivity's capture: once granted, the location settings
 * are checked and location updates start (TeacherLocationCallback); settings that are off ask the
 * teacher to turn them on. A denied permission closes the progress dialog.
 */
public final class LocationPermissionListener implements PermissionListener {
    public final TeacherAttendanceActivity activity;

    public LocationPermissionListener(TeacherAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Both listeners are tied to the activity, so Play services drops them once it stops. They
        // run on the main thread, so Looper.myLooper() gives the main looper and location results
        // arrive there.
        activity.settingsClient.checkLocationSettings(activity.locationSettingsRequest)
                .addOnSuccessListener(activity, settings -> activity.fusedLocationClient.requestLocationUpdates(
                        activity.locationRequest, activity.locationCallback, Looper.myLooper()))
                .addOnFailureListener(activity, e -> {
                    activity.progressDialog.dismiss();
                    int statusCode = ((ApiException) e).getStatusCode();
                    // Only these two status codes get a reaction; any other code leaves just the
                    // dismissed dialog.
                    if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        // The settings dialog's outcome comes back to the activity's result
                        // handler with request code 100. A failed launch is ignored silently,
                        // leaving only the dismissed dialog.
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(activity, 100);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                    } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                        Toast.makeText(activity, activity.getString(R.string.location_settings_are_inadequate), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing at once lets the system prompt show again, with no rationale of the app's own
        // shown first.
        token.continuePermissionRequest();
    }
}
