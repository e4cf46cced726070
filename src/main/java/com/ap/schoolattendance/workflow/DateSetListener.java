/*
 * Writes a date picked in a DatePickerDialog into GovtOrdersActivity's shared calendar and shows
 * it in one of two text fields. Mode 0 fills fromDateText and stores the API-format string in
 * toDate. Every other mode fills toDateText, stores fromDate, then parses both strings back to
 * compute maxDays. Because the later mode parses the toDate string written by mode 0, that picker
 * must have been used first.
 */
package com.ap.schoolattendance.workflow;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int mode;
    public final GovtOrdersActivity activity;
    public DateSetListener(GovtOrdersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
        switch (mode){
            case 0:
                activity.calendar.set(Year, monthOfYear, dayOfMonth);
                activity.fromDateText.setText(activity.displayDateFormat.format(activity.calendar.getTime()));
                activity.toDate = activity.apiDateFormat.format(activity.calendar.getTime());
                break;
            default:
                activity.calendar.set(Year, monthOfYear, dayOfMonth);
                activity.toDateText.setText(activity.displayDateFormat.format(activity.calendar.getTime()));
                activity.fromDate = activity.apiDateFormat.format(activity.calendar.getTime());
                try {
                    Date toDate1 = activity.apiDateFormat.parse(activity.toDate);
                    Date fromDate1 = activity.apiDateFormat.parse(activity.fromDate);
                    // The absolute difference makes the result independent of which date is
                    // earlier, and adding 1.0 counts both end days. For example, the 1st and the
                    // 10th are 9 days apart, so maxDays is 10.0. TimeUnit truncates partial days.
                    long diff = Math.abs(fromDate1.getTime() - toDate1.getTime());
                    activity.maxDays = TimeUnit.DAYS.convert(diff, java.util.concurrent.TimeUnit.MILLISECONDS) + 1.0;
                } catch (ParseException e) {
                    // A ParseException is rethrown as an unchecked exception, so the date-set
                    // callback fails instead of leaving maxDays unchanged.
                    throw new RuntimeException(e);
                }
                break;
        }
    }
}
