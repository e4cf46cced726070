package com.ap.schoolattendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.LoginSelectionActivity;
import com.ap.schoolattendance.workflow.SelectLanguageActivity;
import com.ap.schoolattendance.workflow.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The program's start, as the launcher runs it: BaseApp, SplashActivity, after its delay the language
 * screen, then the login selection, whose two flows open LoginActivity with their own fields. Each screen
 * reached is printed (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The class name is compared before the screen is built, so a wrong navigation fails as a
     * plain mismatch rather than inside setup, which runs create, start and resume.
     */
    private static <T extends Activity> T reach(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("screen reached: " + screen.getSimpleName());
        return activity;
    }

    @Test
    public void launcherLeadsToEachLoginFlow() {
        TestSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen reached: SplashActivity");
        // Moves the main looper's clock forward by 2.5 s so that the splash's delayed start of the
        // language screen fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        SelectLanguageActivity language = reach(shadowOf(splash).getNextStartedActivity(), SelectLanguageActivity.class);

        language.findViewById(com.ap.schoolattendance.R.id.english).performClick();
        LoginSelectionActivity selection = reach(shadowOf(language).getNextStartedActivity(), LoginSelectionActivity.class);

        selection.findViewById(com.ap.schoolattendance.R.id.flow1).performClick();
        // The chosen flow is stored encrypted under FlowType, so it is decrypted before the
        // comparison.
        assertEquals("Student", Decrypt.decrypt(selection.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).getString("FlowType", "")));
        LoginActivity student = reach(shadowOf(selection).getNextStartedActivity(), LoginActivity.class);
        // In the student flow, the APAAR id and date of birth inputs show and the user name input
        // is hidden.
        assertEquals(View.VISIBLE, student.apaarIdLayout.getVisibility());
        assertEquals(View.VISIBLE, student.dobLayout.getVisibility());
        assertEquals(View.GONE, student.usernameLayout.getVisibility());

        // The same selection screen is clicked again; getNextStartedActivity removes each intent
        // it returns, so this call yields the one that flow2's click started.
        selection.findViewById(com.ap.schoolattendance.R.id.flow2).performClick();
        LoginActivity department = reach(shadowOf(selection).getNextStartedActivity(), LoginActivity.class);
        assertEquals(View.VISIBLE, department.usernameLayout.getVisibility());
        assertEquals(View.VISIBLE, department.passwordLayout.getVisibility());
        assertEquals(View.GONE, department.apaarIdLayout.getVisibility());
    }
}
