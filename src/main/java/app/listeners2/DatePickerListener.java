/*
 * Receives the date chosen in a DatePickerDialog and shows it, formatted by the stored
 * SimpleDateFormat, on the screen that opened the picker, after dismissing that screen's dialog;
 * mode decides which listener type the stored OnClickListener is cast to, and so which screen and
 * view are updated.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final View.OnClickListener listener;
    public final SimpleDateFormat format;
    /**
     * 0 expects a PtmInviteesClickListener and writes datePickerTv; any other value expects an
     * ObservationClickListener and writes pickDateButton; a listener of the other type throws
     * ClassCastException at the cast.
     */
    public final int mode;

    public DatePickerListener(View.OnClickListener onClickListener, SimpleDateFormat simpleDateFormat, int mode) {
        this.mode = mode;
        this.listener = onClickListener;
        this.format = simpleDateFormat;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0:
                PtmInviteesClickListener ptmInviteesClickListener = (PtmInviteesClickListener) this.listener;
                ptmInviteesClickListener.activity.datePickerDialog.dismiss();
                Calendar calendar = Calendar.getInstance();
                // Calendar.set keeps the current time of day and takes the picker's zero-based
                // month as is, so month 0 is January.
                calendar.set(year, month, dayOfMonth);
                ptmInviteesClickListener.activity.datePickerTv.setText(this.format.format(calendar.getTime()));
                return;
            default:
                ObservationClickListener observationClickListener = (ObservationClickListener) this.listener;
                observationClickListener.activity.datePicker.dismiss();
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(year, month, dayOfMonth);
                observationClickListener.activity.pickDateButton.setText(this.format.format(calendar2.getTime()));
                return;
        }
    }
}
