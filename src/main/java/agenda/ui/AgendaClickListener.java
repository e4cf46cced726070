/*
 * Handles clicks on one row of the agenda editing list. Its type picks editing or deleting. Both
 * branches take the adapter's secondaryItems as the callback and cast it to AddAgendaActivity.
 * That activity's agendaItems list must be indexed the same way as the adapter rows.
 */
package agenda.ui;

import android.view.View;

import app.adapters.MultiTypeAdapter;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.workflow.smc.AddAgendaActivity;

public final class AgendaClickListener implements View.OnClickListener {
    // 0 edits the agenda item, anything else deletes it
    public final int type;
    public final MultiTypeAdapter adapter;
    public final AgendaEditViewHolder holder;

    public AgendaClickListener(MultiTypeAdapter multiTypeAdapter, AgendaEditViewHolder agendaEditViewHolder, int type) {
        this.type = type;
        this.adapter = multiTypeAdapter;
        this.holder = agendaEditViewHolder;
    }

    @Override
    public void onClick(View view) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        AgendaEditViewHolder agendaEditViewHolder = this.holder;
        switch (this.type) {
            case 0: {
                ActivityCallback activityCallback = (ActivityCallback) multiTypeAdapter.secondaryItems;
                if (activityCallback != null) {
                    // getAdapterPosition is negative once the holder is no longer bound, for
                    // example during a removal animation. The guard then ignores the click.
                    int adapterPosition = agendaEditViewHolder.getAdapterPosition();
                    AddAgendaActivity addAgendaActivity = (AddAgendaActivity) activityCallback;
                    if (adapterPosition >= 0) {
                        // The item at the row's current index is passed to the agenda sheet
                        // together with that index.
                        addAgendaActivity.showAgendaSheet((SubmitAgenda) addAgendaActivity.agendaItems.get(adapterPosition), adapterPosition);
                    }
                }
                return;
            }
            default: {
                ActivityCallback activityCallback = (ActivityCallback) multiTypeAdapter.secondaryItems;
                if (activityCallback != null) {
                    int adapterPosition = agendaEditViewHolder.getAdapterPosition();
                    AddAgendaActivity addAgendaActivity = (AddAgendaActivity) activityCallback;
                    if (adapterPosition >= 0) {
                        // The item is removed from the backing list before notifyItemRemoved, so
                        // the adapter count matches the data. Later rows shift down; for example,
                        // removing index 2 of 5 moves the old index 3 to 2.
                        addAgendaActivity.agendaItems.remove(adapterPosition);
                        addAgendaActivity.agendaAdapter.notifyItemRemoved(adapterPosition);
                    }
                }
                return;
            }
        }
    }
}
