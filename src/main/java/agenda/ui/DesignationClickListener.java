/*
 * Handles a tap on a designation row in one of two modes, picked by the action code given at
 * construction. Action 0 stores the add-member module, the member id and the designation id in
 * GlobalDeclarations, then starts SmcRegistrationQuestionActivity. Any other action fills the
 * row's nested list with the adapter items that match the tapped designation. It then toggles that
 * row's expand flag, collapsing every other item when it opens one, and redraws the whole adapter.
 */
package agenda.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.beans.smc.Designations;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.smc.SmcRegistrationQuestionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.AuditFixedFilterPredicate;
import app.adapters.MixedListAdapter;
import app.adapters.MultiViewTypeAdapter;

public final class DesignationClickListener implements View.OnClickListener {
    /**
     * 0 selects the add-member path; every other value selects the expand toggle.
     */
    public final int action;
    public final MixedListAdapter adapter;
    public final DesignationViewHolder holder;
    /**
     * Row position captured when the listener is created; it can differ from
     * holder.getAdapterPosition() once rows move, and both are read below.
     */
    public final int position;

    public DesignationClickListener(MixedListAdapter adapter, DesignationViewHolder holder, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        DesignationViewHolder holder = this.holder;
        MixedListAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                {
                    // Open the registration questions for a new member of the selected designation
                    GlobalDeclarations.smcModule = "AddMember";
                    // The member id comes from the holder's live position and the designation id
                    // from the captured position; both globals are set before the activity is
                    // started.
                    GlobalDeclarations.memberId = ((Designations) ((ArrayList) adapter.designations).get(holder.getAdapterPosition()))
                            .getMemberId();
                    GlobalDeclarations.selectedDesignation = ((Designations) ((ArrayList) adapter.designations).get(position))
                            .getDesignationId();
                    Context context = adapter.context;
                    context.startActivity(new Intent(context, SmcRegistrationQuestionActivity.class));
                    return;
                }
            default:
                {
                    // Show the sub-designations of the tapped designation and toggle its expanded state
                    boolean equalsIgnoreCase = ((Designations) ((ArrayList) adapter.designations).get(holder.getAdapterPosition()))
                            .getDesignationId().equalsIgnoreCase("01");
                    Context context = adapter.context;
                    ArrayList items = adapter.items;
                    MultiViewTypeAdapter subAdapter;
                    if (equalsIgnoreCase) {
                        // Each of the ids 01, 02 and 03 picks its own predicate argument; an id
                        // matching none of them leaves the nested list's current adapter in place.
                        List list = (List) items.stream().filter(new AuditFixedFilterPredicate(12)).collect(Collectors.toList());
                        subAdapter = new MultiViewTypeAdapter(list, context, null, 17);
                        holder.subDesignationList.setAdapter(subAdapter);
                    } else if (((Designations) ((ArrayList) adapter.designations).get(holder.getAdapterPosition())).getDesignationId()
                            .equalsIgnoreCase("02")) {
                        List list = (List) items.stream().filter(new AuditFixedFilterPredicate(13)).collect(Collectors.toList());
                        subAdapter = new MultiViewTypeAdapter(list, context, null, 17);
                        holder.subDesignationList.setAdapter(subAdapter);
                    } else if (((Designations) ((ArrayList) adapter.designations).get(holder.getAdapterPosition())).getDesignationId()
                            .equalsIgnoreCase("03")) {
                        List list = (List) items.stream().filter(new AuditFixedFilterPredicate(14)).collect(Collectors.toList());
                        subAdapter = new MultiViewTypeAdapter(list, context, null, 17);
                        holder.subDesignationList.setAdapter(subAdapter);
                    }
                    // Example: with rows 0 to 2 and row 1 expanded, tapping row 2 clears row 1 and
                    // sets row 2; tapping row 2 again takes this branch and only clears row 2.
                    if (((Designations) items.get(position)).isExpand()) {
                        ((Designations) items.get(position)).setExpand(false);
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            Designations designations = (Designations) items.get(i);
                            if (position == i) {
                                designations.setExpand(true);
                            } else {
                                designations.setExpand(false);
                            }
                        }
                    }
                    // A full refresh rebinds every row, since the loop may have changed flags on
                    // rows other than the tapped one.
                    adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
