/*
 * Switches the attendance screen between a financial-year summary (toggle off) and month selection
 * (toggle on), working only through the public fields and view getters of the owning activity. The
 * off branch reads monthsThree and monthsFour, which StudentAttendanceCallback fills from the
 * attendance response, so those lists must hold at least one element before the toggle is used. It
 * then mirrors the summary set-up that callback performs on success.
 */
package app.attendance.handlers;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.attendance.ui4.AttendanceAdapter;
import com.ap.schoolattendance.beans.studentmarksandattendance.AttendanceData;
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity;

import java.util.ArrayList;

/**
 * Switches between the financial-year summary and the month selection when the toggle changes.
 * Updates the affected views and adapters for the new state.
 */
public final class AttendanceViewToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Owning activity whose lists, adapter field and views both branches read and replace.
     */
    public final ViewStudentAttendanceActivity activity;

    public AttendanceViewToggleListener(ViewStudentAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked shows the summary for the first financial year and hides the month picker.
        if (!isChecked) {
            activity.monthLayout.setVisibility(View.GONE);
            activity.getBarHeaderText().setText("Attendance data for " + activity.monthsFour.get(0).getFinancialYearName());
            activity.getDataRecyclerView().setVisibility(View.VISIBLE);

            // A new adapter over monthsThree replaces whatever loader the activity held, so each
            // switch back rebuilds the list rather than reusing the month view's adapter.
            activity.loader = new AttendanceAdapter(activity.monthsThree, activity);
            activity.getDataRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
            activity.getDataRecyclerView().setHasFixedSize(true);
            activity.getDataRecyclerView().setAdapter(activity.loader);
            // attendanceData is reset to exactly one record, copied field by field from the first
            // monthsThree entry.
            activity.attendanceData = new ArrayList<>();
            AttendanceData recordA = new AttendanceData();
            recordA.setWorkingDays(activity.monthsThree.get(0).getWorkingDays());
            recordA.setAbsentedDays(activity.monthsThree.get(0).getAbsentedDays());
            recordA.setPresentedDays(activity.monthsThree.get(0).getPresentedDays());
            recordA.setMidDayMealsTaken(activity.monthsThree.get(0).getMidDayMealsTaken());
            activity.attendanceData.add(recordA);
            // Working days are compared as text, so only the exact string "0" counts as no data;
            // then the no-data text replaces header and chart.
            if(activity.monthsThree.get(0).getWorkingDays().equals("0")) {
                activity.getNoDataText().setVisibility(View.VISIBLE);
                activity.getBarHeaderText().setVisibility(View.GONE);
                activity.getBarChart().setVisibility(View.GONE);
                activity.getCalendarView().setVisibility(View.GONE);
            } else {
                activity.getNoDataText().setVisibility(View.GONE);
                activity.getBarHeaderText().setVisibility(View.VISIBLE);
                activity.getBarChart().setVisibility(View.VISIBLE);
                activity.getCalendarView().setVisibility(View.GONE);
                activity.setupAttendanceChart();
            }
        } else {
            // Position 0 is the "Select month" placeholder that the callback puts first in the
            // month spinner's list.
            activity.monthSpinner.setSelection(0);

            activity.getBarHeaderText().setVisibility(View.GONE);
            activity.getBarChart().setVisibility(View.GONE);
            activity.getCalendarView().setVisibility(View.GONE);
            // Clearing the adapter empties the list rows while the RecyclerView itself stays
            // visible.
            activity.getDataRecyclerView().setAdapter(null);
            activity.monthLayout.setVisibility(View.VISIBLE);
        }
    }
}
