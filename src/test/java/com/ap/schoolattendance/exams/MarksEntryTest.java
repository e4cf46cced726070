/*
 * Tests marks entry and marks view for a class teacher through the real activities, building each
 * screen from the intent the previous one recorded. entry() logs in, chooses class-teacher access
 * in the dialog shown at start, and then picks a year, an exam and a class. marksOf() proceeds to
 * the student list and opens one student's marks screen. The tests type marks per tool, check the
 * alerts for values that are too high, invalid or missing, submit, and then read the record the
 * server stored. The view test checks that tapping a student on that path opens nothing. Every tap
 * goes through ExamsSupport so the rows are laid out first.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.workflow.StudentMarksEntryActivity;
import com.ap.schoolattendance.workflow.StudentSelectionActivity;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentMarksViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Marks entry from the input services (class teacher access): year, exam, class (its one medium and section
 * follow), proceed lists the section's students; a student's subject takes its tools' marks, a mark above a
 * tool's maximum is refused, and the marks submitted are what the server keeps. Marks view (from the module list)
 * picks medium, class and section the same way and lists the section's students.
 */
@RunWith(RobolectricTestRunner.class)
public class MarksEntryTest {

    /** Marks entry as a class teacher, its year, exam (FA2) and class 3 (its one medium and section follow) chosen. */
    private static StudentMarksEntryActivity entry() {
        TestSupport.login("hm101");
        // The screen is started with AccessType "C", and the dialog it shows still needs its
        // class-teacher option tapped before the years appear.
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentMarksEntryActivity.class).putExtra("AccessType", "C");
        StudentMarksEntryActivity entry = Robolectric.buildActivity(StudentMarksEntryActivity.class, start).setup().get();
        // The latest dialog is the one the activity opened during setup; the tap starts the
        // loading that the next line waits on.
        ShadowDialog.getLatestDialog().findViewById(R.id.class_teacher_ll).performClick();
        TestSupport.idleUntil(() -> !entry.progressDialog.isShowing());
        assertEquals(2, entry.academicYears.size());
        // Year row 1 is the one whose exam row 1 is FA2; the second test moves to year 0 and has
        // to pick the exam again.
        ExamsSupport.tap(entry.academicYearRecycler, 1);
        ExamsSupport.tap(entry.examTypeRecycler, 1);          // FA2
        assertEquals(2, entry.uniqueClasses.size());          // Telugu medium: classes 3 and 5
        // A single class tap is enough for proceed to show, because this class has one medium and
        // one section, which the screen fills in itself.
        ExamsSupport.tap(entry.classRecycler, 0);
        assertEquals(View.VISIBLE, entry.proceedButton.getVisibility());
        return entry;
    }

    /** The marks screen of the listed student at position (proceed, then the student's row). */
    private static StudentsMarksActivity marksOf(StudentMarksEntryActivity entry, int position) {
        entry.proceedButton.performClick();
        // Building from the recorded intent gives the student screen whatever extras the entry
        // screen put into it.
        StudentSelectionActivity students = Robolectric.buildActivity(StudentSelectionActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> !students.progressDialog.isShowing());
        assertEquals(2, students.studentList.size());
        assertEquals("Bhavani", ((StudentsData) students.studentList.get(1)).getStudentName());
        // Position 1 is Bhavani, as asserted above, and position 0 is the other student.
        ExamsSupport.tap(students.studentsRv, position);
        StudentsMarksActivity marks = Robolectric.buildActivity(StudentsMarksActivity.class, shadowOf(students).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> !marks.progressDialog.isShowing());
        // The subject rows are Telugu at 0 and English at 1, as the two tests use them.
        assertEquals(3, marks.subjects.size());
        return marks;
    }

    @Test
    public void aStudentsMarksAreEnteredAndSubmitted() {
        StudentsMarksActivity marks = marksOf(entry(), 1);
        ExamsSupport.tap(marks.subjectRv, 0);                 // Telugu
        // Both tests turn the switch on before any mark is typed.
        marks.editableSwitch.setChecked(true);
        EditText written = ExamsSupport.row(marks.marksRv, 0).findViewById(R.id.marksEt);
        // A value of 45 is above the written test's maximum of 40, so the text change alone raises
        // the alert, with no save needed.
        written.setText("45");
        assertEquals("Secured marks for Written Test should not be greater than 40", ExamsSupport.alert());
        written.setText("35");
        ((EditText) ExamsSupport.row(marks.marksRv, 1).findViewById(R.id.marksEt)).setText("8");
        // Worked total: 35 written plus 8 oral gives 43, shown with two decimals.
        assertEquals("43.00", marks.totalMarksSecuredTv.getText().toString());
        // Save comes before submit; the second test shows save refusing an empty tool, with submit
        // left hidden.
        marks.saveHintTv.performClick();
        marks.submitButton.performClick();
        TestSupport.idleUntil(() -> !marks.progressDialog.isShowing());
        assertEquals("Marks of 1 subject(s) submitted for Bhavani", ExamsSupport.alert());
        JsonObject kept = TestSupport.server().store.kept("examMarks").get(0);
        // The four stored fields are joined so one assertion checks the whole record; subject id 1
        // goes with Telugu, the subject tapped at row 0.
        assertEquals("2810010010103002 FA2 1 43.0", kept.get("StudentId").getAsString() + " " + kept.get("ExamID").getAsString() + " "
                + kept.get("SubjectId").getAsString() + " " + kept.get("Marks").getAsString());
    }

    @Test
    public void aChangedChoiceClearsTheLevelsBelowAndIncompleteMarksAreRefused() {
        StudentMarksEntryActivity entry = entry();
        // Going back to an earlier level hides proceed and the class and medium headers, so the
        // exam and class are picked again below.
        ExamsSupport.tap(entry.academicYearRecycler, 0);     // another year: the exam is to be chosen again
        assertEquals(View.GONE, entry.proceedButton.getVisibility());
        assertEquals(View.GONE, entry.classHeaderLayout.getVisibility());
        assertEquals(View.GONE, entry.mediumHeaderLayout.getVisibility());
        ExamsSupport.tap(entry.examTypeRecycler, 1);
        ExamsSupport.tap(entry.classRecycler, 0);

        // This time the student at row 0 is opened instead of Bhavani.
        StudentsMarksActivity marks = marksOf(entry, 0);
        ExamsSupport.tap(marks.subjectRv, 1);                 // English
        marks.editableSwitch.setChecked(true);
        EditText written = ExamsSupport.row(marks.marksRv, 0).findViewById(R.id.marksEt);
        // The text "00" is refused with the invalid-marks alert.
        written.setText("00");
        assertEquals("Please enter valid marks", ExamsSupport.alert());
        written.setText("30");
        // Only the written test has a mark, so save names the oral test as missing and submit
        // stays hidden.
        marks.saveHintTv.performClick();
        assertEquals("Please enter marks for Oral Test", ExamsSupport.alert());
        assertEquals(View.GONE, marks.submitButton.getVisibility());
    }

    @Test
    public void marksViewListsASectionsStudents() {
        TestSupport.login("hm101");
        StudentMarksViewActivity view = Robolectric.buildActivity(StudentMarksViewActivity.class).setup().get();
        TestSupport.idleUntil(() -> !view.progressDialog.isShowing());
        // Medium, class and section are chosen top-down, as a user would; class row 1 is class 5.
        ExamsSupport.tap(view.mediumRv, 0);
        ExamsSupport.tap(view.classRv, 1);                    // Class 5
        ExamsSupport.tap(view.sectionRv, 0);
        view.studentButton.performClick();

        // The same student selection screen used for entry is opened here, built from the intent
        // the student button recorded.
        StudentSelectionActivity students = Robolectric.buildActivity(StudentSelectionActivity.class, shadowOf(view).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> !students.progressDialog.isShowing());
        assertEquals(1, students.studentList.size());
        assertEquals("Chandu", ((StudentsData) students.studentList.get(0)).getStudentName());
        ExamsSupport.tap(students.studentsRv, 0);           // viewing only: no marks screen
        // Nothing was recorded, so the tap on the student started no activity.
        assertNull(shadowOf(students).getNextStartedActivity());
    }
}
