/*
 * Handles the officer screen's buttons through one class. The constructor's mode chooses between
 * closing the activity, returning to MainActivity, and setting pdfMode before starting a new
 * observations fetch.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.MainActivity;

public final class OfficerClickListener implements View.OnClickListener {

    // mode : 0, 2 -> finish, 1 -> home, otherwise -> set the flag to "Y" and fetch again
    public final int mode;
    public final CalriNexOfficerActivity activity;

    public OfficerClickListener(CalriNexOfficerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and closes the screens above
                // it instead of adding a copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                activity.finish();
                break;
            }
            default: {
                // pdfMode is set before fetchObservations is called, and nothing here sets it back
                // from "Y" afterwards.
                activity.pdfMode = "Y";
                activity.fetchObservations();
                break;
            }
        }
    }
}
