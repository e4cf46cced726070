package com.ap.schoolattendance.workflow;

import android.view.View;

import com.ap.schoolattendance.adapters.ExamMarksSelectionAdapter$ItemClickListener;
import com.ap.schoolattendance.adapters.ExamMarksSelectionAdapter$MyViewHolder;

/**
 * Shared click handler of rows and dialog buttons (another build's name for one): mode picks what
 * a click does with a, b, c and d. Each caller's mode is handled here once that caller is in the
 * build.
 */
public final class ExamRowClickListener implements View.OnClickListener {
    public final Object a;
    public final Object b;
    public final int c;
    public final Object d;
    public final int mode;

    public ExamRowClickListener(Object a, Object b, int c, Object d, int mode) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 1: // TabletQRAdapter's exam medium/section row: the listener gets the row's position, its text and its card
                ((ExamMarksSelectionAdapter$ItemClickListener) b).onItemClick(c, ((ExamMarksSelectionAdapter$MyViewHolder) a).dataName.getText().toString(), (View) d);
                break;
            default:
                break;
        }
    }
}
