/*
 * Handles clicks on the employee reports screen: mode 0 closes the date picker, 1 opens a bounded
 * date picker, 2 goes back, and any other mode returns home. The picker in mode 1 runs from June 1
 * up to now, using this year from July on and last year before that.
 */
package com.ap.schoolattendance.workflow;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

import java.util.Calendar;

import app.adapters.DateSetListener;

public final class EmployeeReportsClickListener implements View.OnClickListener {

    public final int mode;
    public final EmployeeReportsActivty activity;

    public EmployeeReportsClickListener(EmployeeReportsActivty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DatePickerDialog dialog;
        switch (this.mode) {
            case 0:
                this.activity.datePickerDialog.dismiss();
                break;
            case 1:
                Calendar log1 = Calendar.getInstance();
                // selectedDay receives the year, selectedMonth the zero-based month and
                // selectedYear the day of month. The dialog takes them in year, month, day order,
                // so it opens on today.
                this.activity.selectedDay = log1.get(Calendar.YEAR);
                this.activity.selectedMonth = log1.get(Calendar.MONTH);
                this.activity.selectedYear = log1.get(Calendar.DAY_OF_MONTH);
                dialog = new DatePickerDialog(this.activity, new DateSetListener(this.activity, 3), this.activity.selectedDay, this.activity.selectedMonth, this.activity.selectedYear);
                long currentDate = log1.getTimeInMillis();
                // June (index 5) starts the range: months after June use this year, and the rest
                // use the year before. Example: month index 2 gives June 1 of last year, and index
                // 8 gives June 1 of this year.
                int month = this.activity.selectedMonth > 5 ? this.activity.selectedDay : this.activity.selectedDay - 1;
                // set(year, month, day) keeps the current time of day, so from_data is June 1 at
                // the same clock time.
                log1.set(month, 5, 1);
                long from_data = log1.getTimeInMillis();
                // The limits are applied and the picker shown only when now is after the start;
                // otherwise an error dialog appears instead.
                if (currentDate > from_data) {
                    dialog.getDatePicker().setMaxDate(currentDate);
                    dialog.getDatePicker().setMinDate(from_data);
                    dialog.show();
                } else {
                    Utils.showDialogForContext(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                break;
            case 2:
                this.activity.onBackPressed();
                break;
            default:
                Intent intent;
                // Same home rule as the other listeners: MainActivity when the SuperAppFlag
                // preference is Y, else LandingActivityNew, with CLEAR_TOP.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
        }
    }
}
