/*
 * Tests of the find-my-location screen. One feeds a single fix and checks that the latitude and
 * longitude texts show it, that the details layout is visible and that the progress dialog has
 * closed, even though the geocoder finds no address. The other leaves the screen before any fix
 * arrives and drives the activity to destroy. It then checks that the shadow LocationManager holds
 * no registered update listener.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.FindMyLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

/** Find my location (the landing screen's and the sub-modules' entry): the device's fix shown. */
@RunWith(RobolectricTestRunner.class)
public class FindMyLocationTest {

    @Test
    public void theFixIsShown() {
        // Logs a headmaster in first, because the screen is opened as a signed-in user.
        VisitsSupport.login("hm101");
        FindMyLocationActivity screen = Robolectric.buildActivity(FindMyLocationActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), FindMyLocationActivity.class)).setup().get();
        VisitsSupport.fixAt(16.3067, 80.4365);
        // The fix is delivered asynchronously, so the test idles until the latitude text is filled
        // before reading it.
        TestSupport.idleUntil(() -> screen.latitudeText.getText().length() > 0);
        assertEquals("16.3067", screen.latitudeText.getText().toString());
        assertEquals("80.4365", screen.longitudeText.getText().toString());
        // the geocoder finds no address here: the coordinates show all the same, and the wait ends
        assertEquals(View.VISIBLE, screen.locationDetailsLayout.getVisibility());
        // The progress dialog must close even when no address is found; otherwise the wait would
        // never end for the user.
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void leavingTheScreenStopsTheLocationUpdates() {
        VisitsSupport.login("hm101");
        // The shadow of the system LocationManager exposes the listeners the screen registered.
        ShadowLocationManager gps = Shadows.shadowOf((LocationManager) ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE));
        ActivityController<FindMyLocationActivity> controller = Robolectric.buildActivity(FindMyLocationActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), FindMyLocationActivity.class)).setup();
        TestSupport.idleUntil(() -> !gps.getLocationUpdateListeners().isEmpty());   // the settings check passed
        controller.get().backArrowButton.performClick();   // left before a fix came
        assertTrue(controller.get().isFinishing());
        // Running pause, stop and destroy gives the screen its lifecycle callbacks in which
        // listeners can be removed.
        controller.pause().stop().destroy();
        // An empty list means no update listener is left registered once the activity is gone.
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }
}
