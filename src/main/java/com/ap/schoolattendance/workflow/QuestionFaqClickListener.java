/*
 * Keeps owner, kind, holder and item as given at construction; on each click only kind 1 acts,
 * casting owner to the nested question adapter and item to a sub-question.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

/**
 * Click on a question row's help icon: kind picks what it shows. Kind 1: the
 * FAQ of an observation sub-question, in the adapter's alert dialog.
 */
public final class QuestionFaqClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object holder;
    public final Object item;

    public QuestionFaqClickListener(Object owner, int kind, Object holder, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                CalriNexNestedRecyclerViewAdapter adapter = (CalriNexNestedRecyclerViewAdapter) owner;
                // The dialog is stored on the adapter before being shown, replacing any earlier
                // reference, and its null button listener still lets Close dismiss it.
                adapter.alertDialog = new AlertDialog.Builder(adapter.context)
                        .setMessage(((AuditSubQuestionsList) item).getFaq())
                        .setPositiveButton("Close", null)
                        .create();
                adapter.alertDialog.show();
                break;
            }
            // Any other kind leaves the click without effect.
            default:
                break;
        }
    }
}
