/*
 * Writes a yes or no radio choice back into the adapter's backing list for the row whose group
 * changed. Type 0 pairs a MultiTypeAdapter4 with a RadioQuestionHolder, storing "Y" or "N" and
 * toggling the remarks field. Any other type pairs a MandalAgendaAdapter with an AgendaViewHolder
 * and stores one of two fixed remark strings. The adapter and holder passed in must match the
 * type, or the casts throw.
 */
package app.attendance;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;

import java.util.ArrayList;

import agenda.ui.AgendaViewHolder;
import app.adapters.MandalAgendaAdapter;
import app.adapters.MultiTypeAdapter4;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int type;

    public RadioCheckListener(RecyclerView.Adapter agendaAdapter2, RecyclerView.ViewHolder radioAnswerHolder, int i) {
        this.type = i;
        this.adapter = agendaAdapter2;
        this.holder = radioAnswerHolder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = this.type;
        RecyclerView.Adapter agendaAdapter2 = this.adapter;
        RecyclerView.ViewHolder radioAnswerHolder = this.holder;
        switch (i2) {
            case 0:
                // The row is found through the holder's current adapter position; -1, for a
                // detached row, would make the list lookup throw.
                MultiTypeAdapter4 multiTypeAdapter4 = (MultiTypeAdapter4) agendaAdapter2;
                RadioQuestionHolder radioQuestionHolder = (RadioQuestionHolder) radioAnswerHolder;
                // The buttons' checked states decide the answer; the checked id passed to the
                // method is not used.
                if (radioQuestionHolder.yesButton.isChecked()) {
                    ((ArrayList) multiTypeAdapter4.items.get(radioQuestionHolder.getAdapterPosition())).set(1, "Y");
                    radioQuestionHolder.remarksEdit.setVisibility(View.GONE);
                    ((ArrayList) multiTypeAdapter4.items.get(radioQuestionHolder.getAdapterPosition())).set(2, "");
                    return;
                } else if (radioQuestionHolder.noButton.isChecked()) {
                    ((ArrayList) multiTypeAdapter4.items.get(radioQuestionHolder.getAdapterPosition())).set(1, "N");
                    // Choosing no shows the remarks field and refills it from index 2, which is
                    // empty if the row was last answered yes.
                    radioQuestionHolder.remarksEdit.setVisibility(View.VISIBLE);
                    radioQuestionHolder.remarksEdit.setText((CharSequence) ((ArrayList) multiTypeAdapter4.items.get(radioQuestionHolder.getAdapterPosition())).get(2));
                    return;
                } else {
                    return;
                }
            default:
                MandalAgendaAdapter mandalAgendaAdapter = (MandalAgendaAdapter) agendaAdapter2;
                AgendaViewHolder agendaViewHolder = (AgendaViewHolder) radioAnswerHolder;
                if (agendaViewHolder.yesRadio.isChecked()) {
                    ((SubmitAgenda) mandalAgendaAdapter.items.get(agendaViewHolder.getAdapterPosition())).setPreResolutionRemarks("సంతృప్తికరం");
                    return;
                } else if (agendaViewHolder.noRadio.isChecked()) {
                    ((SubmitAgenda) mandalAgendaAdapter.items.get(agendaViewHolder.getAdapterPosition())).setPreResolutionRemarks("సంతృప్తికరంగా లేదు");
                    return;
                } else {
                    return;
                }
        }
    }
}
