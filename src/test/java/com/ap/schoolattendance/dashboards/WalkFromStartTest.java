/*
 * Walks the app from the splash screen by taps and test logins, on a 360 by 740 dp screen. It
 * passes every screen, dialog and tab it reaches to Layouts.faults and gathers what comes back in
 * one list. The single test asserts at the end that the list is empty, so one failure reports
 * every fault found. open builds a screen from the intent the previous screen started, after
 * asserting it is the expected class. reach also checks that screen. openFirstRow taps a list's
 * first row and checks the screen that opens. The steps depend on the stub server started by
 * TestSupport.server() and on taking each started intent in order.
 */
package com.ap.schoolattendance.dashboards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.ChildModulesActivity;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.LoginSelectionActivity;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.NotAuthorisedActivtiy;
import com.ap.schoolattendance.workflow.SelectLanguageActivity;
import com.ap.schoolattendance.workflow.SplashActivity;
import com.ap.schoolattendance.workflow.StudentDashboardActivity;
import com.ap.schoolattendance.workflow.SubModulesActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The screens a user reaches by touch from the start, on a phone of 360 by 740 dp: each control shown has a size, lies on the screen and takes its tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromStartTest {
    /**
     * Holds faults from every screen, dialog and tab checked during the test, labelled by screen
     * name.
     */
    private final List<String> faults = new ArrayList<>();

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Unlike Screens.open, this also makes the activity visible, so its window is shown before
        // its layout is checked.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private <T extends Activity> T reach(Intent intent, Class<T> screen) {
        T activity = open(intent, screen);
        check(activity);
        return activity;
    }

    /** Taps the list's first row once it takes a tap again, and checks the screen it opens when that screen's list is filled. */
    private <T extends Activity> T openFirstRow(Activity from, RecyclerView list, Class<T> screen) {
        // The home and module lists ignore a second tap within 2 s, so without this wait the tap
        // after an earlier one could start nothing.
        Screens.pause();
        Screens.row(list, 0).performClick();
        T opened = open(shadowOf(from).getNextStartedActivity(), screen);
        // Looks for subModulesRecyclerView on the opened screen, so this helper suits only screens
        // with that list, as both screens opened with it here have.
        Screens.filled(opened.findViewById(R.id.subModulesRecyclerView), 1);
        check(opened);
        return opened;
    }

    private void check(Activity activity) {
        // The decor view covers the whole window, so controls outside the content area are checked
        // too.
        faults.addAll(Layouts.faults(activity.getClass().getSimpleName(), activity.getWindow().getDecorView()));
    }

    private void checkDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Adds nothing when there is no latest dialog or when it is no longer showing.
        if (dialog != null && dialog.isShowing()) faults.addAll(Layouts.faults(name, dialog.getWindow().getDecorView()));
    }

    @Test
    public void eachScreenFromTheStartShowsItsControlsWithinReach() {
        TestSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        check(splash);
        // Advances the main looper's clock by 2.5 s so anything the splash posts within that time
        // runs, including the start of the language screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        SelectLanguageActivity language = reach(shadowOf(splash).getNextStartedActivity(), SelectLanguageActivity.class);
        language.findViewById(R.id.english).performClick();
        LoginSelectionActivity selection = reach(shadowOf(language).getNextStartedActivity(), LoginSelectionActivity.class);
        // The two login flows each open LoginActivity; each getNextStartedActivity call takes the
        // next intent the selection screen started.
        selection.findViewById(R.id.flow1).performClick();
        reach(shadowOf(selection).getNextStartedActivity(), LoginActivity.class);
        selection.findViewById(R.id.flow2).performClick();
        reach(shadowOf(selection).getNextStartedActivity(), LoginActivity.class);

        // These TestSupport logins return the intent of the screen each user lands on: the student
        // dashboard, the screen for users without access, and the teacher's home.
        reach(TestSupport.loginStudent("100200300401"), StudentDashboardActivity.class);
        reach(TestSupport.login("hm101"), NotAuthorisedActivtiy.class);
        MainActivity home = open(TestSupport.login("tch102"), MainActivity.class);
        RecyclerView buckets = home.findViewById(R.id.rcv_other_apps);
        Screens.filled(buckets, 1);
        check(home);
        // Back on home shows a logout dialog, which is checked and then dismissed so that it does
        // not cover the list tapped next.
        home.onBackPressed();
        checkDialog("MainActivity-logout");
        ShadowDialog.getLatestDialog().dismiss();
        Screens.pause();
        Screens.row(buckets, 0).findViewById(R.id.ll_app).performClick();
        LandingActivityNew landing = open(shadowOf(home).getNextStartedActivity(), LandingActivityNew.class);
        RecyclerView modules = landing.findViewById(R.id.modulesRecyclerView);
        // Waits for at least six modules before checking the landing's prompt, then dismisses
        // every dialog shown so none overlaps the screen's own check.
        Screens.filled(modules, 6);
        checkDialog("LandingActivityNew-prompt");
        for (Dialog shown : ShadowDialog.getShownDialogs()) shown.dismiss();
        check(landing);
        BottomNavigationView tabs = landing.findViewById(R.id.bottom_navigation);
        // Each tab is selected in turn and the whole window is checked, with the fault label taken
        // from the tab's resource entry name.
        for (int tab : new int[] {R.id.menu_reports, R.id.general_services}) {
            tabs.setSelectedItemId(tab);
            faults.addAll(Layouts.faults("LandingActivityNew-" + landing.getResources().getResourceEntryName(tab), landing.getWindow().getDecorView()));
        }
        // After the services tab is selected and the looper has idled, the modules list is looked
        // up again instead of reusing the earlier reference.
        tabs.setSelectedItemId(R.id.services);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView services = landing.findViewById(R.id.modulesRecyclerView);
        Screens.filled(services, 1);
        SubModulesActivity subModules = openFirstRow(landing, services, SubModulesActivity.class);
        openFirstRow(subModules, subModules.findViewById(R.id.subModulesRecyclerView), ChildModulesActivity.class);
        // Joining the faults with newlines makes the failure message list each one on its own
        // line.
        assertEquals("", String.join("\n", faults));
    }
}
