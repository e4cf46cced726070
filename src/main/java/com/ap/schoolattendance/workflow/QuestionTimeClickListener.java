package com.ap.schoolattendance.workflow;

import android.app.TimePickerDialog;
import android.view.View;

import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;
import com.ap.schoolattendance.adapters.AuditTimeSetListener;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.Calendar;

/**
 * Click on a question row's control: kind picks what the click does. Kind 1:
 * the time field of an observation sub-question opens a time picker, checked against the observed
 * lesson's start time (the Q10 answers).
 */
public final class QuestionTimeClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object holder;

    public QuestionTimeClickListener(int position, int kind, Object owner, Object item, Object holder) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                AuditSubQuestionsList question = (AuditSubQuestionsList) item;
                // Any Q10 answer, and the Q10 answer of this question's module.
                String anyStart = "", moduleStart = "";
                for (AuditSubQuestionsList row : GlobalDeclarations.globalRecyclerData) {
                    if (row.getSubComponentID().equalsIgnoreCase("Q10")) {
                        if (anyStart.isEmpty()) {
                            anyStart = row.getValue();
                        }
                        if (moduleStart.isEmpty() && row.getModuleID().equalsIgnoreCase(question.getModuleID())) {
                            moduleStart = row.getValue();
                        }
                    }
                }
                Calendar now = Calendar.getInstance();
                new TimePickerDialog(((CalriNexNestedRecyclerViewAdapter) owner).context,
                        new AuditTimeSetListener(this, question,
                                (CalriNexNestedRecyclerViewAdapter.MyViewHolder) holder, position, anyStart, moduleStart),
                        now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
                break;
            }
            default:
                break;
        }
    }
}
