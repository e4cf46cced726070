package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.MainActivity;

/**
 * action 0 opens CalriNexMainPreviewActivity as a new stack entry, 1 returns to MainActivity, and
 * any other value opens CalriNexObservationsPreviewActivity.
 */
public final class CalriNexModulesDashboardClickListener implements View.OnClickListener {
    public final int action;
    public final CalriNexObservationModulesDashboardActivity activity;

    public CalriNexModulesDashboardClickListener(CalriNexObservationModulesDashboardActivity calriNexObservationModulesDashboardActivity, int i) {
        this.action = i;
        this.activity = calriNexObservationModulesDashboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CalriNexObservationModulesDashboardActivity calriNexObservationModulesDashboardActivity = this.activity;
        switch (i) {
            case 0:
                calriNexObservationModulesDashboardActivity.startActivity(new Intent(calriNexObservationModulesDashboardActivity, (Class<?>) CalriNexMainPreviewActivity.class));
                return;
            case 1:
                Intent intent = new Intent(calriNexObservationModulesDashboardActivity, (Class<?>) MainActivity.class);
                // Screens above an existing MainActivity are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                calriNexObservationModulesDashboardActivity.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent(calriNexObservationModulesDashboardActivity, (Class<?>) CalriNexObservationsPreviewActivity.class);
                // Same flag: if CalriNexObservationsPreviewActivity is already in the task, the
                // screens above it are finished instead of a second copy being stacked.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                calriNexObservationModulesDashboardActivity.startActivity(intent2);
                return;
        }
    }
}
