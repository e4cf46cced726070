/*
 * Passes location updates to the observation activity's updateLocation. When a null location
 * arrives, it uses the network provider's last known fix instead.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.location.Location;
import android.location.LocationListener;

public final class ObservationLocationListener implements LocationListener {
    public final ObservationActivity activity;

    public ObservationLocationListener(ObservationActivity observationActivity) {
        this.activity = observationActivity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Fall back to the last known network position when no fix was delivered
        if (location == null) {
            // This fix can itself be null, and it is passed on unchanged.
            location = this.activity.lm.getLastKnownLocation("network");
        }
        this.activity.updateLocation(location);
    }

    @Override
    public final void onProviderDisabled(String str) {
    }
}
