/*
 * Handles the subject-teacher mapping screen's buttons. Action 0 clears every teacher selection
 * and closes the picker dialog. Action 1 and any action above 3 check that at least one teacher or
 * subject is chosen before asking for submit confirmation. Action 2 goes back and action 3 returns
 * home.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.utils.Utils;

public final class SubjectTeacherClickListener implements View.OnClickListener {
    public final int action;
    public final SubjectTeacherMappingActivity activity;

    public SubjectTeacherClickListener(SubjectTeacherMappingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Resetting every flag before dismissing means the picker shows nothing selected
                // when it opens again.
                for (int i = 0; i < activity.teachers.size(); i++) {
                    activity.teachers.get(i).setSelected(false);
                }
                activity.dialog.dismiss();
                break;
            case 1:
                boolean isSelected = true;
                int count = 0;
                // Counts unselected teachers; a count equal to the list size means none is chosen,
                // which includes an empty list (0 equals 0).
                for (int i = 0; i < activity.teachers.size(); i++) {
                    if (!activity.teachers.get(i).isSelected()) {
                        count++;
                    }
                }

                if (count == Integer.parseInt(String.valueOf(activity.teachers.size()))) {
                    Utils.showDialogForContext(activity, "Please select teacher");
                    isSelected = false;
                }

                if (isSelected) {
                    SubjectTeacherMappingActivity.showSubmitConfirmation(activity);
                }
                break;
            case 2:
                activity.onBackPressed();
                break;
            case 3:
                Intent i2;
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    i2 = new Intent(activity, MainActivity.class);
                } else {
                    i2 = new Intent(activity, LandingActivityNew.class);
                }
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                break;
            default:
                boolean isSelectedAny = true;
                int count2 = 0;
                // Stops at the first selected subject, so count2 ends as 0 or 1 and only tells
                // whether any subject is selected.
                for (int i = 0; i < activity.subjects.size(); i++) {
                    if (activity.subjects.get(i).isSelected()) {
                        count2++;
                        break;
                    }
                }

                if (count2 == 0) {
                    Utils.showDialogForContext(activity, "Please select subject");
                    isSelectedAny = false;
                }

                if (isSelectedAny) {
                    SubjectTeacherMappingActivity.showSubmitConfirmation(activity);
                }
                break;
        }
    }
}
