/*
 * Tests the locate-school screen end to end for a headmaster. captureAt taps a capture control and
 * feeds the given fix on every idle round until the supplied condition holds. In this way the
 * school's point, the entrance photo and the name-board photo each get their own coordinates. The
 * test first clears the server's kept school locations so that get(0) after submitting is this
 * run's record. It then mounts external storage with free space and checks the screen's gating.
 * Submit stays hidden until the point is taken and refuses while the entrance photo is missing,
 * and the stored record is checked afterwards.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.LocateSchoolActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Locate school (the services tab's tile): the school's point and its entrance and name board photos, each where it was taken. */
@RunWith(RobolectricTestRunner.class)
public class LocateSchoolTest {

    /** Taps the control, then the device reports fixes at the place until the screen holds that capture's point. */
    private static void captureAt(View control, double latitude, double longitude, java.util.function.BooleanSupplier taken) {
        // The tap comes first so the screen is waiting for a fix before fixes are fed.
        control.performClick();
        TestSupport.idleUntil(() -> {
            // A fix is fed on each round because the screen may start listening after the tap
            // returns.
            VisitsSupport.fixAt(latitude, longitude);
            return taken.getAsBoolean();
        });
    }

    @Test
    public void theHeadmasterSubmitsTheSchoolsPointWithBothPhotos() {
        TestSupport.server().store.kept("schoolLocations").clear();
        VisitsSupport.login("hm101");
        // the device's storage, with room for the photos
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ShadowStatFs reports 100000 blocks with 50000 free and 50000 available at the storage
        // root, so the storage shows room for the photos.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        LocateSchoolActivity screen = Robolectric.buildActivity(LocateSchoolActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LocateSchoolActivity.class)).setup().get();
        // Submit is hidden until the school's point has been captured.
        assertEquals(View.GONE, screen.submitButton.getVisibility());

        // The capture ends once schoolLatitude is no longer empty.
        captureAt(screen.captureLocationButton, 16.3067, 80.4365, () -> !screen.schoolLatitude.isEmpty());
        assertEquals("16.3067", screen.latitudeText.getText().toString());
        assertEquals(View.VISIBLE, screen.entrancePhotoLayout.getVisibility());
        // Submitting with only the point taken must raise the missing-entrance-photo alert.
        screen.submitButton.performClick();
        assertTrue(VisitsSupport.alert().contains("Please capture School entrance image"));

        captureAt(screen.entranceImageView, 16.3068, 80.4366, () -> VisitsSupport.photo(screen));
        // The photo's Base64 string is filled after the capture, so the test waits for it before
        // taking the next photo.
        TestSupport.idleUntil(() -> !screen.entranceImageBase64.isEmpty());
        captureAt(screen.nameboardImageView, 16.3069, 80.4364, () -> VisitsSupport.photo(screen));
        TestSupport.idleUntil(() -> !screen.nameboardImageBase64.isEmpty());
        // The name-board fix (16.3069) is kept apart from the school's point (16.3067).
        assertEquals("16.3069", screen.nameBoardLatitude);

        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> !TestSupport.server().store.kept("schoolLocations").isEmpty());
        JsonObject kept = TestSupport.server().store.kept("schoolLocations").get(0);
        assertEquals("28100100101", kept.get("SchoolId").getAsString());
        // The stored Latitude is the school's point from the first capture, not a photo's fix.
        assertEquals(16.3067, kept.get("Latitude").getAsDouble(), 1e-6);
        // Images lists both photo labels, entrance first.
        assertEquals("[\"Entrance\",\"Name Board\"]", kept.get("Images").toString());
        TestSupport.idleUntil(() -> VisitsSupport.alert().contains("School location submitted successfully"));
    }
}
