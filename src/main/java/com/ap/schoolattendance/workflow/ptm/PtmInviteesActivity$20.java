package com.ap.schoolattendance.workflow.ptm;

import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

/**
 * Choice made in a question row's spinner (the name R8 gave it): kind picks where it goes. Kind 1:
 * an observation sub-question keeps the chosen text as its answer; the first entry clears it.
 */
public final class PtmInviteesActivity$20 implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object this$0;
    public final Object item;

    public PtmInviteesActivity$20(int kind, Object this$0, Object item) {
        this.kind = kind;
        this.this$0 = this$0;
        this.item = item;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1:
                ((AuditSubQuestionsList) item).setValue(position == 0 ? "" : String.valueOf(parent.getItemAtPosition(position)));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
