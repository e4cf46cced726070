/*
 * Tests the leave dashboard's scope tiles for a district officer ("deo501") and a mandal officer
 * ("meo5011"). The tile helper taps one dashboard row and returns the intent the tap starts, after
 * checking that its extras can be written to a parcel. Each test builds the next screen from that
 * intent and checks its list. It then taps a row and checks the extras handed to the screen after
 * it. The login must come before tile, since the dashboard is built inside tile.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.SubmittedTeacherssList;
import com.ap.schoolattendance.workflow.MandalListActivity;
import com.ap.schoolattendance.workflow.SchoolsActivity;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import com.ap.schoolattendance.workflow.TeachersActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** The leave dashboard's scope tiles: the officer's mandals with their schools, and the schools with their teachers. */
@RunWith(RobolectricTestRunner.class)
public class OfficerSchoolsTest {

    /** The leave dashboard's tile at that position tapped; the screen it opens. */
    private static Intent tile(int position) {
        // A new dashboard is built on each call, so it always reflects the user logged in just
        // before.
        LeaveManagementDashboard dashboard = Robolectric.buildActivity(LeaveManagementDashboard.class,
                new Intent(ApplicationProvider.getApplicationContext(), LeaveManagementDashboard.class)).setup().get();
        VisitsSupport.row(dashboard.modulesRecycler, position).itemView.performClick();
        // The start may come after the click returns, so this waits with peek, which leaves the
        // intent queued, and then takes it on the next line.
        TestSupport.idleUntil(() -> Shadows.shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        // the extras cross to the next screen in a parcel
        Parcel parcel = Parcel.obtain();
        // Writing to a parcel throws if any extra can't be written, so a bad extra fails the test
        // here rather than on a device. The parcel is only recycled; the intent itself is returned
        // unchanged.
        next.writeToParcel(parcel, 0);
        parcel.recycle();
        return next;
    }

    @Test
    public void theDistrictOfficerPicksAMandalAndSeesItsSchools() {
        VisitsSupport.login("deo501");
        // For the district officer, tile 6 opens the mandal list.
        Intent next = tile(6);
        assertEquals(MandalListActivity.class.getName(), next.getComponent().getClassName());
        MandalListActivity mandals = Robolectric.buildActivity(MandalListActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> mandals.mandalRecycler.getAdapter() != null && !mandals.progressDialog.isShowing());
        // The district officer's scope holds two mandals.
        assertEquals(2, mandals.mandalRecycler.getAdapter().getItemCount());

        // The tap goes to the row's linear_layout view rather than to the row's root view.
        VisitsSupport.row(mandals.mandalRecycler, 1).itemView.findViewById(com.ap.schoolattendance.R.id.linear_layout).performClick();
        Intent schools = Shadows.shadowOf(mandals).getNextStartedActivity();
        assertEquals(SelectedSchoolList.class.getName(), schools.getComponent().getClassName());
        assertEquals("Ramapuram", schools.getStringExtra("mandalname"));
        // The mandal's schools travel as a serializable ArrayList; Ramapuram's one school is
        // 28100100202.
        ArrayList<?> list = (ArrayList<?>) schools.getSerializableExtra("selectedSchoolList");
        assertEquals(1, list.size());
        assertEquals("28100100202", ((SchoolList) list.get(0)).getSchoolId());
    }

    @Test
    public void theMandalOfficerOpensASchoolsTeachers() {
        VisitsSupport.login("meo5011");
        // For the mandal officer, tile 1 opens the school list instead.
        Intent next = tile(1);
        assertEquals(SchoolsActivity.class.getName(), next.getComponent().getClassName());
        SchoolsActivity schools = Robolectric.buildActivity(SchoolsActivity.class, next).setup().get();
        // schoolsDataHolder is set once the schools load, so the adapter is read only after that.
        TestSupport.idleUntil(() -> schools.schoolsDataHolder != null);
        assertEquals(1, schools.schoolsList.getAdapter().getItemCount());

        VisitsSupport.row(schools.schoolsList, 0).itemView.performClick();
        Intent teachers = Shadows.shadowOf(schools).getNextStartedActivity();
        assertEquals(TeachersActivity.class.getName(), teachers.getComponent().getClassName());
        // The school's teachers are passed as a serializable list; row 1 is P Ravi.
        ArrayList<?> list = (ArrayList<?>) teachers.getSerializableExtra("teachers");
        assertEquals(2, list.size());
        assertEquals("P Ravi", ((SubmittedTeacherssList) list.get(1)).getTeacherName());
        // Builds the teachers screen from that intent, so the test fails if setup can't read the
        // passed list.
        Robolectric.buildActivity(TeachersActivity.class, teachers).setup();
    }
}
