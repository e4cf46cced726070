package app.adapters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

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
            default:
                break;
        }
    }
}
