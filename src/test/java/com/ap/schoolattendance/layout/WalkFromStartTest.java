package com.ap.schoolattendance.layout;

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
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.NotAuthorisedActivtiy;
import com.ap.schoolattendance.workflow.StudentDashboardActivity;
import com.ap.schoolattendance.workflow.SubModulesActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ap.schoolattendance.workflow.LoginSelectionActivity;
import com.ap.schoolattendance.workflow.SelectLanguageActivity;
import com.ap.schoolattendance.workflow.SplashActivity;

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
    private final List<String> faults = new ArrayList<>();

    private <T extends Activity> T reach(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        check(activity);
        return activity;
    }

    private void check(Activity activity) {
        faults.addAll(Layouts.faults(activity.getClass().getSimpleName(), activity.getWindow().getDecorView()));
    }

    private void checkDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) faults.addAll(Layouts.faults(name, dialog.getWindow().getDecorView()));
    }

    private static void pause() {
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachScreenFromTheStartShowsItsControlsWithinReach() {
        TestSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        check(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        SelectLanguageActivity language = reach(shadowOf(splash).getNextStartedActivity(), SelectLanguageActivity.class);
        language.findViewById(R.id.english).performClick();
        LoginSelectionActivity selection = reach(shadowOf(language).getNextStartedActivity(), LoginSelectionActivity.class);
        selection.findViewById(R.id.flow1).performClick();
        reach(shadowOf(selection).getNextStartedActivity(), LoginActivity.class);
        selection.findViewById(R.id.flow2).performClick();
        reach(shadowOf(selection).getNextStartedActivity(), LoginActivity.class);

        reach(TestSupport.loginStudent("100200300401"), StudentDashboardActivity.class);
        NotAuthorisedActivtiy refused = reach(TestSupport.login("hm101"), NotAuthorisedActivtiy.class);
        MainActivity home = reach(TestSupport.login("tch102"), MainActivity.class);
        RecyclerView buckets = home.findViewById(R.id.rcv_other_apps);
        TestSupport.idleUntil(() -> buckets.getAdapter() != null && buckets.getAdapter().getItemCount() >= 1);
        check(home);
        home.onBackPressed();
        checkDialog("MainActivity-logout");
        ShadowDialog.getLatestDialog().dismiss();
        pause();
        buckets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_app).performClick();
        LandingActivityNew landing = reach(shadowOf(home).getNextStartedActivity(), LandingActivityNew.class);
        RecyclerView modules = landing.findViewById(R.id.modulesRecyclerView);
        TestSupport.idleUntil(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() >= 6);
        checkDialog("LandingActivityNew-prompt");
        for (Dialog shown : ShadowDialog.getShownDialogs()) shown.dismiss();
        check(landing);
        for (int tab : new int[] {R.id.menu_reports, R.id.general_services}) {
            ((BottomNavigationView) landing.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
            faults.addAll(Layouts.faults("LandingActivityNew-" + landing.getResources().getResourceEntryName(tab), landing.getWindow().getDecorView()));
        }
        ((BottomNavigationView) landing.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.services);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView services = landing.findViewById(R.id.modulesRecyclerView);
        TestSupport.idleUntil(() -> services.getAdapter() != null && services.getAdapter().getItemCount() >= 1);
        pause();
        services.findViewHolderForAdapterPosition(0).itemView.performClick();
        SubModulesActivity subModules = reach(shadowOf(landing).getNextStartedActivity(), SubModulesActivity.class);
        RecyclerView subList = subModules.findViewById(R.id.subModulesRecyclerView);
        TestSupport.idleUntil(() -> subList.getAdapter() != null && subList.getAdapter().getItemCount() >= 1);
        check(subModules);
        pause();
        subList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChildModulesActivity children = reach(shadowOf(subModules).getNextStartedActivity(), ChildModulesActivity.class);
        RecyclerView childList = children.findViewById(R.id.subModulesRecyclerView);
        TestSupport.idleUntil(() -> childList.getAdapter() != null && childList.getAdapter().getItemCount() >= 1);
        check(children);
        assertEquals("", String.join("\n", faults));
    }
}
