/*
 * Copies each edit of a remarks input into the SubmitAgenda at the holder's current row in the
 * adapter's items list. Type 0 writes setRemarks, and every other type writes
 * setPreResolutionRemarks.
 */
package agenda.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;

import app.adapters.MandalAgendaAdapter;

public final class RemarksWatcher implements TextWatcher {
    // Selects which remarks field of the agenda item is updated
    public final int type;
    public final MandalAgendaAdapter adapter;
    public final AgendaViewHolder holder;

    public RemarksWatcher(MandalAgendaAdapter mandalAgendaAdapter, AgendaViewHolder agendaViewHolder, int type) {
        this.type = type;
        this.adapter = mandalAgendaAdapter;
        this.holder = agendaViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AgendaViewHolder agendaViewHolder;
        AgendaViewHolder agendaViewHolder2;
        // Type 1 and the default case do the same thing.
        switch (this.type) {
            case 0:
                agendaViewHolder = this.holder;
                ArrayList arrayList = this.adapter.items;
                ((SubmitAgenda) arrayList.get(agendaViewHolder.getAdapterPosition())).setRemarks(editable.toString());
                return;
            case 1:
                agendaViewHolder2 = this.holder;
                ArrayList arrayList2 = this.adapter.items;
                ((SubmitAgenda) arrayList2.get(agendaViewHolder2.getAdapterPosition())).setPreResolutionRemarks(editable.toString());
                return;
            default:
                agendaViewHolder2 = this.holder;
                ArrayList arrayList3 = this.adapter.items;
                ((SubmitAgenda) arrayList3.get(agendaViewHolder2.getAdapterPosition())).setPreResolutionRemarks(editable.toString());
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
