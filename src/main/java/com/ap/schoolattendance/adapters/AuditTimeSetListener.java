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
 * Validates a time picked for a sub-question and writes it to the row. f$4 and f$5 are reference
 * times in "hh:mm a" format, and f$3 is the row index.
 */
public final /* synthetic */ class AuditTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final /* synthetic */ QuestionTimeClickListener f$0;
    public final /* synthetic */ AuditSubQuestionsList f$1;
    public final /* synthetic */ CalriNexNestedRecyclerViewAdapter.MyViewHolder f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;

    public /* synthetic */ AuditTimeSetListener(QuestionTimeClickListener outer, AuditSubQuestionsList auditSubQuestionsList, CalriNexNestedRecyclerViewAdapter.MyViewHolder myViewHolder, int i, String str, String str2) {
        this.f$0 = outer;
        this.f$1 = auditSubQuestionsList;
        this.f$2 = myViewHolder;
        this.f$3 = i;
        this.f$4 = str;
        this.f$5 = str2;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        CalriNexNestedRecyclerViewAdapter calriNexNestedRecyclerViewAdapter = (CalriNexNestedRecyclerViewAdapter) this.f$0.owner;
        Context context = calriNexNestedRecyclerViewAdapter.context;
        // Accepts 08:00 through 17:00 inclusive. 07:59 and 17:01 are rejected.
        if (i < 8 || i > 17 || (i == 17 && i2 > 0)) {
            Utils.showAlertDialog(context, "Please select a time in between 08:00 AM and 05:00 PM");
            return;
        }
        Calendar instance = Calendar.getInstance();
        // Fields 11–14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, giving today's date at the
        // picked time.
        instance.set(11, i);
        instance.set(12, i2);
        instance.set(13, 0);
        instance.set(14, 0);
        String format = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(instance.getTime());
        AuditSubQuestionsList auditSubQuestionsList = this.f$1;
        // Module 1's Q10 and any Q9 are stored without comparing against a reference time.
        if ((auditSubQuestionsList.getModuleID().equalsIgnoreCase("1") && auditSubQuestionsList.getSubComponentID().equalsIgnoreCase("Q10")) || "Q9".equalsIgnoreCase(auditSubQuestionsList.subComponentID)) {
            this.f$2.selectedTimeTv.setText(format);
            ((AuditSubQuestionsList) calriNexNestedRecyclerViewAdapter.recyclerData.get(this.f$3)).setValue(format);
            CalriNexNestedRecyclerViewAdapter.updateGlobalRecyclerData(auditSubQuestionsList);
            calriNexNestedRecyclerViewAdapter.notifyItemChanged(this.f$3);
            return;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            // Q10 outside module 1 is compared with f$4, everything else with f$5. Parsing yields
            // a 1970 date, so year, month and day are copied from today before subtracting.
            Date parse = auditSubQuestionsList.getSubComponentID().equalsIgnoreCase("Q10") ? simpleDateFormat.parse(this.f$4) : new SimpleDateFormat("hh:mm a", Locale.getDefault()).parse(this.f$5);
            Calendar instance2 = Calendar.getInstance();
            Calendar instance3 = Calendar.getInstance();
            instance2.setTime(parse);
            instance2.set(1, instance3.get(1));
            instance2.set(2, instance3.get(2));
            instance2.set(5, instance3.get(5));
            long timeInMillis = instance.getTimeInMillis() - instance2.getTimeInMillis();
            // toMinutes truncates toward zero. For example, 10:00 against a start of 09:40 gives
            // 20.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis);
            if (!auditSubQuestionsList.getSubComponentID().equalsIgnoreCase("Q10")) {
                // The end time must fall 15 to 30 minutes after f$5, inclusive. A 09:00 start
                // accepts 09:15 through 09:30.
                if (minutes < 15) {
                    Utils.showAlertDialog(context, "End time must be at least 15 minutes after start time: " + this.f$5);
                    return;
                } else if (minutes > 30) {
                    Utils.showAlertDialog(context, "End time must be within 30 minutes after start time: " + this.f$5);
                    return;
                } else {
                    this.f$2.selectedTimeTv.setText(format);
                    auditSubQuestionsList.setValue(format);
                    CalriNexNestedRecyclerViewAdapter.updateGlobalRecyclerData(auditSubQuestionsList);
                    calriNexNestedRecyclerViewAdapter.notifyItemChanged(this.f$3);
                    return;
                }
            } else if (minutes < 0) {
                Utils.showAlertDialog(context, "Start time must be greater than the : " + this.f$4);
                return;
            } else {
                this.f$2.selectedTimeTv.setText(format);
                auditSubQuestionsList.setValue(format);
                CalriNexNestedRecyclerViewAdapter.updateGlobalRecyclerData(auditSubQuestionsList);
                calriNexNestedRecyclerViewAdapter.notifyItemChanged(this.f$3);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Utils.showAlertDialog(context, "Invalid start time format");
        }
    }
}
