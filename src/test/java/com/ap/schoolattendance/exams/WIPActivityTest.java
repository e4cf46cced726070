/*
 * Checks the WIP screen's two buttons: home starts the user's home screen with
 * FLAG_ACTIVITY_CLEAR_TOP, chosen by the stored SuperAppFlag, and back finishes the screen.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.WIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen a module of the list opens when its class is not in the app: home goes to the user's home, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class WIPActivityTest {

    /**
     * Points GlobalDeclarations.preferences at the preferences file and stores the flag encrypted
     * there. It then builds a fresh screen, takes home's intent and closes the screen with back,
     * returning the intent so the caller can check its target.
     */
    private static Intent home(String superApp) {
        GlobalDeclarations.preferences = ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
        GlobalDeclarations.preferences.edit().putString("SuperAppFlag", Encrypt.encrypt(superApp)).commit();
        WIPActivity screen = Robolectric.buildActivity(WIPActivity.class).setup().get();
        screen.findViewById(R.id.home_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Masking with the flag checks only that CLEAR_TOP is set; other flags may be present too.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen.findViewById(R.id.back_arrow_button).performClick();
        assertTrue(screen.isFinishing());
        return next;
    }

    @Test
    public void homeLeadsToTheUsersHomeAndBackCloses() {
        assertEquals(MainActivity.class.getName(), home("Y").getComponent().getClassName());
        assertEquals(LandingActivityNew.class.getName(), home("N").getComponent().getClassName());
    }
}
