/*
 * Checks two tiles of the reports tab against rows put straight into the server's store. The
 * teacher report is tried first with nothing kept, expecting the "No attendance in this month"
 * message, and then with one in-time row for today that the report must show for that date. The
 * class report gets two student rows for class 3, section 1 and must list both once a class and
 * today's date are picked. setUp clears the database handler's static instance and both stores,
 * and forget clears the stores again after each test.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.AttendanceReportActivity;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.ReportsFragment;
import com.ap.schoolattendance.workflow.TeacherAttendanceReportActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer;

/** The reports tab's attendance reports (ReportsFragment's tiles). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceReportsTest {
    /**
     * setUp assigns this before it calls forget, which depends on it.
     */
    private StubServer server;

    /** What this test's screens submitted is forgotten before and after it (the stand-in server outlives a test). */
    @After
    public void forget() {
        server.store.kept("teacherAttendance").clear();
        server.store.kept("studentAttendance").clear();
    }

    @Before
    public void setUp() {
        // Drops the database handler instance that a previous test left in the static field.
        SQLCipherDatabaseHandler.instance = null;
        server = TestSupport.server();
        forget();
    }

    /**
     * The fragment only appears after the navigation's transaction runs on the looper, hence the
     * wait before the cast.
     */
    private static ReportsFragment reportsTab(LandingActivityNew landing) {
        ((BottomNavigationView) landing.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_reports);
        TestSupport.idleUntil(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReportsFragment);
        return (ReportsFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theTeachersReportShowsTheDaysInTime() {
        // Device.services opens LandingActivityNew for this user through the home screen.
        LandingActivityNew landing = Device.services("tch102");
        ReportsFragment reports = reportsTab(landing);

        // Nothing kept this month: the report does not open.
        reports.onIndexSelected(2);
        // Index 2 is the teacher report tile; with no rows kept it shows a message dialog and
        // opens no screen.
        TestSupport.idleUntil(() -> Device.shownMessage().equals("No attendance in this month"));

        // Today's in time, as the attendance screen's submission left it.
        Date now = new Date();
        // The dates follow the submission's formats: Date as dd-MM-yyyy and InTime as dd/MM/yyyy
        // HH:mm:ss, both taken from now, so the row falls in the current month.
        JsonObject day = new JsonObject();
        day.addProperty("UserId", "tch102");
        day.addProperty("TeacherId", "1002");
        day.addProperty("SchoolId", "28100100101");
        day.addProperty("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(now));
        day.addProperty("InTime", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(now));
        day.addProperty("InImage", "in.jpg");
        server.store.kept("teacherAttendance").add(day);
        reports.onIndexSelected(2);
        Intent opened = Device.nextScreen(landing, () -> { });
        // The kept days travel as a serializable list under "Teacher Att Statuses", and the one
        // row added gives one entry.
        assertEquals(1, ((java.util.List<?>) opened.getSerializableExtra("Teacher Att Statuses")).size());

        TeacherAttendanceReportActivity report = Robolectric.buildActivity(TeacherAttendanceReportActivity.class, opened).setup().get();
        // Selecting today makes the screen look up that day, and the checks wait for its progress
        // dialog to close.
        report.onDateSelected(0, now, "", true);
        TestSupport.idleUntil(() -> !report.progressDialog.isShowing());
        assertEquals(View.VISIBLE, report.inTimeWithData.getVisibility());
        assertTrue(report.inTime.getText().length() > 0);
    }

    @Test
    public void theClassReportListsTheDaysAttendance() {
        // Reuses the synced services screen, cast to LandingActivityNew, so the class data is
        // already on the device.
        LandingActivityNew landing = (LandingActivityNew) StudentAttendanceTest.syncedServices().requireActivity();
        ReportsFragment reports = reportsTab(landing);
        reports.onIndexSelected(1);
        AttendanceReportActivity report = Robolectric.buildActivity(AttendanceReportActivity.class, Device.nextScreen(landing, () -> { })).setup().get();
        // Three spinner entries are expected, the first being the "Select class" prompt checked
        // below.
        TestSupport.idleUntil(() -> report.classSpinner.getAdapter() != null && report.classSpinner.getAdapter().getCount() == 3);

        // Today's class 3-A, as the class screen's submission left it: one present, one absent.
        String today = new SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.US).format(new Date());
        // Each array holds the child id, the attendance flag and the not-attended reason id: the
        // first child is present with no reason, the second absent with reason 1. MealsFlag copies
        // the attendance flag.
        for (String[] child : new String[][]{{"2810010010103001", "Y", ""}, {"2810010010103002", "N", "1"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("ChildId", child[0]);
            row.addProperty("Class", "3");
            row.addProperty("SectionId", "1");
            // This date uses a 12-hour clock with an AM/PM marker, unlike the teacher rows.
            row.addProperty("AttendanceDate", today);
            row.addProperty("AttendanceFlag", child[1]);
            row.addProperty("MealsFlag", child[1]);
            row.addProperty("NotAttendedReasonId", child[2]);
            row.addProperty("SchoolId", "28100100101");
            server.store.kept("studentAttendance").add(row);
        }
        // No class picked: nothing is asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the spinner out
        // Get is pressed with no class chosen, and the spinner must still show its prompt
        // afterwards.
        report.getButton.performClick();
        assertEquals("Select class", ((TextView) report.classSpinner.getSelectedView()).getText().toString());

        report.classSpinner.setSelection(1);
        // The listener is called directly so the choice of position 1 takes effect at once instead
        // of waiting for the spinner to report it.
        report.classSpinner.getOnItemSelectedListener().onItemSelected(report.classSpinner, null, 1, 1);
        // The date dialog's OK, the day left as it is, keeps today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the picker opens on the device's day
        report.datePicker.performClick();
        // cdpBtOk is the OK button of the latest dialog, the date picker opened just above.
        ShadowDialog.getLatestDialog().findViewById(R.id.cdpBtOk).performClick();
        report.getButton.performClick();
        // lv gets an adapter only once the report's data arrives, and the two rows match the two
        // children put in the store.
        TestSupport.idleUntil(() -> report.lv.getAdapter() != null);
        assertEquals(2, report.lv.getAdapter().getCount());
    }
}
