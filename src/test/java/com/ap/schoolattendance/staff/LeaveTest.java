/*
 * Drives the leave screens end to end under Robolectric against the stub server's Store. Each test
 * logs in a seeded user, taps a tile of LeaveManagementDashboard's modules list, and builds the
 * activity that tap started from the intent captured by started(). The tests then act on the
 * screen's exposed fields (calendar cells, request cards, form rows) and check both the alert text
 * and the JsonObject records the Store kept. New records are read at the index equal to the list's
 * size before the action, so records already in the list do not disturb the checks. Loading is
 * waited out with TestSupport.idleUntil on adapter or progress-dialog state.
 */
package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.staff.StaffSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.workflow.DeclareLocalHolidayActivity;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import com.ap.schoolattendance.workflow.action.TakeActionActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.Store;

/**
 * Tile positions used below (0 leave form, 2 apply, 3 leave sanction, 5 special duty sanction, 7
 * report, 9 local holiday) are indexes into the dashboard's modulesRecycler as it lists them for
 * the logged-in user, so reordering the tiles breaks the matching test.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /** The services tab's leave tile opens the dashboard; its balance button shows the user's leave balances summed. */
    @Test
    public void dashboardShowsTheLeaveBalanceSheet() {
        // The expected 62.0 total comes from the leave balances the Store serves for hm101;
        // changing that data changes this expectation.
        TestSupport.login("hm101");
        LeaveManagementDashboard dashboard = Robolectric.buildActivity(LeaveManagementDashboard.class,
                new Intent(ApplicationProvider.getApplicationContext(), LeaveManagementDashboard.class)).setup().get();
        dashboard.findViewById(R.id.view_leave_balance_report).performClick();
        // Waiting until the sheet shows lets any loading it starts finish before the total text is
        // read.
        TestSupport.idleUntil(() -> dashboard.balanceSheet.isShowing());
        assertEquals("62.0", dashboard.totalBalanceText.getText().toString());
        // More than one page in the sheet's pager shows it was filled, not just attached.
        assertTrue(dashboard.viewPager.getAdapter().getItemCount() > 1);
    }

    /**
     * Builds a fresh dashboard on each call; callers log in first and then tap one of its
     * modulesRecycler rows, which only records the started intent.
     */
    private static LeaveManagementDashboard dashboard() {
        return Robolectric.buildActivity(LeaveManagementDashboard.class,
                new Intent(ApplicationProvider.getApplicationContext(), LeaveManagementDashboard.class)).setup().get();
    }

    /** Opens the screen's calendar from the date field and waits for the month's days off to show in it. */
    private static void openCalendar(LeaveApplicationActivity screen, View dateField) {
        // Remembers the adapter in place before the click (null if the calendar was not built
        // yet), so the wait ends only when a new adapter replaces it; without this, the next-month
        // call could return while the old month is still shown.
        RecyclerView.Adapter<?> before = screen.calendarRv == null ? null : screen.calendarRv.getAdapter();
        dateField.performClick();
        // The progress dialog must also be closed, so the month's days off are loaded before
        // calendarDates is read.
        TestSupport.idleUntil(() -> screen.calendarRv.getAdapter() != null && screen.calendarRv.getAdapter() != before && !screen.progressDialog.isShowing());
    }

    /** A teacher applies for two days of casual leave from the dashboard's leave tile: the server keeps the request, pending. */
    @Test
    public void teacherAppliesForLeave() {
        // loggedIn also drains the activities the login started, so started() below returns the
        // screen the tile opens.
        Store store = StaffSupport.loggedIn("tch102");
        // Robolectric only records the started intent, so the application screen is built here
        // from that captured intent.
        row(dashboard().modulesRecycler, 2).performClick();
        LeaveApplicationActivity apply = Robolectric.buildActivity(LeaveApplicationActivity.class, started()).setup().get();
        // balanceList must be loaded before the picker opens, since the loop below indexes it.
        TestSupport.idleUntil(() -> !apply.progressDialog.isShowing() && !apply.balanceList.isEmpty());
        // Tapping the leave field shows leavesRv; the row is tapped at the same index as in
        // balanceList, which the test relies on matching the row order.
        apply.leaveEt.performClick();
        // With no Casual Leave entry the walk ends in an IndexOutOfBoundsException rather than an
        // assertion failure.
        int casual = 0;
        while (!apply.balanceList.get(casual).getLeaveName().equals("Casual Leave")) casual++;
        row(apply.leavesRv, casual).performClick();
        // the from date: the first Monday of next month that is a working day, with the Tuesday after it
        openCalendar(apply, apply.fromDateEt);
        openCalendar(apply, apply.nextMonthButton);
        // monday stays -1 until a match, and the monday < 0 condition stops the loop at the first
        // match.
        int monday = -1;
        // Only indices 0 to 40 are scanned, so the i + 1 cell read for the Tuesday is at most 41,
        // the last cell the holiday test reads.
        for (int i = 0; i < 41 && monday < 0; i++) {
            Calendar day = Calendar.getInstance();
            day.setTime(apply.calendarDates.get(i).getDate());
            // A cell qualifies only if it lies in the displayed month (cells of neighbouring
            // months are skipped), is a Monday, and both it and the next cell have an empty flag;
            // a Monday flagged as a day off is passed over for the next one.
            if (day.get(Calendar.MONTH) == apply.calendar.get(Calendar.MONTH) && day.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
                    && apply.calendarDates.get(i).getFlag().isEmpty() && apply.calendarDates.get(i + 1).getFlag().isEmpty()) monday = i;
        }
        // The Tuesday's Date is kept rather than its index, because the to-date calendar is
        // rebuilt and searched again.
        java.util.Date tuesday = apply.calendarDates.get(monday + 1).getDate();
        row(apply.calendarRv, monday).performClick();
        // Reopening from the to-date field reloads the calendar, so the Tuesday's cell is found by
        // equal Date instead of assuming it sits at monday + 1.
        openCalendar(apply, apply.toDateEt);
        int to = 0;
        while (!apply.calendarDates.get(to).getDate().equals(tuesday)) to++;
        row(apply.calendarRv, to).performClick();
        // Monday to Tuesday inclusive counts as two days, shown as 2.0 Days.
        assertEquals("2.0 Days", apply.noOfDaysTv.getText().toString());
        // The size before submitting is the index at which this submit's request will be appended.
        int kept = store.kept("leaveRequests").size();
        apply.submitBtn.performClick();
        // The first submit is refused because detailedReasonEt is still empty, and nothing is
        // kept.
        assertEquals("Please enter a detailed reason", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        apply.detailedReasonEt.setText("Family function");
        apply.submitBtn.performClick();
        // awaitAlert() is also passed as the failure message, so a failure shows the alert
        // actually received.
        assertTrue(awaitAlert(), awaitAlert().startsWith("Casual Leave applied successfully"));
        JsonObject request = store.kept("leaveRequests").get(kept);
        // tch102's teacher id is 1002 in the Store's data; Days is kept as the string 2 while the
        // screen shows 2.0 Days, and a new request starts with status P, pending.
        assertEquals("1002", request.get("TeacherId").getAsString());
        assertEquals("2", request.get("Days").getAsString());
        // The kept FromDate is expected in exactly the text format of the from-date field.
        assertEquals(apply.fromDateEt.getText().toString(), request.get("FromDate").getAsString());
        assertEquals("P", request.get("Status").getAsString());
    }

    /** The sanction screen opened from the dashboard's tile (3 leave, 5 special duty): the card of the request, its employee's row expanded. */
    private static View sanctionCard(int tile, String teacherId, String number) {
        // Tiles 3 and 5 both start LeaveSanctionActivity; the caller chooses the leave or special
        // duty list.
        row(dashboard().modulesRecycler, tile).performClick();
        LeaveSanctionActivity sanction = Robolectric.buildActivity(LeaveSanctionActivity.class, started()).setup().get();
        TestSupport.idleUntil(() -> sanction.leaveRecycler.getAdapter() != null);
        // leaveList holds one group per employee, whose name ends with the teacher id in
        // parentheses, for example (1002); the loop finds that group.
        int group = 0;
        while (!((EachLeaveRequests) sanction.leaveList.get(group)).getLeaveName().endsWith("(" + teacherId + ")")) group++;
        // The group's card is tapped first to expand it, and only then is its inner requests list
        // taken.
        row(sanction.leaveRecycler, group).findViewById(R.id.single_request_card).performClick();
        RecyclerView requests = row(sanction.leaveRecycler, group).findViewById(R.id.single_requests_rv);
        // The inner rows are taken in the order of the group's getLeaveRequest list, so the index
        // of the matching request number is the row position.
        List<LeaveData> leaves = ((EachLeaveRequests) sanction.leaveList.get(group)).getLeaveRequest();
        int at = 0;
        while (!leaves.get(at).getLeaveRequestNo().equals(number)) at++;
        return row(requests, at);
    }

    /**
     * Confirms an approval through the yes button of the confirm dialog, and returns the alert
     * that follows after dismissing it.
     */
    private static String approve(View card) {
        card.findViewById(R.id.tv_approve).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        String reply = awaitAlert();
        ShadowDialog.getLatestDialog().dismiss();
        return reply;
    }

    /** The mandal officer's sanction tile lists the pending requests of the mandal's schools; a request approved with remarks. */
    @Test
    public void officerSanctionsLeave() {
        Store store = StaffSupport.loggedIn("meo5011");
        // The request is put in the Store before the sanction screen loads, so it appears among
        // the pending ones; the assertions below read the updated status from this same object.
        JsonObject request = StaffSupport.request(store, "LR9001", "tch102", "1002", "Earned Leave", "07/01/2030", "P");
        View card = sanctionCard(3, "1002", "LR9001");
        // An approve tap with empty remarks is refused with an error on the remarks field.
        card.findViewById(R.id.tv_approve).performClick();
        // String.valueOf turns a missing error into the text null, so the assertion fails with a
        // message instead of throwing.
        assertEquals("Please enter remarks", String.valueOf(((TextInputLayout) card.findViewById(R.id.et_remarks_layout)).getError()));
        ((EditText) card.findViewById(R.id.et_remarks)).setText("Sanctioned");
        assertEquals("Earned Leave LR9001 approved", approve(card));
        assertEquals("Y", request.get("Status").getAsString());
        // ApprovedBy records the approving officer's user name.
        assertEquals("meo5011", request.get("ApprovedBy").getAsString());
    }

    /** Special duty is approved only with the OTP sent to the officer: none asked for, then a wrong one refused, then the one sent. */
    @Test
    public void specialDutyNeedsTheOfficersOtp() {
        Store store = StaffSupport.loggedIn("meo5011");
        JsonObject request = StaffSupport.request(store, "LR9005", "tch102", "1002", "Examination Duty", "28/01/2030", "P");
        // These two properties replace the Leave category and 002 leave id that request() sets,
        // which places the request in the special duty list of tile 5.
        request.addProperty("Category", "Special Duty");
        request.addProperty("LeaveId", "102");
        View card = sanctionCard(5, "1002", "LR9005");
        ((EditText) card.findViewById(R.id.et_remarks)).setText("On duty");
        // Approving before any OTP was sent gives the alert below.
        card.findViewById(R.id.tv_approve).performClick();
        assertEquals("Please click on Send OTP and enter the correct otp.", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        // The wait ends only when the Store has kept an OTP for meo5011.
        card.findViewById(R.id.sendOTP_TV).performClick();
        TestSupport.idleUntil(() -> store.kept("staffOtps").stream().anyMatch(o -> o.get("UserId").getAsString().equals("meo5011")));
        // The sent OTP is read from the Store; the wrong one typed next is 654321 when the sent
        // one is 123456 and 123456 otherwise, so it never equals the sent one.
        String sent = store.kept("staffOtps").stream().filter(o -> o.get("UserId").getAsString().equals("meo5011")).findFirst().get().get("Otp").getAsString();
        ((EditText) card.findViewById(R.id.otpET)).setText(sent.equals("123456") ? "654321" : "123456");
        assertEquals("Invalid OTP", approve(card));
        // A refused OTP leaves the request pending.
        assertEquals("P", request.get("Status").getAsString());
        ((EditText) card.findViewById(R.id.otpET)).setText(sent);
        assertEquals("Examination Duty LR9005 approved", approve(card));
        assertEquals("Y", request.get("Status").getAsString());
    }

    /** The teacher's report tile: the user's requests grouped by leave type, approved and pending apart. */
    @Test
    public void reportListsTheUsersRequests() {
        Store store = StaffSupport.loggedIn("tch102");
        // One approved (Y) and one pending (P) request of the same leave type, so each list gets
        // an entry.
        StaffSupport.request(store, "LR9002", "tch102", "1002", "Earned Leave", "14/01/2030", "Y");
        StaffSupport.request(store, "LR9003", "tch102", "1002", "Earned Leave", "21/01/2030", "P");
        // Tile 7 starts the report with the module extra Leave, checked before the screen is built
        // from that intent.
        row(dashboard().modulesRecycler, 7).performClick();
        Intent report = started();
        assertEquals("Leave", report.getStringExtra("module"));
        LeaveReportActivity screen = Robolectric.buildActivity(LeaveReportActivity.class, report).setup().get();
        TestSupport.idleUntil(() -> screen.parentRecycler.getAdapter() != null);
        assertTrue(numbers(screen.approvedItems).contains("LR9002"));
        assertTrue(numbers(screen.pendingItems).contains("LR9003"));
        // A pending request must appear only in the pending list.
        assertTrue(!numbers(screen.approvedItems).contains("LR9003"));
    }

    /** The officer's own leave data capture form (tile 0): every leave type's days available and availed, kept by the server. */
    @Test
    public void officerFillsTheLeaveForm() {
        Store store = StaffSupport.loggedIn("meo5011");
        row(dashboard().modulesRecycler, 0).performClick();
        LeaveFormActivity form = Robolectric.buildActivity(LeaveFormActivity.class, started()).setup().get();
        TestSupport.idleUntil(() -> form.leaveRecyclerView.getAdapter() != null);
        // Submitting the untouched form is refused, with the alert naming Casual Leave.
        form.submitButton.performClick();
        assertEquals("Please enter No.of days in Leave balance as on date Casual Leave", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        // Rows are looked up by position for each leaveList entry, giving every leave type 10 days
        // available and 2 availed.
        for (int i = 0; i < form.leaveList.size(); i++) {
            ((EditText) row(form.leaveRecyclerView, i).findViewById(R.id.et_no_of_days)).setText("10");
            ((EditText) row(form.leaveRecyclerView, i).findViewById(R.id.et_availed_days)).setText("2");
        }
        form.submitButton.performClick();
        assertEquals("Leave details saved successfully", awaitAlert());
        // Only meo5011's records are collected; three entries of 10/2 mean three leave types were
        // saved, each with both values.
        List<String> kept = new ArrayList<>();
        for (JsonObject row : store.kept("leaveCapture")) {
            if (row.get("TeacherId").getAsString().equals("meo5011")) kept.add(row.get("LeavesAvailable").getAsString() + "/" + row.get("LeavesAvailed").getAsString());
        }
        assertEquals(List.of("10/2", "10/2", "10/2"), kept);
    }

    /** The officer's local holiday tile: the mandal's schools, all chosen, a discrete holiday on a working day of next month. */
    @Test
    public void officerDeclaresALocalHoliday() {
        Store store = StaffSupport.loggedIn("meo5011");
        // Tile 9 starts SelectedSchoolList, built from the captured intent.
        row(dashboard().modulesRecycler, 9).performClick();
        SelectedSchoolList schools = Robolectric.buildActivity(SelectedSchoolList.class, started()).setup().get();
        // The discrete button with no school checked is refused.
        schools.discreteButton.performClick();
        assertEquals("Please select atleast one school", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        // Checking select-all chooses every school; the discrete button then starts
        // DeclareLocalHolidayActivity.
        schools.selectAllCheckBox.setChecked(true);
        schools.discreteButton.performClick();
        DeclareLocalHolidayActivity declare = Robolectric.buildActivity(DeclareLocalHolidayActivity.class, started()).setup().get();
        // Submitting before a date is picked shows the app's holiday-date string.
        declare.submitButton.performClick();
        assertEquals(declare.getString(R.string.please_select_the_Holiday_date), awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        declare.fromDateView.performClick();
        TestSupport.idleUntil(() -> declare.calendarRecycler.getAdapter() != null && !declare.progressDialog.isShowing());
        RecyclerView.Adapter<?> thisMonth = declare.calendarRecycler.getAdapter();
        declare.nextMonthButton.performClick();
        // As in openCalendar, the next month counts as loaded only once its adapter replaces this
        // month's and the progress dialog has closed.
        TestSupport.idleUntil(() -> declare.calendarRecycler.getAdapter() != thisMonth && !declare.progressDialog.isShowing());
        // Scanning backwards from cell 41 passes the trailing cells of the following month, then
        // stops at the latest day of the displayed month with an empty flag.
        int day = 41;
        Calendar cell = Calendar.getInstance();
        for (; day >= 0; day--) {
            cell.setTime(declare.days.get(day).getDate());
            if (cell.get(Calendar.MONTH) == declare.calendar.get(Calendar.MONTH) && declare.days.get(day).getFlag().isEmpty()) break;
        }
        row(declare.calendarRecycler, day).performClick();
        declare.holidayNameView.setText("Village festival");
        int kept = store.kept("localHolidays").size();
        declare.submitButton.performClick();
        // The alert's school count is taken from the schools chosen on the list screen.
        assertTrue(awaitAlert(), awaitAlert().startsWith("Holiday declared for " + schools.selectedSchools.size() + " school(s) on "));
        JsonObject holiday = store.kept("localHolidays").get(kept);
        // fromDate keeps slashes while the Store keeps dashes, for example 07/01/2030 is kept as
        // 07-01-2030.
        assertEquals(declare.fromDate.replace('/', '-'), holiday.get("HolidayDate").getAsString());
        // The type is Discrete because the discrete button started the declaration.
        assertEquals("Discrete", holiday.get("HolidayType").getAsString());
        assertEquals("meo5011", holiday.get("DeclaredBy").getAsString());
    }

    /** The pending actions list: an action's arrow opens the special duty sanction screen it names. */
    @Test
    public void actionOpensItsSanctionScreen() {
        StaffSupport.loggedIn("meo5011");
        TakeActionActivity actions = Robolectric.buildActivity(TakeActionActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TakeActionActivity.class)).setup().get();
        // The arrow on the first action row is expected to open the special duty sanction screen.
        row(actions.actionRecyclerView, 0).findViewById(R.id.arrow_image).performClick();
        Intent opened = started();
        assertEquals(LeaveSanctionActivity.class.getName(), opened.getComponent().getClassName());
        // The from extra tells the sanction screen which list it shows.
        assertEquals("Special Duty", opened.getStringExtra("from"));
    }

    /**
     * Casts each item to LeaveData and collects its request number, so the report's lists can be
     * checked by number.
     */
    private static List<String> numbers(List<?> leaves) {
        List<String> out = new ArrayList<>();
        for (Object leave : leaves) out.add(((LeaveData) leave).getLeaveRequestNo());
        return out;
    }
}
