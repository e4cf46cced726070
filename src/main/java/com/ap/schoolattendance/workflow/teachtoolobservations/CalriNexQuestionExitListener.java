/*
 * Handles the two exit controls of the question screen: action 0 returns to MainActivity and
 * closes the activities above it in the task, and any other action just finishes
 * TeachToolsQuestionActivity.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;

import com.ap.schoolattendance.workflow.MainActivity;

public final class CalriNexQuestionExitListener implements android.view.View.OnClickListener {

    private final TeachToolsQuestionActivity activity;
    private final int action;

    public CalriNexQuestionExitListener(TeachToolsQuestionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(android.view.View v) {
        final TeachToolsQuestionActivity vm = activity;
        switch (action) {
            case 0: {
                Intent i = new Intent(vm, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vm.startActivity(i);
            }
            break;

            default: {
                // Finishing returns to whichever screen started the questions.
                vm.finish();
            }
            break;
        }
    }
}
