/*
 * Puts focus back into the marks field of one row of a StudentsMarksActivity's marks list, in two
 * posted steps. Mode 0 clears focus, rebinds the row and then posts a mode 1 copy 50 ms later on
 * the same RecyclerView. Mode 1 requests focus on the field and puts the caret after its text.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class FocusRetryRunnable implements Runnable {
    public final int mode;
    public final StudentsMarksActivity activity;
    public final int position;

    public FocusRetryRunnable(StudentsMarksActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int pos = position;
        StudentsMarksActivity marksActivity = activity;
        switch (mode) {
            case 0:
                RecyclerView.ViewHolder holder = marksActivity.marksRv.findViewHolderForAdapterPosition(pos);
                // A null holder means the row is not laid out now, so nothing happens and no
                // second step is posted.
                if (holder != null) {
                    View et = holder.itemView.findViewById(R.id.marksEt);
                    if (et != null) {
                        et.clearFocus();
                    }
                    marksActivity.marksAdapter.notifyItemChanged(pos);
                    marksActivity.marksRv.postDelayed(new FocusRetryRunnable(marksActivity, pos, 1), 50L);
                }
                break;
            default:
                RecyclerView.ViewHolder holder2 = marksActivity.marksRv.findViewHolderForAdapterPosition(pos);
                if (holder2 != null) {
                    EditText et2 = holder2.itemView.findViewById(R.id.marksEt);
                    if (et2 != null) {
                        et2.requestFocus();
                        et2.setSelection(et2.getText().length());
                    }
                }
                break;
        }
    }
}
