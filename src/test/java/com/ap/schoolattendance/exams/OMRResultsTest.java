/*
 * Checks the OMR results screens against the server's seeded exam marks. exam() clears the stored
 * marks, logs in, synchronises the students from the landing screen, opens subject selection for
 * OMR results, and then picks class 3 and an exam through the spinners. The tests then choose
 * subject-wise or student-wise listing and follow a row to StudentListActivtiy, which is built
 * from the intent the tap recorded. rows() turns chosen text views of every row into strings, so a
 * whole list is compared in one assertion. The last test checks the alert for a class and exam
 * without sheets.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.omrResults.StudentListActivtiy;
import com.ap.schoolattendance.workflow.omrResults.SubjectSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * OMR results, from the module list: a class of the synchronised students, one of the school's exams, then the
 * subjects the class wrote (a subject's students with their marks) or the students (one's subjects with the sheets).
 */
@RunWith(RobolectricTestRunner.class)
public class OMRResultsTest {

    /** The screen for hm101's school with its students synchronised, class 3 and the exam picked. */
    private static SubjectSelectionActivity exam(int exam) {
        TestSupport.server().store.kept("examMarks").clear();    // the seed's marks alone (marks entry's test adds some)
        TestSupport.login("hm101");
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        // The waits that follow hold until today's student count is no longer "0", so the students
        // are in the local database before the class list is read.
        landing.studentAttFab.performClick();
        TestSupport.idleUntil(() -> !"0".equals(landing.masterDb.getTodayStudentCount()));
        Intent start = new Intent(landing, SubjectSelectionActivity.class).putExtra("ModuleName", "OMR Results");
        SubjectSelectionActivity screen = Robolectric.buildActivity(SubjectSelectionActivity.class, start).setup().get();
        // Index 0 is the "Select Class" entry, so selecting position 1 picks class 3 and position
        // 2 picks class 5.
        assertEquals("[Select Class, 3, 5]", screen.getClassesList().toString());
        select(screen, R.id.classes, 1);
        // The exams appear only after a class is chosen; the tests pick exam positions 1 and 2 of
        // the three entries.
        TestSupport.idleUntil(() -> screen.getExamsList().size() == 3);
        select(screen, R.id.exams, exam);
        return screen;
    }

    /** Picks the spinner's item as a user does: on the laid-out screen (the spinner shows once its list is loaded). */
    private static void select(SubjectSelectionActivity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position, false);
        // AdapterView reports a changed selection to its listener while it is laid out, so the
        // screen is measured and laid out, and the looper idled, after setSelection.
        View all = screen.getWindow().getDecorView();
        all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        all.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For each adapter position, scrolls to and lays out the row, then joins the text of the given
     * view ids with single spaces; for example, studentName, Attempted and totalCount give "Anil
     * Kumar 47 50".
     */
    private static List<String> rows(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = ExamsSupport.row(list, i);
            StringBuilder text = new StringBuilder();
            // A space is added only between values, never before the first.
            for (int id : ids) text.append(text.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
            out.add(text.toString());
        }
        return out;
    }

    @Test
    public void aSubjectsStudentsAreListedWithTheirMarks() {
        SubjectSelectionActivity screen = exam(1);
        // The subject radio asks for subject-wise listing; the wait holds until the adapter is set
        // and the loading dialog has closed.
        screen.findViewById(R.id.subject_radio).performClick();
        TestSupport.idleUntil(() -> screen.subjectRV.getAdapter() != null && !screen.Asyncdialog.isShowing());
        assertEquals("[Telugu, English, Mathematics]", rows(screen.subjectRV, R.id.subjectName).toString());

        ExamsSupport.tap(screen.subjectRV, 2);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The four extras are joined into one string; for Mathematics at row 2 they are class 3,
        // the exam's full name, subject id 3 and StudentWise "N".
        assertEquals("3 Formative Assessment 1 3 N", next.getStringExtra("ClassId") + " " + next.getStringExtra("ExamId") + " "
                + next.getStringExtra("Id") + " " + next.getStringExtra("StudentWise"));
        StudentListActivtiy list = Robolectric.buildActivity(StudentListActivtiy.class, next).setup().get();
        TestSupport.idleUntil(() -> list.studentRV.getAdapter() != null);
        // Each row reads name, attempted marks and total marks.
        assertEquals("[Anil Kumar 47 50, Bhavani 30 50]", rows(list.studentRV, R.id.studentName, R.id.Attempted, R.id.totalCount).toString());
    }

    @Test
    public void aStudentsSheetsAreCountedAndTheirSubjectsListed() {
        SubjectSelectionActivity screen = exam(2);
        screen.findViewById(R.id.student_radio).performClick();
        TestSupport.idleUntil(() -> screen.subjectRV.getAdapter() != null && !screen.Asyncdialog.isShowing());
        // FA2: Anil wrote Telugu and Mathematics, Bhavani neither (absent)
        assertEquals("[Anil Kumar 2 0 2 0, Bhavani 2 2 0 2]", rows(screen.subjectRV, R.id.studentName, R.id.totalCount, R.id.Attempted,
                R.id.omrUploadedTV, R.id.omrnotTV).toString());

        // Row 0 is Anil Kumar, so his list holds only the two subjects he wrote.
        ExamsSupport.tap(screen.subjectRV, 0);
        StudentListActivtiy list = Robolectric.buildActivity(StudentListActivtiy.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> list.studentRV.getAdapter() != null);
        assertEquals("[Telugu, Mathematics]", rows(list.studentRV, R.id.subjectName).toString());
        // Index 1 of the subject list is Mathematics, the second subject shown above.
        assertEquals("OMR-FA2-3-2810010010103001", list.getSubjectList().get(1).getImageId());
    }

    @Test
    public void anExamTheClassDidNotWriteHasNoSheets() {
        SubjectSelectionActivity screen = exam(1);
        // Switching to class 5 reloads the exams, hence the wait on Asyncdialog before exam 2 is
        // picked.
        select(screen, R.id.classes, 2);
        TestSupport.idleUntil(() -> !screen.Asyncdialog.isShowing());
        select(screen, R.id.exams, 2);
        screen.findViewById(R.id.subject_radio).performClick();
        // Choosing subject-wise listing here raises an alert instead of a list.
        assertEquals("No OMR sheets of this exam", TestSupport.awaitAlert());
    }
}
