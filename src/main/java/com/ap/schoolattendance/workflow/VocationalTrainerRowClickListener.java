package com.ap.schoolattendance.workflow;

import android.view.View;

import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerNameAdapter$ItemClickListener;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerNameAdapter$MyViewHolder;

/**
 * Shared click handler of list rows: kind picks what a click does with
 * owner (the adapter) and holder (its row). Kind 22: a vocational trainer row of ClassAdapter
 * goes to the screen's listener with its position and the list's module.
 */
public final class VocationalTrainerRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public VocationalTrainerRowClickListener(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 22: {
                ClassAdapter adapter = (ClassAdapter) owner;
                if (adapter.mClickListener != null) {
                    ((VocationalTrainerNameAdapter$ItemClickListener) adapter.mClickListener)
                            .onItemClick(((VocationalTrainerNameAdapter$MyViewHolder) holder).getAdapterPosition(), (String) adapter.dataType);
                }
                break;
            }
            default:
                break;
        }
    }
}
