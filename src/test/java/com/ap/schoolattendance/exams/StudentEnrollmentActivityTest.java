/*
 * Enrols students through the class section spinner, the details button and the per-row
 * checkboxes, checking the alerts and the kept enrolment rows. Each action that calls the server
 * is followed by a wait for the progress dialog to close before its result is read. The first test
 * then reloads the same section to see that an enrolled student comes back ticked and disabled.
 * The second test clears the kept enrolments, then enrols one student in each of two sections in
 * turn.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.yoga.StudentEnrollmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Student enrolment, opened from the module list: a class section's students are listed, a submit with none
 * ticked is refused, the ticked ones are enrolled and then shown ticked for good.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentEnrollmentActivityTest {

    @Test
    public void tickedStudentsAreEnrolled() {
        TestSupport.login("hm101");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentEnrollmentActivity.class).putExtra("ModuleName", "Student Enrollment");
        StudentEnrollmentActivity screen = Robolectric.buildActivity(StudentEnrollmentActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        Spinner sections = screen.classSectionSpinner;
        // There are three entries and the first section sits at position 1, which is why the picks
        // here and in the loop below start at 1.
        assertEquals(3, sections.getAdapter().getCount());
        assertEquals("Class 3 A", sections.getAdapter().getItem(1));
        sections.getOnItemSelectedListener().onItemSelected(sections, sections, 1, 1);
        screen.getDetailsButton.performClick();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(2, screen.studentRecyclerView.getAdapter().getItemCount());

        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals("Please select atleast one student", ExamsSupport.alert());

        ((CheckBox) ExamsSupport.row(screen.studentRecyclerView, 1).findViewById(R.id.attendance_status)).setChecked(true);
        // Only row 1 is ticked, so only that student is sent; the kept ChildId checked below is
        // the second listed student's.
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals("1 student(s) enrolled", ExamsSupport.alert());
        // Reads the first kept enrolment, so this check assumes no enrolment was kept before this
        // submit.
        assertEquals("2810010010103002", TestSupport.server().store.kept("enrolments").get(0).get("ChildId").getAsString());

        screen.getDetailsButton.performClick();               // an enrolled student stays ticked and can't be unticked
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        CheckBox enrolled = ExamsSupport.row(screen.studentRecyclerView, 1).findViewById(R.id.attendance_status);
        assertEquals("true false", enrolled.isChecked() + " " + enrolled.isEnabled());
    }

    @Test
    public void aSecondSectionsTickedStudentIsEnrolledAlone() {
        TestSupport.login("hm101");
        // Emptying the kept enrolments first means each section's first student starts out
        // unenrolled in the store when it is ticked.
        TestSupport.server().store.kept("enrolments").clear();
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentEnrollmentActivity.class).putExtra("ModuleName", "Student Enrollment");
        StudentEnrollmentActivity screen = Robolectric.buildActivity(StudentEnrollmentActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        Spinner sections = screen.classSectionSpinner;
        // Each pass selects the section, loads its students, ticks the first row and submits.
        // Because the alert reports one student both times, the second submit does not carry over
        // the first section's tick.
        for (int section = 1; section <= 2; section++) {
            sections.getOnItemSelectedListener().onItemSelected(sections, sections, section, section);
            screen.getDetailsButton.performClick();
            TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
            ((CheckBox) ExamsSupport.row(screen.studentRecyclerView, 0).findViewById(R.id.attendance_status)).setChecked(true);
            screen.submitButton.performClick();
            TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
            assertEquals("1 student(s) enrolled", ExamsSupport.alert());
        }
    }
}
