package app.adapters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;
import com.ap.schoolattendance.adapters.MandalAdapter$1;

/**
 * Shared date-picker listener: mode picks which screen's date field the picked date fills in
 * (owner is that screen or its click listener). Each screen's mode is handled here once that
 * screen is in the build.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Object owner;
    public final int mode;

    public DateSetListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 10: {
                // A date question of the observation sub-questions: the row keeps the picked date
                // as day-month-year, unpadded (5 March 2025 is "5-3-2025").
                MandalAdapter$1 click = (MandalAdapter$1) this.owner;
                CalriNexNestedRecyclerViewAdapter adapter = (CalriNexNestedRecyclerViewAdapter) click.this$0;
                String date = dayOfMonth + "-" + (month + 1) + "-" + year;
                adapter.recyclerData.get(click.val$position).setValue(date);
                ((CalriNexNestedRecyclerViewAdapter.MyViewHolder) click.val$mandalList).selectedDateTv.setText(date);
                break;
            }
            case 2:
                // ChangePassword's date of birth, as day/month/year.
                ((com.ap.schoolattendance.workflow.ChangePassword) owner).dobField.setText(dayMonthYear(year, month, dayOfMonth));
                break;
            case 4:
                // The student login's date of birth.
                ((com.ap.schoolattendance.workflow.LoginActivity) owner).dobInput.setText(dayMonthYear(year, month, dayOfMonth));
                break;
            case 5:
                ((com.ap.schoolattendance.workflow.MyProfileActivity) owner).dobView.setText(dayMonthYear(year, month, dayOfMonth));
                break;
            default:
                break;
        }
    }

    /** The picked date as dd/MM/yyyy (the picker's month counts from 0). */
    public static String dayMonthYear(int year, int month, int dayOfMonth) {
        return String.format(java.util.Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year);
    }
}
