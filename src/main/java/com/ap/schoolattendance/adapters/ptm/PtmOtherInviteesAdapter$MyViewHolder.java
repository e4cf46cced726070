/*
 * Binds one row of the other-invitees list and reports a tap on that row to the invitee screen.
 * The constructor caches four child views from the row layout and makes the whole row clickable.
 * onClick gets the adapter's context and casts it through the item-click interface to
 * PtmInviteesActivity. It then stores mode "N" and the tapped position on that activity and opens
 * its add-invitee sheet.
 */
package com.ap.schoolattendance.adapters.ptm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.beans.ptm.PtmOtherInvitees;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;

public final class PtmOtherInviteesAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ClassAdapter adapter;
    public final TextView nameTv;
    public final TextView designationTv;
    public final TextView donorTv;
    public final ImageView deleteBtn;

    public PtmOtherInviteesAdapter$MyViewHolder(ClassAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameTv = (TextView) view.findViewById(R.id.nameTv);
        designationTv = (TextView) view.findViewById(R.id.designationTv);
        donorTv = (TextView) view.findViewById(R.id.donorTv);

        deleteBtn = (ImageView) view.findViewById(R.id.deleteBtn);
        // The click is attached to the whole row view; this holder does not wire deleteBtn.
        view.setOnClickListener(this);

    }

    @Override
    public final void onClick(View v) {
        // A context that does not implement the interface throws ClassCastException here, while a
        // null context passes the cast and skips the block.
        PtmOtherInviteesAdapter$ItemClickListener listener = (PtmOtherInviteesAdapter$ItemClickListener) adapter.context;
        if (listener != null) {
            int adapterPosition = getAdapterPosition();
            PtmInviteesActivity context = (PtmInviteesActivity) listener;
            // Mode and index are written to the activity before the sheet is shown, so the
            // activity already holds this row's state when showAddOtherInviteeSheet runs.
            context.mode = "N";
            context.selectedIndex = adapterPosition;
            PtmOtherInvitees data = (PtmOtherInvitees) context.otherInvitees.get(adapterPosition);
            context.showAddOtherInviteeSheet();
        }

    }
}
