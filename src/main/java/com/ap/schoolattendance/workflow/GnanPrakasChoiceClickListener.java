/*
 * Handles the choices in the test-type dialog. Actions 0, 1 and 2 set the activity's module and
 * testType to the pre-test, post-test or feedback pair and then call loadData. Any other action
 * closes the screen.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class GnanPrakasChoiceClickListener implements View.OnClickListener {
    public final int actionId;
    public final GnanPrakasActivity activity;
    public final AlertDialog dialog;

    public GnanPrakasChoiceClickListener(GnanPrakasActivity activity, AlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        int actionId = this.actionId;
        GnanPrakasActivity activity = this.activity;
        Dialog dialog = this.dialog;

        // Every branch dismisses the dialog first. module and testType are both set before
        // loadData runs.
        switch (actionId) {
            case 0:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.module = "GetTeachersExamPreTest";
                activity.testType = "PreTest";
                GnanPrakasActivity.loadData(activity);
                break;
            case 1:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.module = "GetTeachersExamPostTest";
                activity.testType = "PostTest";
                GnanPrakasActivity.loadData(activity);
                break;
            case 2:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.module = "GetTeachersExamPrePostFeedback";
                activity.testType = "FeedbackTest";
                GnanPrakasActivity.loadData(activity);
                break;
            default:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Any action other than 0, 1 or 2 finishes the activity instead of loading data.
                activity.finish();
                break;
        }
    }
}
