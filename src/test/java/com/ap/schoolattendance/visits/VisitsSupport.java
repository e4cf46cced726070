package com.ap.schoolattendance.visits;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The visit and teach-tool tests' helpers: a logged-in user with location granted, a fix, the shown alert's text. */
final class VisitsSupport {
    private VisitsSupport() {
    }

    /**
     * Logs the seed user in (TestSupport.login) and grants the location permission the screens ask for.
     */
    static void login(String user) {
        TestSupport.login(user);
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device's GPS fix at a place. */
    static void fixAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) ApplicationProvider.<Context>getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).simulateLocation(location);
    }

    /** The texts of the latest dialog shown, or "" when none shows. */
    static String alert() {
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown == null || !shown.isShowing() ? "" : texts(shown.getWindow().getDecorView());
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
