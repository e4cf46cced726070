package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;

import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

/**
 * A tap on one radio of an observation question's option grid. The tapped row becomes the only
 * checked one, and the question the grid belongs to keeps the option's id as its answer (value
 * and selectedOptionId, the form the grid and the review screen read back). The outer list is
 * redrawn too, since other questions' options may depend on this answer.
 */
public final class RadioOptionClickListener implements View.OnClickListener {
    public final RadioGridAdapter adapter;
    public final RadioGridAdapter.RadioButtonViewHolder holder;
    public final AuditOptions option;
    public final int position;

    public RadioOptionClickListener(RadioGridAdapter adapter, RadioGridAdapter.RadioButtonViewHolder holder,
                                    AuditOptions option, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.lastCheckedPosition = position;
        CalriNexNestedRecyclerViewAdapter questions = adapter.radioButtonClickListener;
        if (questions != null && questions.recyclerData != null
                && adapter.holderPosition >= 0 && adapter.holderPosition < questions.recyclerData.size()) {
            AuditSubQuestionsList question = questions.recyclerData.get(adapter.holderPosition);
            question.setValue(option.optionID);
            question.setSelectedOptionId(option.optionID);
            adapter.notifyDataSetChanged();
            questions.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
