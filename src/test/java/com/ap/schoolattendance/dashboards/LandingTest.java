/*
 * Logs in a user and opens LandingActivityNew with fromLogin "N", then switches tabs on its bottom
 * navigation and reads the module tiles each tab lists. hm101's services show PTM and SMC, the
 * reports tab is empty and the general services open the change-password screen. tch102 is first
 * given time for its two module fetches, then its report tiles are tapped with no data on the
 * device. The last test hides the school's role-23 teacher on the stub server and checks that the
 * registration card asks for the head master first.
 */
package com.ap.schoolattendance.dashboards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MenuChangePassword;
import com.ap.schoolattendance.workflow.smc.SMCDashboard;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The landing screen's tabs as the other screens' home buttons open it (fromLogin "N"): for a user without the super
 * app the services tiles come from the login's flags and role; the reports and general services tiles by role.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    private static LandingActivityNew landing(String user) {
        TestSupport.login(user);
        // Here "N" is sent, where HomeTest's bucket tap sends "Y".
        Intent home = new Intent(ApplicationProvider.<Context>getApplicationContext(), LandingActivityNew.class).putExtra("fromLogin", "N");
        return Screens.open(home, LandingActivityNew.class);
    }

    /**
     * tch102's landing once its services' modules are in: a super-app user's services fetch them twice (none kept yet),
     * each reply ending in the unread-notifications prompt that the login's flag asks for.
     */
    private static LandingActivityNew teachersLanding() {
        LandingActivityNew landing = landing("tch102");
        // Counts every shown dialog whose content_alert starts with the unread-notifications text,
        // and goes on idling until there are exactly two, one for each module fetch.
        TestSupport.idleUntil(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.content_alert) != null
                && ((TextView) d.findViewById(R.id.content_alert)).getText().toString().startsWith("You have few unread notifications")).count() == 2);
        return landing;
    }

    /**
     * setSelectedItemId runs the same selection listener as a tap, and idling the main looper lets
     * the tab's posted work run before its tiles are read.
     */
    private static RecyclerView tab(LandingActivityNew landing, int item, int tiles) {
        ((BottomNavigationView) landing.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.list(landing.findViewById(R.id.modulesRecyclerView), tiles);
    }

    /**
     * A tile's title is its moduleNameTv text, compared with the app's string resources.
     */
    private static String name(RecyclerView tiles, int position) {
        return ((TextView) Screens.row(tiles, position).findViewById(R.id.moduleNameTv)).getText().toString();
    }

    @Test
    public void headmastersTabsShowWhatTheLoginAllows() {
        LandingActivityNew landing = landing("hm101");
        RecyclerView services = Screens.list(landing.findViewById(R.id.modulesRecyclerView), 2);
        assertEquals(2, services.getAdapter().getItemCount());
        assertEquals(landing.getString(R.string.ptm), name(services, 0));
        assertEquals(landing.getString(R.string.smc), name(services, 1));
        // The second services tile, SMC, starts SMCDashboard.
        Screens.row(services, 1).performClick();
        assertEquals(SMCDashboard.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        RecyclerView reports = tab(landing, R.id.menu_reports, 0);
        assertEquals(0, reports.getAdapter().getItemCount());
        // With no report tiles, the noReportsText view is made visible instead.
        assertEquals(View.VISIBLE, landing.noReportsText.getVisibility());

        RecyclerView general = tab(landing, R.id.general_services, 2);
        Screens.row(general, 0).performClick();
        Intent change = shadowOf(landing).getNextStartedActivity();
        assertEquals(MenuChangePassword.class.getName(), change.getComponent().getClassName());
        // The change-password screen is told through this extra that the landing opened it.
        assertEquals("Y", change.getStringExtra("Landing Activity"));
    }

    @Test
    public void teachersReportsAskForASyncOrTheMonthsAttendance() {
        LandingActivityNew landing = teachersLanding();
        RecyclerView reports = tab(landing, R.id.menu_reports, 3);
        assertEquals(landing.getString(R.string.student_reports), name(reports, 0));
        assertEquals(landing.getString(R.string.teacher_att_reports), name(reports, 1));

        // no students synced to the device yet
        ShadowDialog.reset();
        Screens.row(reports, 0).performClick();
        assertEquals("Click on Synchronize data", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_alert)).getText().toString());

        // the month's teacher attendance: none taken this month yet
        ShadowDialog.reset();
        Screens.row(reports, 1).performClick();
        // The attendance report's answer arrives after posted work, unlike the sync prompt above,
        // so the test idles until a dialog with content_alert appears.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content_alert) != null);
        assertEquals("No attendance in this month", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_alert)).getText().toString());
    }

    @Test
    public void theRegistrationCardAsksForTheHeadMasterFirstAndItsOkOpensTheRegistration() {
        // the school's teachers without its teacher of role 23 (tch102's own row) while the test runs
        com.google.gson.JsonObject teacher = TestSupport.server().store.find("teachers", "TeacherId", "1002");
        // Moving teacher 1002 to school "none" removes tch102's own role-23 row from the school's
        // teachers.
        teacher.addProperty("SchoolId", "none");
        try {
            LandingActivityNew landing = teachersLanding();
            ShadowDialog.reset();
            landing.teacherRegisterCard.performClick();
            // awaitAlert waits for the alert, because the card's check runs after a fetch.
            assertEquals(landing.getString(R.string.please_register_head_master_initially), TestSupport.awaitAlert());
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent registration = shadowOf(landing).getNextStartedActivity();
            assertEquals(com.ap.schoolattendance.workflow.TeachersRegistrationActivity.class.getName(), registration.getComponent().getClassName());
            // The default true means this passes only if the extra is present and false, not
            // merely missing.
            assertEquals(false, registration.getBooleanExtra("isHmRegistered", true));
        } finally {
            // Runs in finally, so the stub row gets its school id back even when an assertion
            // above fails.
            teacher.addProperty("SchoolId", "28100100101");
        }
    }
}
