/*
 * Checks the general services tab of the landing screen for user tch102. After the tab is chosen
 * in the bottom navigation, indexes 1 and 2 of GeneralServicesFragment start MenuChangePassword
 * and MyProfileActivity. Once the sync FAB has been tapped, index 2 starts nothing.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.GeneralServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MenuChangePassword;
import com.ap.schoolattendance.workflow.MyProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The general services tab: its tiles open the password change and the profile, and none while the sync menu is open. */
@RunWith(RobolectricTestRunner.class)
public class GeneralServicesTest {

    @Test
    public void theTilesOpenPasswordAndProfile() {
        // Clearing the static handler instance keeps this test from reusing a database handler
        // that an earlier test in the same process set.
        SQLCipherDatabaseHandler.instance = null;
        LandingActivityNew landing = Device.services("tch102");
        ((BottomNavigationView) landing.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.general_services);
        // The fragment is swapped in after the selection is handled, so the test waits until the
        // container holds a GeneralServicesFragment before casting it.
        TestSupport.idleUntil(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GeneralServicesFragment);
        GeneralServicesFragment general = (GeneralServicesFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        general.onIndexSelected(1);
        // getNextStartedActivity takes the recorded intent off the queue, so each check reads the
        // intent started by the tap just before it.
        Intent password = shadowOf(landing).getNextStartedActivity();
        assertEquals(MenuChangePassword.class.getName(), password.getComponent().getClassName());
        // The password screen learns it was opened from the landing screen through the "Landing
        // Activity" extra set to Y.
        assertEquals("Y", password.getStringExtra("Landing Activity"));
        general.onIndexSelected(2);
        assertEquals(MyProfileActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        // With the sync menu opened by this tap, selecting a tile is ignored, so no started
        // activity is recorded.
        landing.syncDataFab.performClick();
        general.onIndexSelected(2);
        assertNull(shadowOf(landing).getNextStartedActivity());
    }
}
