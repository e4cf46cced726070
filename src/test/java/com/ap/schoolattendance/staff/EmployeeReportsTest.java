/*
 * A request dated today for employee 1003 is added first, then the district officer's employee
 * report is built against the stub server. The test checks the report's school and employee
 * totals, and that this employee is listed with status L and the request's leave type.
 */
package com.ap.schoolattendance.staff;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.Employee;
import com.ap.schoolattendance.workflow.EmployeeReportsActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class EmployeeReportsTest {

    /** The reports tab's employee report for the district officer: today's figures of the district's schools, a teacher on approved leave counted as such. */
    @Test
    public void officerSeesTodaysEmployeeAttendance() {
        Store store = StaffSupport.loggedIn("deo501");
        // The date is formatted as dd/MM/yyyy with Locale.US, so the request's date uses ASCII
        // digits whatever the device locale is.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        StaffSupport.request(store, "LR9004", "tch103", "1003", "Earned Leave", today, "Y");
        EmployeeReportsActivty report = Robolectric.buildActivity(EmployeeReportsActivty.class,
                new Intent(ApplicationProvider.getApplicationContext(), EmployeeReportsActivty.class)).setup().get();
        // The report is ready once the employee list has loaded with at least one entry.
        TestSupport.idleUntil(() -> report.employees != null && !report.employees.isEmpty());
        assertEquals("2", report.totalSchoolCountText.getText().toString());
        assertEquals("3", report.totalEmployeeText.getText().toString());
        Employee onLeave = null;
        // If no employee has id 1003, onLeave stays null and the next line fails with a
        // NullPointerException rather than an assertion message.
        for (Object e : report.employees) if (((Employee) e).getEmployeeId().equals("1003")) onLeave = (Employee) e;
        assertEquals("L", onLeave.getWorkingStatus());
        assertEquals("Earned Leave", onLeave.getLeaveType());
    }
}
