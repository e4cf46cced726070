/*
 * Stand-in for Play services location's LocationSettingsResponse (the served package needs the Google
 * Play services app): what a passed settings check hands the app. Called members only.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
