package app.exams.ui;

import android.content.IntentSender;
import android.os.Looper;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

// [동작 구조]
// Combined OnSuccess / OnFailure callback for the Google Play Services location-settings check in
// StudentInformationActivity.
//   - onFailure: dismisses the progress dialog; if the status code is RESOLUTION_REQUIRED,
//     launches the system "enable location" dialog (startResolutionForResult with request code 100);
//     for SETTINGS_CHANGE_UNAVAILABLE shows the inadequate-settings string in a toast.
//   - onSuccess: requests location updates on the current looper.
public final class LocationCallbacks implements OnFailureListener, OnSuccessListener<LocationSettingsResponse> {

    public final StudentInformationActivity exams;

    public LocationCallbacks(StudentInformationActivity exams) {
        this.exams = exams;
    }

    @Override
    public final void onFailure(Exception e) {
        StudentInformationActivity exams = this.exams;
        // The status code is read from the failure as an ApiException.
        int statusCode = ((ApiException) e).getStatusCode();
        // Dismissed before branching, so it closes for every failure code.
        exams.progressDialog.dismiss();
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(exams, 100);
            } catch (IntentSender.SendIntentException unused) {
            }
        } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
            Toast.makeText(exams, exams.getString(R.string.location_settings_are_inadequate), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onSuccess(LocationSettingsResponse response) {
        StudentInformationActivity exams = this.exams;
        // Updates arrive on the calling thread's looper. Tasks listeners added without an executor
        // run on the main thread.
        exams.fusedLocationClient.requestLocationUpdates(exams.locationRequest, exams.locationCallback, Looper.myLooper());

    }
}
