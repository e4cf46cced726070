/*
 * Click handler for CalriNexReviewActivity whose mode picks the action: 0 closes the screen, 1
 * returns to MainActivity, and any other value jumps the observation list to its last module.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.workflow.MainActivity;

public final class ReviewClickListener implements View.OnClickListener {
    public final int mode;
    public final CalriNexReviewActivity activity;

    public ReviewClickListener(final CalriNexReviewActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                this.activity.finish();
                break;
            }
            case 1: {
                final Intent intent = new Intent(this.activity, MainActivity.class);
                // An existing MainActivity in the task comes to the front, and the activities
                // above it, this one included, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                break;
            }
            default: {
                // The layout manager is null until one is set on the list, and in that case the
                // click does nothing.
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.activity.observationsRv.getLayoutManager();
                if (linearLayoutManager != null) {
                    // Offset 0 aligns the last module's row with the top edge of the list; with
                    // five modules the target position is 4.
                    linearLayoutManager.scrollToPositionWithOffset(this.activity.moduleList.size() - 1, 0);
                    break;
                }
                break;
            }
        }
    }
}
