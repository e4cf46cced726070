/*
 * Writes an edit field's text into the SubQuestions entry at the holder's position in the
 * adapter's recyclerData. For kind 0 it then refreshes a total row. onTextChanged stores the value
 * before afterTextChanged runs, so the sum already includes the new text. The holder must be
 * bound; otherwise getAdapterPosition returns -1 and the list lookup throws.
 */
package com.ap.schoolattendance.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.schoolattendance.beans.SubQuestions;

/**
 * One watcher for two fields. kind 0 stores the row's main value; any other kind stores its
 * others value. The holder position is read at each event, so it follows the row after rebinding.
 */
public final class SubQuestionWatcher implements TextWatcher {
    /**
     * Supplies recyclerData and the notifyItemChanged call used to refresh the total row.
     */
    public final CalriNexQuizAdapter adapter;
    public final int kind;
    /**
     * Read on each event, never cached, so the watcher follows the holder's current position.
     */
    public final SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder holder;

    public SubQuestionWatcher(CalriNexQuizAdapter adapter, SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }


    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                CalriNexQuizAdapter calriNexQuizAdapter = this.adapter;
                // Only entries whose moduleId and componentId are both "2", ignoring case, trigger
                // the total.
                if (((SubQuestions) calriNexQuizAdapter.recyclerData.get(this.holder.getAdapterPosition())).getModuleId().equalsIgnoreCase("2") && ((SubQuestions) calriNexQuizAdapter.recyclerData.get(this.holder.getAdapterPosition())).getComponentId().equalsIgnoreCase("2")) {
                    // totalIndex stays 0 when no matching entry has subComponentId "TS", and
                    // position 0 then receives the sum.
                    int totalCount = 0;
                    int totalIndex = 0;
                    for (int index = 0; index < calriNexQuizAdapter.recyclerData.size(); index++) {
                        // Every entry that shares the edited row's moduleId and componentId
                        // belongs to the same group.
                        if (((SubQuestions) calriNexQuizAdapter.recyclerData.get(index)).getModuleId().equalsIgnoreCase(((SubQuestions) calriNexQuizAdapter.recyclerData.get(this.holder.getAdapterPosition())).getModuleId()) && ((SubQuestions) calriNexQuizAdapter.recyclerData.get(index)).getComponentId().equalsIgnoreCase(((SubQuestions) calriNexQuizAdapter.recyclerData.get(this.holder.getAdapterPosition())).getComponentId())) {
                            if (((SubQuestions) calriNexQuizAdapter.recyclerData.get(index)).getSubComponentId().equalsIgnoreCase("TS")) {
                                // The "TS" entry holds the total, so it is excluded from the sum.
                                totalIndex = index;
                            } else if (!(((SubQuestions) calriNexQuizAdapter.recyclerData.get(index)).getValue() == null || ((SubQuestions) calriNexQuizAdapter.recyclerData.get(index)).getValue().equalsIgnoreCase(""))) {
                                // Empty or null values are skipped, and non-numeric text such as
                                // "3a" makes parseInt throw. Example: values "3", "" and "4" give
                                // 7.
                                totalCount += Integer.parseInt(((SubQuestions) calriNexQuizAdapter.recyclerData.get(index)).getValue());
                            }
                        }
                    }
                    String total = String.valueOf(totalCount);
                    // Writes and redraws only when the stored total differs from the new sum.
                    if (!total.equalsIgnoreCase(((SubQuestions) calriNexQuizAdapter.recyclerData.get(totalIndex)).getValue())) {
                        ((SubQuestions) calriNexQuizAdapter.recyclerData.get(totalIndex)).setValue(total);
                        // Only the total row is rebound, so the row being typed in keeps its
                        // focus.
                        calriNexQuizAdapter.notifyItemChanged(totalIndex);
                        return;
                    }
                    return;
                }
                return;
            // Other kinds do nothing after a change.
            default:
        }
    }

    /**
     * Neither kind needs the text before the change.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // Runs before afterTextChanged, so the kind 0 total uses this stored value.
                if (charSequence.length() > 0) {
                    ((SubQuestions) this.adapter.recyclerData.get(this.holder.getAdapterPosition())).setValue(charSequence.toString());
                } else {
                    ((SubQuestions) this.adapter.recyclerData.get(this.holder.getAdapterPosition())).setValue("");
                }
                return;
            default:
                // Any kind other than 0 writes the others value instead of the main value.
                if (charSequence.length() > 0) {
                    ((SubQuestions) this.adapter.recyclerData.get(this.holder.getAdapterPosition())).setOthersValue(charSequence.toString());
                } else {
                    ((SubQuestions) this.adapter.recyclerData.get(this.holder.getAdapterPosition())).setOthersValue("");
                }
                return;
        }
    }
}
