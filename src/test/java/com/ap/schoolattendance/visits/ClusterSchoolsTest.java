/*
 * Robolectric tests that follow a complex headmaster from the landing screen's registration tile
 * to teacher registration at one of the complex's schools. registrationTile logs in and can run
 * the teachers' download first, then selects the tile; schools() builds the list screen from the
 * intent the landing screen started. pick taps a row and, when that tap started Dexter's
 * permission screen, builds it so the request is answered. The location-dependent tests feed a fix
 * on every idle round until the expected alert or started screen appears, so they do not depend on
 * when the screen starts listening.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.ClusterSchoolViewHolder;
import com.ap.schoolattendance.workflow.ClusterSchoolsListActivity;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.TeachersRegistrationActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A complex headmaster's teacher registration (the services' registration tile): a school of the complex picked, at that school. */
@RunWith(RobolectricTestRunner.class)
public class ClusterSchoolsTest {

    /** Taps the school's row; Dexter's screen answers the permission it asks for. */
    private static void pick(ClusterSchoolsListActivity screen, int position) {
        ((ClusterSchoolViewHolder) VisitsSupport.row(screen.schoolsRecycler, position)).schoolsLayout.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so later checks on
        // the screen see only what the location check starts.
        Intent dexter = shadowOf(screen).getNextStartedActivity();
        // A tap may start nothing, so null is checked before the class name is compared with
        // Dexter's.
        if (dexter != null && DexterActivity.class.getName().equals(dexter.getComponent().getClassName())) {
            // setup() runs the permission screen through create, start and resume, which lets
            // Dexter handle the pending request.
            Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        }
    }

    /** The complex headmaster's services screen, the registration tile tapped; the teachers downloaded first when asked. */
    private static LandingActivityNew registrationTile(boolean downloaded) {
        // The complex headmaster's login; the tile's result depends on which user is signed in.
        VisitsSupport.login("chm201");
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        if (downloaded) {
            // The sync button is tapped before and after the employee-registration download. The
            // test waits for the progress dialog to close so the download has finished before the
            // tile is selected.
            landing.syncDataFab.performClick();
            landing.empRegFab.performClick();
            TestSupport.idleUntil(() -> !landing.progressDialog.isShowing());
            landing.syncDataFab.performClick();
        }
        ((InputServicesFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onIndexSelected(4);
        return landing;
    }

    /** The complex's schools, as the registration tile lists them. */
    private static ClusterSchoolsListActivity schools() {
        LandingActivityNew landing = registrationTile(true);
        // The tile's tap should have started the schools list, and its intent is reused to build
        // that screen with the same extras.
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(ClusterSchoolsListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ClusterSchoolsListActivity.class, next).setup().get();
    }

    @Test
    public void withoutTheTeachersDownloadTheTileAsksForTheSync() {
        LandingActivityNew landing = registrationTile(false);
        // Without the download, the tile shows this exact alert text instead of opening the list.
        assertEquals("Teacher registration data not found Click on Synchronize data", TestSupport.alert());
        // A null intent means the tile opened no screen.
        assertNull(shadowOf(landing).getNextStartedActivity());
    }

    @Test
    public void aMockLocationIsRefusedAndOpensNothing() {
        ClusterSchoolsListActivity screen = schools();
        pick(screen, 1);
        TestSupport.idleUntil(() -> {
            // The third argument marks the fix as coming from a mock provider, which the screen
            // refuses with the alert checked below.
            VisitsSupport.fixAt(16.2991, 80.4571, true);
            return TestSupport.alert().startsWith("Mock Location Provider detected");
        });
        // The refused pick starts nothing after Dexter's screen has been consumed by pick.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theComplexsSchoolsAreListedAndRegistrationOpensAtThePickedOne() {
        ClusterSchoolsListActivity screen = schools();
        ClusterSchoolViewHolder first = (ClusterSchoolViewHolder) VisitsSupport.row(screen.schoolsRecycler, 0);
        // The downloaded fixture holds two schools for this complex, so the adapter shows two
        // rows.
        assertEquals(2, screen.schoolsAdapter.getItemCount());
        assertEquals("MPP School Kondapur", first.clusterSchoolName.getText().toString());
        assertEquals("28100100202", ((ClusterSchoolViewHolder) VisitsSupport.row(screen.schoolsRecycler, 1)).clusterSchoolId.getText().toString());

        // At Ramapuram, Kondapur (2.3 km away) is refused
        pick(screen, 0);
        // Fixes away from the first school are fed until the screen shows its "away" string.
        TestSupport.idleUntil(() -> {
            VisitsSupport.fixAt(16.2990, 80.4570);
            return TestSupport.alert().equals(screen.getString(R.string.seems_like_u_r_away));
        });

        pick(screen, 1);
        // A one-element array lets the lambda hand the started intent out, since captured locals
        // must be effectively final.
        Intent[] opened = new Intent[1];
        TestSupport.idleUntil(() -> {
            VisitsSupport.fixAt(16.2991, 80.4571);
            opened[0] = shadowOf(screen).getNextStartedActivity();
            return opened[0] != null;
        });
        assertEquals(TeachersRegistrationActivity.class.getName(), opened[0].getComponent().getClassName());
        // The picked school's id reaches registration under the extra key the registration screen
        // reads.
        assertEquals("28100100202", opened[0].getStringExtra("ClusterSchooldId"));
        TeachersRegistrationActivity registration = Robolectric.buildActivity(TeachersRegistrationActivity.class, opened[0]).setup().get();
        // the picked school's one teacher, of the two schools' three downloaded
        assertEquals(1, registration.teachersList.size());
    }
}
