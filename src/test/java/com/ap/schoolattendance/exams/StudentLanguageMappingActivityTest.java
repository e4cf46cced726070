/*
 * Uses the landing screen's services tab to tap the language mapping tile before and after a
 * student sync, then picks a class and taps a student. The tile is chosen by index through the
 * fragment's onIndexSelected. The second call starts the mapping screen only after today's student
 * count in the master database has moved off "0". After the tap, the chosen student is read from
 * GlobalDeclarations, which the screen fills before starting the mapping screen.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MapLanguageToStudentActivity;
import com.ap.schoolattendance.workflow.SharedLists;
import com.ap.schoolattendance.workflow.StudentLanguageMappingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The services tab's language mapping tile: refused until the school's students are synchronised; then a class is
 * picked, its students listed, and the tapped one's languages open for mapping.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentLanguageMappingActivityTest {

    @Test
    public void theTappedStudentOfTheClassOpensForMapping() {
        TestSupport.login("hm101");
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        InputServicesFragment services = (InputServicesFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Before any students are synced, the tile at this index answers with the sync prompt
        // instead of starting a screen.
        services.onIndexSelected(21);
        assertEquals(landing.getString(R.string.Click_on_Synchronize_data), TestSupport.alert());

        landing.studentAttFab.performClick();
        // The fab starts the sync, and the wait ends once the stored count for today is no longer
        // "0".
        TestSupport.idleUntil(() -> !"0".equals(landing.masterDb.getTodayStudentCount()));
        services.onIndexSelected(21);
        Intent start = shadowOf(landing).getNextStartedActivity();
        StudentLanguageMappingActivity screen = Robolectric.buildActivity(StudentLanguageMappingActivity.class, start).setup().get();
        // The class list is shared static state filled when the screen opens; "Select Class" takes
        // position 0, so 3A is picked at position 1.
        assertEquals("[Select Class, 3A, 5A]", SharedLists.secondaryList.toString());
        screen.classSpinner.setSelection(1);
        // Idling lets the spinner's selection callback run and fill the students list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.studentsRecyclerView.getAdapter().getItemCount());

        ExamsSupport.tap(screen.studentsRecyclerView, 1);
        assertEquals(MapLanguageToStudentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2810010010103002 Bhavani", GlobalDeclarations.studentId + " " + GlobalDeclarations.studentName);
    }
}
