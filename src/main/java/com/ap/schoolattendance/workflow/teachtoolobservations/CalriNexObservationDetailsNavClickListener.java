/*
 * Handles the two navigation buttons of CalriNexObservationDetailsActivity. Action 0 runs the
 * activity's back handling, and any other value returns to MainActivity.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.MainActivity;

public final class CalriNexObservationDetailsNavClickListener implements View.OnClickListener {
    public final int action;
    public final CalriNexObservationDetailsActivity activity;

    public CalriNexObservationDetailsNavClickListener(CalriNexObservationDetailsActivity calriNexObservationDetailsActivity, int i) {
        this.action = i;
        this.activity = calriNexObservationDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CalriNexObservationDetailsActivity calriNexObservationDetailsActivity = this.activity;
        switch (i) {
            case 0:
                // Uses onBackPressed rather than finish(), so any back behaviour the activity
                // overrides is applied.
                calriNexObservationDetailsActivity.onBackPressed();
                return;
            default:
                Intent intent = new Intent(calriNexObservationDetailsActivity, (Class<?>) MainActivity.class);
                // Activities stacked above an existing MainActivity are finished, so the stack
                // does not grow.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                calriNexObservationDetailsActivity.startActivity(intent);
                return;
        }
    }
}
