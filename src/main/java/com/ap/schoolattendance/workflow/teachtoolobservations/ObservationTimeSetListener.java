/*
 * Receives the hour and minute from a time picker and stores them, formatted with the activity's
 * timeFormat, both as button text and as the activity's startTime or scheduledTime string.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public final class ObservationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ObservationActivity activity;
    public final String timeType;

    public ObservationTimeSetListener(ObservationActivity activity, String timeType) {
        this.activity = activity;
        this.timeType = timeType;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute are set on the shared activity calendar, and its date stays as
        // it was. Picking 14:05 sets HOUR_OF_DAY to 14 and MINUTE to 5.
        activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendar.set(Calendar.MINUTE, minute);
        // The match ignores case; a null tag or any other tag goes to the scheduled time.
        if (timeType != null && timeType.equalsIgnoreCase("Start")) {
            activity.pickStartTimeButton.setText(activity.timeFormat.format(activity.calendar.getTime()));
            activity.startTime = activity.timeFormat.format(activity.calendar.getTime());
        } else {
            activity.pickScheduledTimeButton.setText(activity.timeFormat.format(activity.calendar.getTime()));
            activity.scheduledTime = activity.timeFormat.format(activity.calendar.getTime());
        }
    }
}
