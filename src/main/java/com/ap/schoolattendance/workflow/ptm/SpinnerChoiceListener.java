/*
 * Writes a spinner choice into the model behind a list row, with the branch picked by kind. Kind 1
 * stores the chosen text as an audit sub-question's answer. Kind 2 stores a resolution option id
 * on an agenda and shows the matching remarks section. Owner and item are cast for each kind, so a
 * wrong pairing throws ClassCastException only when an entry is chosen. Other kinds do nothing.
 */
package com.ap.schoolattendance.workflow.ptm;

import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

/**
 * Choice made in a question row's spinner: kind picks where it goes. Kind 1:
 * an observation sub-question keeps the chosen text as its answer; the first entry clears it. Kind 2:
 * ClassAdapter's agenda rows (classList the agendas, mClickListener the resolution options).
 */
public final class SpinnerChoiceListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public SpinnerChoiceListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1:
                ((AuditSubQuestionsList) item).setValue(position == 0 ? "" : String.valueOf(parent.getItemAtPosition(position)));
                break;
            case 2: {
                com.ap.schoolattendance.adapters.ClassAdapter adapter = (com.ap.schoolattendance.adapters.ClassAdapter) owner;
                com.ap.schoolattendance.adapters.smc.CaptureAgendaResolutionAdapter$ViewHolder holder = (com.ap.schoolattendance.adapters.smc.CaptureAgendaResolutionAdapter$ViewHolder) item;
                // The position is read when the choice is made, so the agenda matches the row as
                // it is now.
                com.ap.schoolattendance.beans.smc.SubmitAgenda agenda = ((java.util.ArrayList<com.ap.schoolattendance.beans.smc.SubmitAgenda>) adapter.classList).get(holder.getAdapterPosition());
                if (position > 0) {
                    // The options list has no entry for the spinner's first item, hence position -
                    // 1. For example, position 2 reads options[1].
                    String optionId = ((java.util.ArrayList<com.ap.schoolattendance.beans.smc.ResolutionDropDownOptionsBean>) adapter.mClickListener).get(position - 1).getOptionId();
                    agenda.setResolutionName(optionId);
                    // For P1, P2 or P3 (any case), exactly one of the three sections shows. Any
                    // other id hides all three.
                    holder.resolutionRadioLL.setVisibility(optionId.equalsIgnoreCase("P1") ? View.VISIBLE : View.GONE);
                    holder.progressRemarksLL.setVisibility(optionId.equalsIgnoreCase("P2") ? View.VISIBLE : View.GONE);
                    holder.reasonsRemarksLL.setVisibility(optionId.equalsIgnoreCase("P3") ? View.VISIBLE : View.GONE);
                } else {
                    // Entry 0 clears the id but leaves the sections' visibility unchanged.
                    agenda.setResolutionName("");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * When nothing is selected, nothing changes, and the last stored value stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
