package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.ReportsFragment;
import com.ap.schoolattendance.workflow.TeacherAttendanceReportActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer;

/** The reports tab's attendance reports (ReportsFragment's tiles). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceReportsTest {
    private StubServer server;

    @Before
    public void setUp() {
        SQLCipherDatabaseHandler.instance = null;
        server = TestSupport.server();
        server.store.kept("teacherAttendance").clear();
    }

    @Test
    public void theTeachersReportShowsTheDaysInTime() {
        LandingActivityNew landing = Device.services("tch102");
        ((BottomNavigationView) landing.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_reports);
        TestSupport.idleUntil(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReportsFragment);
        ReportsFragment reports = (ReportsFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Nothing kept this month: the report does not open.
        reports.onIndexSelected(2);
        TestSupport.idleUntil(() -> Device.shownMessage().equals("No attendance in this month"));

        // Today's in time, as the attendance screen's submission left it.
        Date now = new Date();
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
        assertEquals(1, ((java.util.List<?>) opened.getSerializableExtra("Teacher Att Statuses")).size());

        TeacherAttendanceReportActivity report = Robolectric.buildActivity(TeacherAttendanceReportActivity.class, opened).setup().get();
        report.onDateSelected(0, now, "", true);
        TestSupport.idleUntil(() -> !report.progressDialog.isShowing());
        assertEquals(View.VISIBLE, report.inTimeWithData.getVisibility());
        assertTrue(report.inTime.getText().length() > 0);
    }
}
