package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import app.ui.DropdownItemListener;

/**
 * The app's listener for a pick in a question row's searchable dropdown (R8 named it
 * PreviewView$1$$ExternalSyntheticLambda2, in the camera library's package): kind picks where it
 * goes. Kind 11: an observation sub-question keeps the chosen option's id as its answer and the
 * row shows the option's text.
 */
public final class QuestionDropdownListener implements DropdownItemListener {
    public final Object owner;
    public final int kind;
    public final Object holder;
    public final Object item;

    public QuestionDropdownListener(Object owner, int kind, Object holder, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onItemSelected(SearchableDropdownItemPojo pojo) {
        switch (kind) {
            case 11:
                if (pojo != null) {
                    ((AuditSubQuestionsList) item).setValue(pojo.getId());
                    ((CalriNexNestedRecyclerViewAdapter.MyViewHolder) holder).searchableDropdown.setDropdownText(pojo.getName());
                }
                break;
            default:
                break;
        }
    }
}
