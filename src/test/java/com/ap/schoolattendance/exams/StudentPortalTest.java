/*
 * Drives the marks and attendance screens end to end under Robolectric. child() stores an
 * encrypted child id, name and school in the preferences the screens read, and exams() opens the
 * exam list and waits for its load to end. Each test then follows a screen's click into the intent
 * it starts and builds the next screen from that intent. tick() works the comparison's choice
 * dialogs as a user does. The comparison's picks sit in static sets of MarksSelection shared by
 * every test in the process, so they are emptied before each test.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.Exams;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksComparisonActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentExamsListActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity;
import com.ap.schoolattendance.beans.studentmarksandattendance.AttendanceData;
import app.attendance.handlers.MarksSelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The student portal's marks: the dashboard's "view student marks" tile opens the child's exams, an exam's card
 * opens its marks, the analysis link the comparison. The child is the one the preferences name (childid).
 */
@RunWith(RobolectricTestRunner.class)
public class StudentPortalTest {

    /** The comparison's picks are the process's (MarksSelection): the screen clears them when left, a test's screen is not left. */
    @Before
    public void noPicksLeft() {
        MarksSelection.checkedYears.clear();
        MarksSelection.checkedExams.clear();
    }

    /**
     * Starts the test server through TestSupport, then writes childid, childname and schoolName,
     * each through Encrypt.encrypt, to the SCHOOL_EDU_ATT_GCM preferences. commit() writes them at
     * once, so the screen built next already reads this child.
     */
    private static void child(String id, String name) {
        TestSupport.server();
        ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit()
                .putString("childid", Encrypt.encrypt(id)).putString("childname", Encrypt.encrypt(name))
                .putString("schoolName", Encrypt.encrypt("MPP School Kondapur")).commit();
    }

    /**
     * setup() takes the screen through create, start and resume. The wait on the progress dialog
     * lets the exams request finish, so callers find examsList filled or, for an unknown child,
     * the refusal dialog raised.
     */
    private static StudentExamsListActivity exams() {
        StudentExamsListActivity screen = Robolectric.buildActivity(StudentExamsListActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        return screen;
    }

    @Test
    public void childsExamsOpenTheirMarks() {
        child("2810010010103001", "Anil Kumar");
        StudentExamsListActivity screen = exams();
        assertEquals(2, screen.examsList.size());
        assertEquals("Formative Assessment 1", ((Exams) screen.examsList.get(0)).getExamName());
        assertEquals("82.7", ((Exams) screen.examsList.get(0)).getPercentage());
        assertEquals("Anil Kumar", screen.studentNameTv.getText().toString());

        // Row 1 is created and bound through the adapter by hand. Binding sets that card's click
        // listener for position 1, so the click below opens the second exam, FA2, whatever rows
        // the list has laid out.
        RecyclerView.Adapter rows = screen.rcv.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(screen.rcv, rows.getItemViewType(1));
        rows.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.examCv).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the check after the
        // analysis click sees only the comparison's intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MarksActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FA2", next.getStringExtra("Exam_ID"));

        // The marks screen is built from the card's own intent, so it loads the Exam_ID that
        // intent carried; 38 plus 44 marks of 100 gives the 82.0% its progress text shows.
        MarksActivity marks = Robolectric.buildActivity(MarksActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> !marks.getLoadingDialog().isShowing());
        // FA2: Telugu 38 and Mathematics 44 of 50 each
        assertEquals("82.0%", marks.getProgressText().getText().toString());

        screen.tvAnalysis.performClick();
        assertEquals(MarksComparisonActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Bhavani has no marks of FA2: its card shows 0%. */
    @Test
    public void anExamWithoutMarksShowsZeroPercent() {
        child("2810010010103002", "Bhavani");
        StudentExamsListActivity screen = exams();
        // The card at row 1 is built through TestSupport.row; a child with no FA2 marks still gets
        // that card, its percentage text reading 0%.
        TextView percent = TestSupport.row(screen.rcv, 1).findViewById(R.id.progress_text);
        assertEquals("0%", percent.getText().toString());
    }

    /** The comparison (the analysis link's screen) for the logged-in student: the years and exams ticked, each year's percentages charted. */
    @Test
    public void comparisonChartsTheYearsAndExamsTicked() {
        TestSupport.loginStudent("100200300401");
        MarksComparisonActivity screen = Robolectric.buildActivity(MarksComparisonActivity.class).setup().get();
        // The pickers are worked only once the screen's exams map is filled; before that, the exam
        // names ticked below may be missing from the list.
        TestSupport.idleUntil(() -> !screen.getExamsMap().isEmpty());
        tick(screen.getYearTv(), "2024-25", "2025-26");
        tick(screen.getExamTv(), "Formative Assessment 1", "Formative Assessment 2");
        // The chart's data appears only after both pickers are ticked and the marks come back. 124
        // of 150 is 82.666…, shown as 82.7, and 82 of 100 is 82.0, so the single data set reads
        // 82.7 then 82.0.
        TestSupport.idleUntil(() -> screen.getLineChart().getData() != null);
        // only 2025-26 held FA1 (124 of 150) and FA2 (82 of 100) at the child's school
        com.github.mikephil.charting.data.LineDataSet year = screen.getLineChart().getData().getDataSets().get(0);
        assertEquals(1, screen.getLineChart().getData().getDataSetCount());
        assertEquals("2025-26 82.7 82.0", year.getLabel() + " " + year.getEntries().get(0).getY() + " " + year.getEntries().get(1).getY());
    }

    /**
     * An officer's comparison (meo5011: the students of the mandal's school together): the pickers start empty, so
     * the years alone ask nothing; with the exams ticked too the chart shows.
     */
    @Test
    public void officersComparisonAsksOnceYearsAndExamsAreTicked() {
        TestSupport.login("meo5011");
        MarksComparisonActivity screen = Robolectric.buildActivity(MarksComparisonActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.getExamsMap().isEmpty());
        tick(screen.getYearTv(), "2025-26");
        // With a year ticked and no exam yet, no request goes out, so the progress dialog stays
        // hidden.
        assertFalse(screen.getProgressDialog().isShowing());
        tick(screen.getExamTv(), "Formative Assessment 1", "Formative Assessment 2");
        // Both students' FA1 marks are pooled: 124 plus 115 is 239 of 300, 79.666…, shown as 79.7,
        // while FA2 stays 82.0.
        TestSupport.idleUntil(() -> screen.getLineChart().getData() != null);
        // FA1: 124 and 115 of 150 each, FA2: 82 of 100
        com.github.mikephil.charting.data.LineDataSet year = screen.getLineChart().getData().getDataSets().get(0);
        assertEquals("2025-26 79.7 82.0", year.getLabel() + " " + year.getEntries().get(0).getY() + " " + year.getEntries().get(1).getY());
    }

    /** Back and home, image buttons without text of their own, show their worded placeholders: the comparison's, ATAL lab's. */
    @Test
    public void backAndHomeShowTheirWords() {
        TestSupport.server();
        MarksComparisonActivity screen = Robolectric.buildActivity(MarksComparisonActivity.class).setup().get();
        // The ATAL lab layout is inflated with this screen's inflater, so its buttons' drawables
        // are checked without starting that activity.
        android.view.View atal = screen.getLayoutInflater().inflate(R.layout.activity_atal, null);
        assertEquals(R.drawable.p1_back, shown(screen.findViewById(R.id.back_arrow_button_exam)));
        assertEquals(R.drawable.p1_home, shown(screen.findViewById(R.id.home_button_exam)));
        assertEquals(R.drawable.p1_back, shown(atal.findViewById(R.id.back_arrow_button)));
        assertEquals(R.drawable.p1_home, shown(atal.findViewById(R.id.home_button)));
    }

    /**
     * Gives the drawable resource the button's image was created from, or 0 when it shows none, so
     * a button without an image fails the comparison with the expected resource.
     */
    private static int shown(android.widget.ImageView button) {
        return button.getDrawable() == null ? 0 : shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** Opens the field's choice list, ticks the names given and confirms. */
    private static void tick(TextView field, String... names) {
        field.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        RecyclerView rows = shown.findViewById(R.id.rvDetails);
        // Each position's row is built through ExamsSupport.row and its name compared with the
        // names given; names matching no row are passed over without error. performClick toggles
        // the box, so a row already ticked would be unticked here.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            android.view.View row = ExamsSupport.row(rows, i);
            if (java.util.Arrays.asList(names).contains(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                row.findViewById(R.id.checkBoxComp).performClick();
            }
        }
        shown.findViewById(R.id.btnDone).performClick();
    }

    @Test
    public void childsAttendanceByYear() {
        child("2810010010103001", "Anil Kumar");
        ViewStudentAttendanceActivity screen = Robolectric.buildActivity(ViewStudentAttendanceActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals("Attendance data for 2025-26", screen.getBarHeaderText().getText().toString());
        // The first entry of monthsThree is read for the working and present days, 4 and 3, and
        // monthsOne holds two entries.
        AttendanceData year = (AttendanceData) screen.monthsThree.get(0);
        assertEquals("4", year.getWorkingDays());
        assertEquals("3", year.getPresentedDays());
        assertEquals(2, screen.monthsOne.size());
    }

    @Test
    public void unknownChildIsRefused() {
        child("999", "Nobody");
        // Clearing Robolectric's dialog record makes the latest dialog the one this screen raises,
        // not one shown earlier.
        ShadowDialog.reset();
        exams();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(((TextView) shown.findViewById(R.id.content_alert)).getText().toString().contains("No student found"));
    }
}
