/*
 * Stand-in for Play services location's LocationSettingsStatusCodes (the served package needs the
 * Google Play services app): the status codes the app's failure listeners compare. Called members only.
 */
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
