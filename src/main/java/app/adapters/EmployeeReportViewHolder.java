/*
 * Binds one employee row of a report list and, when the row is tapped, sets up a month calendar
 * dialog for that employee. The constructor looks up the row's views and registers the holder as
 * the row's click listener. The click handler reads the employee at the tapped position from the
 * owning activity, inflates the date picker layout, stores its views and the built dialog on the
 * activity, relabels the legend and wires the cancel and month buttons. Each tap resets the
 * activity's calendar to the current time and its month offset to zero before the month grid is
 * loaded.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Employee;
import com.ap.schoolattendance.workflow.EmployeeReportsActivty;
import com.ap.schoolattendance.workflow.EmployeeReportMonthClickListener;
import com.ap.schoolattendance.workflow.EmployeeReportsClickListener;

import java.util.Calendar;

public final class EmployeeReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView inTime;
    public final TextView outTime;
    public final View lineSeparator;
    public final TextView statusType;
    public final TextView teacherId;
    public final TextView teacherName;
    public final TextView workingHours;
    /**
     * Its owner field is the screen that handles row taps; while owner is null, taps do nothing.
     */
    public final MultiViewTypeAdapter adapter;

    public EmployeeReportViewHolder(final MultiViewTypeAdapter adapter, final View view) {
        super(view);

        this.adapter = adapter;
        // The whole row is clickable, so a tap anywhere on it reaches onClick below.
        view.setOnClickListener((View.OnClickListener)this);
        this.teacherName = (TextView)view.findViewById(R.id.teacher_tv);
        this.teacherId = (TextView)view.findViewById(R.id.teacherId_tv);
        this.statusType = (TextView)view.findViewById(R.id.statusType_tv);
        this.inTime = (TextView)view.findViewById(R.id.inTime_tv);
        this.outTime = (TextView)view.findViewById(R.id.outTime_tv);
        this.workingHours = (TextView)view.findViewById(R.id.workingHrs_tv);
        final RelativeLayout rlTeacher = (RelativeLayout)view.findViewById(R.id.rl_teacher);
        this.lineSeparator = view.findViewById(R.id.line_sep);
    }

    @Override
    public void onClick(final View view) {
        if (adapter.owner != null) {
            ReportClickListener listener = (ReportClickListener) adapter.owner;
            // NO_POSITION means the holder has no current place in the data, for example while an
            // update is pending, so there is no employee to read and the tap is ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The owner is cast to the concrete activity, so only an EmployeeReportsActivty owner
            // can handle taps here.
            EmployeeReportsActivty activity = (EmployeeReportsActivty) listener;
            // Month navigation for the newly chosen employee starts again from a zero offset.
            activity.monthOffset = 0;
            String employeeId = ((Employee) activity.employees.get(adapterPosition)).getEmployeeId();
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // The content view is passed only for layout parameters; the view is not attached,
            // because the dialog becomes its parent.
            activity.datePickerView = LayoutInflater.from(activity).inflate(R.layout.custom_date_picker_leave, content, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            activity.calendarRecyclerView = (RecyclerView) activity.datePickerView.findViewById(R.id.calender_rv);
            activity.nextYearButton = (ImageView) activity.datePickerView.findViewById(R.id.next_year_button);
            activity.prevYearButton = (ImageView) activity.datePickerView.findViewById(R.id.prev_year_button);
            activity.nextMonthButton = (ImageView) activity.datePickerView.findViewById(R.id.next_month_button);
            activity.prevMonthButton = (ImageView) activity.datePickerView.findViewById(R.id.prev_month_button);
            activity.appliedTv = (TextView) activity.datePickerView.findViewById(R.id.aplied_tv);
            activity.monthYearTv = (TextView) activity.datePickerView.findViewById(R.id.month_year_tv_report);
            activity.approvedTv = (TextView) activity.datePickerView.findViewById(R.id.approved_tv);
            activity.notSubmittedTv = (TextView) activity.datePickerView.findViewById(R.id.not_submitted);
            activity.specialDutyTv = (TextView) activity.datePickerView.findViewById(R.id.specialDuty_tv);
            activity.datePickerHeader = (TextView) activity.datePickerView.findViewById(R.id.date_picker_header);
            activity.approvedSpecialDutyTv = (TextView) activity.datePickerView.findViewById(R.id.approvedSpecialDuty_tv);
            TextView weekendTv = (TextView) activity.datePickerView.findViewById(R.id.weekend_tv);
            activity.holidayTv = (TextView) activity.datePickerView.findViewById(R.id.holiday_tv);
            activity.selectedDateTv = (TextView) activity.datePickerView.findViewById(R.id.selectedDate_tv);
            LinearLayout appliedLeaveLayout = (LinearLayout) activity.datePickerView.findViewById(R.id.applied_leave_ll);
            activity.cancelButton = (ImageView) activity.datePickerView.findViewById(R.id.cancel_btn);
            // The header and both year buttons are hidden, so this picker moves one month at a
            // time.
            activity.datePickerHeader.setVisibility(View.GONE);
            activity.nextYearButton.setVisibility(View.GONE);
            activity.prevYearButton.setVisibility(View.GONE);
            activity.notSubmittedTv.setBackground(activity.getResources().getDrawable(R.drawable.rounded_grey_dark));
            // The legend text views of the leave date picker are given report statuses: the view
            // named applied shows Not Submitted, approved shows Leave, special duty shows Holiday,
            // and so on down to the selected-date view.
            activity.appliedTv.setText("Not Submitted");
            activity.approvedTv.setText("Leave");
            activity.specialDutyTv.setText("Holiday");
            activity.approvedSpecialDutyTv.setText("Special Duty");
            activity.holidayTv.setText("Submitted");
            activity.selectedDateTv.setText("Partially Submitted");
            // The calendar is set to now before the month grid for this employee is loaded, and
            // both happen before the dialog is created from the view.
            activity.calendar = Calendar.getInstance();
            activity.loadMonthCalendar(employeeId);
            builder.setView(activity.datePickerView);
            // The dialog is only built and stored on the activity here. Listener kinds 0 and 1
            // tell next month from previous month, and both carry the employee id so each reloaded
            // month stays on this employee.
            activity.datePickerDialog = builder.create();
            activity.datePickerDialog.setCancelable(true);
            activity.cancelButton.setOnClickListener(new EmployeeReportsClickListener(activity, 0));
            activity.nextMonthButton.setOnClickListener(new EmployeeReportMonthClickListener(activity, employeeId, 0));
            activity.prevMonthButton.setOnClickListener(new EmployeeReportMonthClickListener(activity, employeeId, 1));
        }
    }
}
