/*
 * Stand-in for Play services location's LocationCallback (the served package needs the Google Play
 * services app): the app's callbacks extend it. Called members only.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
