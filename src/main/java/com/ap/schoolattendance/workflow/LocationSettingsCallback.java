/*
 * Serves an SVDistrcitSelectionActivity in two roles: it handles selections in the activity's
 * district, mandal and school picker dialog, and it receives the result of a location-settings
 * check. onItemSelected reads the chosen row from dialogItems and, depending on selectionType,
 * stores the id and updates the label. It also resets the levels below, so a new district clears
 * the mandal and a new mandal clears the school. A successful settings check starts location
 * updates; a failure either asks Play services to resolve it or shows a toast.
 */
package com.ap.schoolattendance.workflow;

import android.content.IntentSender;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public final class LocationSettingsCallback implements OnFailureListener, OnSuccessListener<LocationSettingsResponse> {

    public final SVDistrcitSelectionActivity activity;

    public LocationSettingsCallback(SVDistrcitSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * selectedItem indexes dialogItems, whose rows hold the id at index 0 and the display name at
     * index 1; an index out of range throws.
     */
    public void onItemSelected(int selectedItem) {
        ArrayList<ArrayList<String>> aMasterLOVList = this.activity.dialogItems;
        if (this.activity.selectionType.equalsIgnoreCase("Districts")) {
            // The assignment inside the argument stores the new district id and passes it to
            // loadDistricts with an empty mandal id.
            this.activity.loadDistricts(this.activity.districtId = aMasterLOVList.get(selectedItem).get(0), "", false);
            this.activity.mandalLayout.setVisibility(View.VISIBLE);
            this.activity.schoolLayout.setVisibility(View.GONE);
            this.activity.viewInspectionButton.setVisibility(View.GONE);
            this.activity.proceedButton.setVisibility(View.GONE);
            this.activity.districtText.setText(aMasterLOVList.get(selectedItem).get(1));
            // The mandal id and list are cleared to force a fresh mandal pick. The school layout
            // and both action buttons stay hidden until a mandal and then a school are chosen
            // again.
            this.activity.mandalId = "";
            this.activity.mandalList = new ArrayList<>();
            this.activity.mandalText.setText("Select Mandal");
        } else if (this.activity.selectionType.equalsIgnoreCase("Mandals")) {
            this.activity.mandalId = aMasterLOVList.get(selectedItem).get(0);
            this.activity.loadDistricts(this.activity.districtId, this.activity.mandalId, false);
            // Choosing a mandal shows the school picker, but the buttons stay hidden until a
            // school is chosen.
            this.activity.schoolLayout.setVisibility(View.VISIBLE);
            this.activity.viewInspectionButton.setVisibility(View.GONE);
            this.activity.proceedButton.setVisibility(View.GONE);
            this.activity.mandalText.setText(aMasterLOVList.get(selectedItem).get(1));
            this.activity.schoolId = "";
            this.activity.schoolList = new ArrayList<>();
            this.activity.schoolText.setText("Select School");
        } else if (this.activity.selectionType.equalsIgnoreCase("Schools")) {
            this.activity.schoolText.setText(aMasterLOVList.get(selectedItem).get(1));
            this.activity.schoolId = aMasterLOVList.get(selectedItem).get(0);
            // Only a school choice makes the inspection and proceed buttons visible.
            this.activity.viewInspectionButton.setVisibility(View.VISIBLE);
            this.activity.proceedButton.setVisibility(View.VISIBLE);
        } else {
            // Unknown selection type: leave the dialog open
            return;
        }
        // Reached only for the three known selection types; the dialog closes after the screen
        // state has been updated.
        this.activity.alertDialog.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
            this.activity.progressDialog.dismiss();
        }
        // RESOLUTION_REQUIRED shows the system resolution dialog, and its outcome returns to the
        // activity's onActivityResult with request code 100. Status codes other than the two
        // handled here only close the progress dialog.
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ResolvableApiException rae = new ResolvableApiException(((ApiException) e).getStatus());
                    rae.startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException sie) {
                    //No action required
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Toast.makeText(this.activity, this.activity.getString(R.string.Location_Settings), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Looper.myLooper() is the looper of the thread running this listener, and that thread
        // receives the location callbacks.
        this.activity.fusedLocationClient.requestLocationUpdates(this.activity.locationRequest, this.activity.locationCallback, Looper.myLooper());
    }
}
