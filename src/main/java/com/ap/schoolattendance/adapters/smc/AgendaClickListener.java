/*
 * Handles the edit and delete taps on a displayed agenda row, and kind selects which one. Both
 * branches cast the PojoAdapter's pojoList field to AddAgendaActivity and read the holder's
 * adapter position only when the click happens. Because of that, a row still points at the right
 * item after earlier rows were removed. Edit passes the item and its index to the activity's
 * agenda sheet. Delete removes the item from agendaItems and notifies agendaAdapter of that one
 * removal.
 */
package com.ap.schoolattendance.adapters.smc;

import android.view.View;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.smc.AddAgendaActivity;

public final class AgendaClickListener implements View.OnClickListener {
    // 0: edit the agenda item, otherwise: delete it
    public final int kind;
    public final PojoAdapter pojoAdapter;
    public final DisplayAgendaAdapter$ViewHolder viewHolder;

    public AgendaClickListener(PojoAdapter pojoAdapter, DisplayAgendaAdapter$ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.pojoAdapter = pojoAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    AddAgendaActivity activity = (AddAgendaActivity) pojoAdapter.pojoList;
                    if (activity != null) {
                        // If the position were captured at bind time, it would go stale after a
                        // delete above this row.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        activity.showAgendaSheet((SubmitAgenda) activity.agendaItems.get(adapterPosition), adapterPosition);
                    }
                    return;
                }
            default:
                {
                    AddAgendaActivity activity = (AddAgendaActivity) pojoAdapter.pojoList;
                    if (activity != null) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        // A negative position means the holder is no longer bound, for example on
                        // a second tap after the row was already removed, so nothing is deleted.
                        if (adapterPosition >= 0) {
                            activity.agendaItems.remove(adapterPosition);
                            // Notifying after the list removal keeps the adapter's item count
                            // equal to agendaItems.size() and animates only the removed row.
                            activity.agendaAdapter.notifyItemRemoved(adapterPosition);
                        }
                    }
                    return;
                }
        }
    }
}
