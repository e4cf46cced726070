/*
 * Keeps rows of the nested adapter in step with their text fields while the user types.
 * onTextChanged copies the text into the row at the holder's current adapter position.
 * afterTextChanged then runs for kind 0 only and, when that row belongs to module 2 component 2,
 * rewrites the group's "TS" row so it equals the sum of the other rows. Other kinds store
 * othersValue and nothing more.
 */
package com.ap.schoolattendance.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.ArrayList;

/**
 * One watcher class serves two fields. kind 0 writes the row's value and recomputes totals; any
 * other kind writes only othersValue.
 */
public final class AuditTextWatcher implements TextWatcher {
    public final int kind;
    public final CalriNexNestedRecyclerViewAdapter adapter;
    public final CalriNexNestedRecyclerViewAdapter.MyViewHolder holder;

    public AuditTextWatcher(CalriNexNestedRecyclerViewAdapter adapter, CalriNexNestedRecyclerViewAdapter.MyViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                ArrayList recyclerData = this.adapter.recyclerData;
                // Text was already stored by onTextChanged, which TextWatcher calls before
                // afterTextChanged, so the sum below includes the new keystroke.
                AuditSubQuestionsList current = (AuditSubQuestionsList) recyclerData.get(this.holder.getAdapterPosition());
                // For module 2 / component 2, keep the "TS" row equal to the sum of the other rows
                if (current.getModuleID().equalsIgnoreCase("2") && current.getComponentID().equalsIgnoreCase("2")) {
                    // If the group has no "TS" row, totalIndex stays 0 and row 0 is the one
                    // compared and written.
                    int total = 0;
                    int totalIndex = 0;
                    for (int index = 0; index < recyclerData.size(); index++) {
                        AuditSubQuestionsList item = (AuditSubQuestionsList) recyclerData.get(index);
                        AuditSubQuestionsList edited = (AuditSubQuestionsList) recyclerData.get(this.holder.getAdapterPosition());
                        // Only rows sharing the edited row's module and component are summed,
                        // ignoring case.
                        if (item.getModuleID().equalsIgnoreCase(edited.getModuleID()) && item.getComponentID().equalsIgnoreCase(edited.getComponentID())) {
                            if (item.getSubComponentID().equalsIgnoreCase("TS")) {
                                totalIndex = index;
                            } else if (item.getValue() != null && !item.getValue().equalsIgnoreCase("")) {
                                // Empty values count as zero; any other text must be integer text,
                                // or parseInt throws NumberFormatException. Rows holding "3", ""
                                // and "4" give a total of 7.
                                total = Integer.parseInt(item.getValue()) + total;
                            }
                        }
                    }
                    // Writing only when the text differs stops notifyItemChanged from rebinding
                    // the TS row on keystrokes that leave the sum unchanged; a TS value of "7"
                    // with a total of 7 is left alone.
                    if (!String.valueOf(total).equalsIgnoreCase(((AuditSubQuestionsList) recyclerData.get(totalIndex)).getValue())) {
                        ((AuditSubQuestionsList) recyclerData.get(totalIndex)).setValue(String.valueOf(total));
                        this.adapter.notifyItemChanged(totalIndex);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // An empty field stores "", which the summing loop above skips.
                if (charSequence.length() > 0) {
                    this.adapter.recyclerData.get(this.holder.getAdapterPosition()).setValue(charSequence.toString());
                } else {
                    this.adapter.recyclerData.get(this.holder.getAdapterPosition()).setValue("");
                }
                return;
            default:
                // othersValue is not summed, so no total is recomputed for this field.
                if (charSequence.length() > 0) {
                    this.adapter.recyclerData.get(this.holder.getAdapterPosition()).setOthersValue(charSequence.toString());
                } else {
                    this.adapter.recyclerData.get(this.holder.getAdapterPosition()).setOthersValue("");
                }
                return;
        }
    }
}
