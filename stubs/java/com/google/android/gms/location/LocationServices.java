/*
 * Stand-in for Play services location's com.google.android.gms.location.LocationServices (the served
 * package needs the Google Play services app, which isn't here): hands out the stand-in clients, which
 * take their fixes and settings from the platform's LocationManager (Robolectric's location service in
 * the tests and runs). Called members only.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    /** The app only touches it (LocationServices.API.getClass()). */
    public static final Object API = new Object();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
