/*
 * Dispatches clicks on the officer progress screen by the action key fixed at construction: 0 goes
 * back, 1 returns to MainActivity, and any other key applies the filter.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.MainActivity;

public final class OfficerProgressClickListener implements View.OnClickListener {
    public final OfficerObservationProgressActivity activity;
    public final int action;

    public OfficerProgressClickListener(OfficerObservationProgressActivity t, int actionKey) {
        this.action = actionKey;
        this.activity = t;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1:
                // Home
                Intent home = new Intent(activity, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity in the task
                // instead of adding a new one on top.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(home);
                break;

            case 0:
                activity.onBackPressed();
                break;

            // District is the only required filter, and districtCode must be non-null at this
            // point. pdfReportFlag is set to Y before fetchObservationProgress runs, so that call
            // reads Y.
            default:
                // Apply Filter
                if (activity.districtCode.isEmpty()) {
                    Utils.showDialogForContext(
                            activity,
                            "Please select district"
                    );
                } else {
                    activity.pdfReportFlag = "Y";
                    activity.fetchObservationProgress();
                }
                break;
        }// switch
    }// onClicked
}
