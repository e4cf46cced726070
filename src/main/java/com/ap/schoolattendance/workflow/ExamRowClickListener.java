package com.ap.schoolattendance.workflow;

import android.view.View;

import com.ap.schoolattendance.adapters.ExamMarksSelectionAdapter$ItemClickListener;
import com.ap.schoolattendance.adapters.ExamMarksSelectionAdapter$MyViewHolder;

/**
 * Shared click handler of rows and dialog buttons: mode picks what
 * a click does with holder, listener, position and card. Each caller's mode is handled here once
 * that caller is in the build.
 */
public final class ExamRowClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object listener;
    public final int position;
    public final Object card;
    public final int mode;

    public ExamRowClickListener(Object holder, Object listener, int position, Object card, int mode) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.card = card;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 1: // TabletQRAdapter's exam medium/section row: the listener gets the row's position, its text and its card
                ((ExamMarksSelectionAdapter$ItemClickListener) listener).onItemClick(position, ((ExamMarksSelectionAdapter$MyViewHolder) holder).dataName.getText().toString(), (View) card);
                break;
            default:
                break;
        }
    }
}
