/*
 * Handles taps on the observations view screen, with one class serving several buttons: the int
 * given at construction picks the action each time onClick runs. It goes back, returns to
 * MainActivity, or scrolls the activity's observations list to its last question.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.workflow.MainActivity;

public final class CalriNexObservationsViewClickListener implements View.OnClickListener {
    // mode: 0 -> back, 1 -> home, otherwise -> scroll to the last item
    public final int mode;
    public final CalriNexObservationsViewActivity activity;

    public CalriNexObservationsViewClickListener(CalriNexObservationsViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {
                Intent intent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front
                // and closes the activities above it, rather than stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            default: {
                LinearLayoutManager layoutManager = (LinearLayoutManager) activity.observationsDataRv.getLayoutManager();
                // Without a layout manager the tap does nothing. With no questions
                // the position passed is -1.
                if (layoutManager != null) {
                    // Offset 0 puts the top of the item at the top of the list, so with 12
                    // questions the target is position 11.
                    layoutManager.scrollToPositionWithOffset(activity.questionsListDb.size() - 1, 0);
                }
                break;
            }
        }
    }
}
