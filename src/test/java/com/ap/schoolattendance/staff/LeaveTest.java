package com.ap.schoolattendance.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /** The services tab's leave tile opens the dashboard; its balance button shows the user's leave balances summed. */
    @Test
    public void dashboardShowsTheLeaveBalanceSheet() {
        TestSupport.login("hm101");
        LeaveManagementDashboard dashboard = Robolectric.buildActivity(LeaveManagementDashboard.class,
                new Intent(ApplicationProvider.getApplicationContext(), LeaveManagementDashboard.class)).setup().get();
        dashboard.findViewById(R.id.view_leave_balance_report).performClick();
        TestSupport.idleUntil(() -> dashboard.balanceSheet.isShowing());
        assertEquals("62.0", dashboard.totalBalanceText.getText().toString());
        assertTrue(dashboard.viewPager.getAdapter().getItemCount() > 1);
    }
}
