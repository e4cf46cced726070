/*
 * Routes a dialog button press on CalriNexObservationDetailsActivity by the action given at
 * construction. 0 cancels the dialog, 1 runs the activity's back handling, and any other value
 * rechecks fine-location permission, building the views when it is granted and asking for it
 * otherwise.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class CalriNexObservationDetailsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CalriNexObservationDetailsActivity activity;

    public CalriNexObservationDetailsDialogClickListener(CalriNexObservationDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs.
                dialogInterface.cancel();
                return;
            case 1:
                // Goes through onBackPressed, so any back handling the activity overrides is
                // applied.
                this.activity.onBackPressed();
                return;
            default:
                CalriNexObservationDetailsActivity calriNexObservationDetailsActivity = this.activity;
                int locationRequestCode = CalriNexObservationDetailsActivity.LOCATION_REQUEST_CODE;
                calriNexObservationDetailsActivity.getClass();
                // When the permission is granted, the screen's views are built. Otherwise the
                // permission is requested with locationPermissions and request code 0.
                if (ContextCompat.checkSelfPermission(calriNexObservationDetailsActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    calriNexObservationDetailsActivity.initViews();
                    return;
                } else {
                    // The answer arrives later in the activity's onRequestPermissionsResult with
                    // request code 0, not in this listener. initViews is therefore not called on
                    // this path.
                    ActivityCompat.requestPermissions(calriNexObservationDetailsActivity, calriNexObservationDetailsActivity.locationPermissions, 0);
                    return;
                }
        }
    }
}
