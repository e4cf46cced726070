/*
 * Steps the month shown on an employee report screen forward (mode 0) or back (any other mode).
 * Each press changes the activity's monthOffset and shifts its calendar by the same month, then
 * reloads the month for the employee id held by the listener.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;

import java.util.Calendar;

public final class EmployeeReportMonthClickListener implements View.OnClickListener {
    public final int mode;
    public final EmployeeReportsActivty activity;
    public final String employeeId;

    public EmployeeReportMonthClickListener(EmployeeReportsActivty activity, String employeeId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.employeeId = employeeId;
    }

    @Override
    public final void onClick(View view) {
        String employeeId = this.employeeId;
        EmployeeReportsActivty employeeReportsActivty = this.activity;
        // monthOffset moves only between 0 and -1. Back from 0 gives -1 and one month earlier;
        // forward from -1 gives 0 and one month later. Presses from any other index are ignored.
        switch (this.mode) {
            case 0:
                int i = employeeReportsActivty.monthOffset;
                if (i == -1) {
                    employeeReportsActivty.monthOffset = i + 1;
                    // The calendar moves in step with monthOffset, so the loaded month always
                    // matches the offset.
                    employeeReportsActivty.calendar.add(Calendar.MONTH, 1);
                    employeeReportsActivty.loadMonthCalendar(employeeId);
                    return;
                }
                return;
            default:
                int index = employeeReportsActivty.monthOffset;
                if (index == 0) {
                    employeeReportsActivty.monthOffset = index - 1;
                    // This must mirror the forward branch: an offset change without this calendar
                    // shift would load the wrong month.
                    employeeReportsActivty.calendar.add(Calendar.MONTH, -1);
                    employeeReportsActivty.loadMonthCalendar(employeeId);
                    return;
                }
                return;
        }
    }
}
