/*
 * Validates a time picked for a sub-question row and, when it is accepted, shows it in the holder,
 * stores it as the row value, passes the row to the adapter's static updateGlobalRecyclerData and
 * refreshes the row. The adapter and its context are reached through the listener's owner. Times
 * outside 08:00 to 17:00 are rejected first. Q10 in module 1 and Q9 in any module are then
 * accepted without further checks. Other Q10 rows must not fall before anyStartTime, and every
 * other row must fall 15 to 30 minutes after moduleStartTime. Each rejection shows an alert and
 * leaves the row unchanged.
 */
package com.ap.schoolattendance.adapters;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.QuestionTimeClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Validates a time picked for a sub-question and writes it to the row. anyStartTime and
 * moduleStartTime are reference times in "hh:mm a" format, and position is the row index.
 */
public final class AuditTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final QuestionTimeClickListener listener;
    public final AuditSubQuestionsList question;
    public final CalriNexNestedRecyclerViewAdapter.MyViewHolder holder;
    public final int position;
    public final String anyStartTime;
    public final String moduleStartTime;

    public AuditTimeSetListener(QuestionTimeClickListener listener, AuditSubQuestionsList question, CalriNexNestedRecyclerViewAdapter.MyViewHolder holder, int position, String anyStartTime, String moduleStartTime) {
        this.listener = listener;
        this.question = question;
        this.holder = holder;
        this.position = position;
        this.anyStartTime = anyStartTime;
        this.moduleStartTime = moduleStartTime;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // The listener's owner must be the nested adapter, or this cast throws ClassCastException.
        CalriNexNestedRecyclerViewAdapter calriNexNestedRecyclerViewAdapter = (CalriNexNestedRecyclerViewAdapter) this.listener.owner;
        Context context = calriNexNestedRecyclerViewAdapter.context;
        // hourOfDay is on the 24-hour clock: 17:00 passes, 17:01 and 07:59 are rejected.
        if (hourOfDay < 8 || hourOfDay > 17 || (hourOfDay == 17 && minute > 0)) {
            Utils.showAlertDialog(context, "Please select a time in between 08:00 AM and 05:00 PM");
            return;
        }
        // Starts from the current date and time in the default time zone.
        Calendar instance = Calendar.getInstance();
        // Today's date at the picked time.
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minute);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        // Formatted with the default locale; the reference times below are parsed with the same
        // pattern and locale, so their AM/PM markers must be in that locale's form.
        String format = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(instance.getTime());
        AuditSubQuestionsList auditSubQuestionsList = this.question;
        // Q10 is exempt only in module 1, while Q9 is matched on the sub-component alone.
        if ((auditSubQuestionsList.getModuleID().equalsIgnoreCase("1") && auditSubQuestionsList.getSubComponentID().equalsIgnoreCase("Q10")) || "Q9".equalsIgnoreCase(auditSubQuestionsList.subComponentID)) {
            this.holder.selectedTimeTv.setText(format);
            // This branch stores the text in the row at position; the later branches store it in
            // the question passed to the constructor.
            calriNexNestedRecyclerViewAdapter.recyclerData.get(this.position).setValue(format);
            CalriNexNestedRecyclerViewAdapter.updateGlobalRecyclerData(auditSubQuestionsList);
            calriNexNestedRecyclerViewAdapter.notifyItemChanged(this.position);
            return;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            // Q10 outside module 1 is compared with anyStartTime, everything else with
            // moduleStartTime. Parsing yields a 1970 date, so year, month and day are copied from
            // today before subtracting.
            Date parse = auditSubQuestionsList.getSubComponentID().equalsIgnoreCase("Q10") ? simpleDateFormat.parse(this.anyStartTime) : new SimpleDateFormat("hh:mm a", Locale.getDefault()).parse(this.moduleStartTime);
            Calendar instance2 = Calendar.getInstance();
            Calendar instance3 = Calendar.getInstance();
            instance2.setTime(parse);
            instance2.set(Calendar.YEAR, instance3.get(Calendar.YEAR));
            instance2.set(Calendar.MONTH, instance3.get(Calendar.MONTH));
            instance2.set(Calendar.DAY_OF_MONTH, instance3.get(Calendar.DAY_OF_MONTH));
            // Both sides carry today's date and zero seconds, so the difference reflects clock
            // time alone.
            long timeInMillis = instance.getTimeInMillis() - instance2.getTimeInMillis();
            // Truncates toward zero; a pick before the reference gives a negative count.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis);
            if (!auditSubQuestionsList.getSubComponentID().equalsIgnoreCase("Q10")) {
                // The end time must fall 15 to 30 minutes after moduleStartTime, inclusive. A 09:00
                // start accepts 09:15 through 09:30.
                if (minutes < 15) {
                    // A 09:00 start rejects 09:14 here, at 14 minutes.
                    Utils.showAlertDialog(context, "End time must be at least 15 minutes after start time: " + this.moduleStartTime);
                    return;
                } else if (minutes > 30) {
                    Utils.showAlertDialog(context, "End time must be within 30 minutes after start time: " + this.moduleStartTime);
                    return;
                } else {
                    this.holder.selectedTimeTv.setText(format);
                    auditSubQuestionsList.setValue(format);
                    CalriNexNestedRecyclerViewAdapter.updateGlobalRecyclerData(auditSubQuestionsList);
                    calriNexNestedRecyclerViewAdapter.notifyItemChanged(this.position);
                    return;
                }
            } else if (minutes < 0) {
                Utils.showAlertDialog(context, "Start time must be greater than the : " + this.anyStartTime);
                return;
            } else {
                this.holder.selectedTimeTv.setText(format);
                auditSubQuestionsList.setValue(format);
                CalriNexNestedRecyclerViewAdapter.updateGlobalRecyclerData(auditSubQuestionsList);
                calriNexNestedRecyclerViewAdapter.notifyItemChanged(this.position);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Utils.showAlertDialog(context, "Invalid start time format");
        }
    }
}
