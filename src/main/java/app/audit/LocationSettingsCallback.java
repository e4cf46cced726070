/*
 * Receives the result of a location settings check for the schools list screen. When the settings
 * are adequate, onSuccess starts location updates using the client, request and callback held by
 * the activity. When they are not, onFailure dismisses the activity's progress dialog and then
 * either asks the user to resolve the settings or shows a toast.
 */
package app.audit;

import android.app.Dialog;
import android.content.IntentSender;
import android.os.Looper;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsCallback implements OnFailureListener, OnSuccessListener {
    public final AuditSchoolsListActivity activity;

    public LocationSettingsCallback(AuditSchoolsListActivity auditSchoolsListActivity) {
        this.activity = auditSchoolsListActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception is cast to ApiException to read the status code that drives the branches
        // below.
        int statusCode = ((ApiException) exc).getStatusCode();
        AuditSchoolsListActivity auditSchoolsListActivity = this.activity;
        Dialog dialog = auditSchoolsListActivity.progressDialog;
        if (dialog != null && dialog.isShowing() && !auditSchoolsListActivity.isFinishing()) {
            auditSchoolsListActivity.progressDialog.dismiss();
        }
        // RESOLUTION_REQUIRED is the only code this method tries to resolve.
        // SETTINGS_CHANGE_UNAVAILABLE shows a long toast, and any other code fails silently.
        if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                Toast.makeText(auditSchoolsListActivity, auditSchoolsListActivity.getString(R.string.Location_Settings), Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                // The outcome of the resolution dialog comes back to the activity's
                // onActivityResult with request code 100, so that handler must check for this
                // value. A failure to send the intent is ignored.
                new ResolvableApiException(((ApiException) exc).getStatus()).startResolutionForResult(auditSchoolsListActivity, 100);
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
        AuditSchoolsListActivity auditSchoolsListActivity = this.activity;
        // Updates are delivered to the activity's locationCallback on the looper of the thread
        // that runs this method.
        auditSchoolsListActivity.fusedLocationClient.requestLocationUpdates(auditSchoolsListActivity.locationRequest, auditSchoolsListActivity.locationCallback, Looper.myLooper());
    }
}
