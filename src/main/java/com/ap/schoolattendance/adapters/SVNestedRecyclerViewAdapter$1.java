package com.ap.schoolattendance.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.schoolattendance.beans.SubQuestions;

/**
 * One watcher for two fields. classId 0 stores the row's main value; any other id stores its
 * others value. The holder position is read at each event, so it follows the row after rebinding.
 */
public final class SVNestedRecyclerViewAdapter$1 implements TextWatcher {
    public final CalriNexQuizAdapter adapter;
    public final int classId;
    public final SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder holder;

    public SVNestedRecyclerViewAdapter$1(CalriNexQuizAdapter calriNexQuizAdapter, SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder sVNestedAdapterViewHolder, int i) {
        this.classId = i;
        this.adapter = calriNexQuizAdapter;
        this.holder = sVNestedAdapterViewHolder;
    }


    public final void afterTextChanged(Editable editable) {
        switch (this.classId) {
            case 0:
                CalriNexQuizAdapter calriNexQuizAdapter = this.adapter;
                // Only module "2", component "2" rows drive a total. Non-empty values of every
                // non-"TS" row in that group are summed into the "TS" row, e.g. "3", "", "4" give
                // "7". A non-numeric value throws NumberFormatException.
                if (((SubQuestions) calriNexQuizAdapter.recyclerData.get(this.holder.getAdapterPosition())).getModuleId().equalsIgnoreCase("2") && ((SubQuestions) calriNexQuizAdapter.recyclerData.get(this.holder.getAdapterPosition())).getComponentId().equalsIgnoreCase("2")) {
                    int totalCount = 0;
                    int i = 0;
                    for (int i2 = 0; i2 < calriNexQuizAdapter.recyclerData.size(); i2++) {
                        if (((SubQuestions) calriNexQuizAdapter.recyclerData.get(i2)).getModuleId().equalsIgnoreCase(((SubQuestions) calriNexQuizAdapter.recyclerData.get(this.holder.getAdapterPosition())).getModuleId()) && ((SubQuestions) calriNexQuizAdapter.recyclerData.get(i2)).getComponentId().equalsIgnoreCase(((SubQuestions) calriNexQuizAdapter.recyclerData.get(this.holder.getAdapterPosition())).getComponentId())) {
                            if (((SubQuestions) calriNexQuizAdapter.recyclerData.get(i2)).getSubComponentId().equalsIgnoreCase("TS")) {
                                i = i2;
                            } else if (!(((SubQuestions) calriNexQuizAdapter.recyclerData.get(i2)).getValue() == null || ((SubQuestions) calriNexQuizAdapter.recyclerData.get(i2)).getValue().equalsIgnoreCase(""))) {
                                totalCount += Integer.parseInt(((SubQuestions) calriNexQuizAdapter.recyclerData.get(i2)).getValue());
                            }
                        }
                    }
                    String valueOf = String.valueOf(totalCount);
                    // The TS row is written and redrawn only when the sum changes, so keystrokes
                    // that leave it equal cause no rebind.
                    if (!valueOf.equalsIgnoreCase(((SubQuestions) calriNexQuizAdapter.recyclerData.get(i)).getValue())) {
                        ((SubQuestions) calriNexQuizAdapter.recyclerData.get(i)).setValue(valueOf);
                        calriNexQuizAdapter.notifyItemChanged(i);
                        return;
                    }
                    return;
                }
                return;
            default:
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.classId) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * TextWatcher calls this before afterTextChanged, so the sum above already sees the new text.
     * Cleared text is stored as "", which the sum skips.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.classId) {
            case 0:
                if (charSequence.length() > 0) {
                    ((SubQuestions) this.adapter.recyclerData.get(this.holder.getAdapterPosition())).setValue(charSequence.toString());
                } else {
                    ((SubQuestions) this.adapter.recyclerData.get(this.holder.getAdapterPosition())).setValue("");
                }
                return;
            default:
                if (charSequence.length() > 0) {
                    ((SubQuestions) this.adapter.recyclerData.get(this.holder.getAdapterPosition())).setOthersValue(charSequence.toString());
                } else {
                    ((SubQuestions) this.adapter.recyclerData.get(this.holder.getAdapterPosition())).setOthersValue("");
                }
                return;
        }
    }
}
