/*
 * Drives the disabled teachers' attendance screen under Robolectric, from the landing screen
 * through the Teacher Services and School Services tiles. Each screen is built from the intent the
 * tile on the screen before it returns. The test waits for the teacher list and a location fix,
 * taps the only row, submits from the dialog, and checks the server's kept
 * disabledTeacherAttendance record and the row's in time. forget clears that kept list after the
 * test, so a later run's count of one is not thrown off.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.ChildModulesActivity;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.SubModulesActivity;
import com.ap.schoolattendance.workflow.attendance.DisabilityTeacherAttendanceActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Disabled teachers' attendance (Teacher Services, School Services): a disabled teacher of the school, the in time taken at the school. */
@RunWith(RobolectricTestRunner.class)
public class DisabilityTeacherAttendanceTest {

    @After
    public void forget() {
        // The kept list comes from TestSupport.server() and is not reset per test, so clearing it
        // here keeps the size check of 1 below tied to this test's submission.
        TestSupport.server().store.kept("disabledTeacherAttendance").clear();
    }

    @Test
    public void aDisabledTeachersInTimeIsTakenAtTheSchool() {
        Device.ready();
        LandingActivityNew landing = Device.services("tch102");
        // BulkAttendanceCaptureTest.open gives the intent for the tile with the given title in the
        // given RecyclerView, so the screens are reached in the order the app opens them.
        SubModulesActivity teacherServices = Robolectric.buildActivity(SubModulesActivity.class,
                BulkAttendanceCaptureTest.open(landing, R.id.modulesRecyclerView, "Teacher Services")).setup().get();
        ChildModulesActivity school = Robolectric.buildActivity(ChildModulesActivity.class,
                BulkAttendanceCaptureTest.open(teacherServices, R.id.subModulesRecyclerView, "School Services")).setup().get();
        DisabilityTeacherAttendanceActivity screen = Robolectric.buildActivity(DisabilityTeacherAttendanceActivity.class,
                BulkAttendanceCaptureTest.open(school, R.id.subModulesRecyclerView, "Disabled Teachers Attendance")).setup().get();
        // The adapter is set after the list loads, so the count is read only once it exists;
        // reading it earlier would fail on a null adapter.
        TestSupport.idleUntil(() -> screen.vtRv.getAdapter() != null);
        assertEquals(1, screen.vtRv.getAdapter().getItemCount());   // P Ravi, the school's one disabled teacher
        // The test waits until the screen holds this fix before tapping, so the submitted
        // InLatitude is the 16.3068 checked below.
        Device.fix(16.3068, 80.4366, 12f);
        TestSupport.idleUntil(() -> screen.getMCurrentLocation() != null);

        TestSupport.row(screen.vtRv, 0).findViewById(R.id.dataLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn).performClick();
        assertEquals("Attendance submitted successfully", TestSupport.awaitAlert());
        List<JsonObject> kept = TestSupport.server().store.kept("disabledTeacherAttendance");
        assertEquals(1, kept.size());
        // The three fields are joined with single spaces, and a missing OutTime adds an empty
        // part, so "1002 16.3068 " means TeacherId 1002, InLatitude 16.3068 and no out time yet.
        assertEquals("1002 16.3068 ", kept.get(0).get("TeacherId").getAsString() + " " + kept.get(0).get("InLatitude").getAsString()
                + " " + (kept.get(0).has("OutTime") ? kept.get(0).get("OutTime").getAsString() : ""));
        // The row, read again after submitting, shows the same InTime string the server kept.
        assertEquals(kept.get(0).get("InTime").getAsString(), ((TextView) TestSupport.row(screen.vtRv, 0).findViewById(R.id.inTime)).getText().toString());
    }
}
