/*
 * Handles the lesson approval screen's buttons, with the action number picking the branch. Action
 * 0 validates the three spinners and the lesson selection, then opens LpaQuestionActivity with the
 * approved lessons; 1 goes back; any other value returns to the home screen. The listener reads
 * the activity's spinners, lesson lists and selected ids directly and writes approvedLessons back
 * onto it.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LpaQuestionActivity;
import android.content.Context;

public final class LessonApprovalClickListener implements View.OnClickListener {
    public final int action;
    public final LessonApprovalActivity activity;

    public LessonApprovalClickListener(LessonApprovalActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used as a found flag: it becomes 1 once any pending lesson is marked Y.
        int i = 0;

        int action = this.action;
        LessonApprovalActivity activity = this.activity;
        switch (action) {
            case 0:
                // Spinners are checked in the order medium, class, subject; a spinner still on the
                // Select One placeholder stops the flow with a dialog.
                if (activity.mediumSpinner.getSelectedItem().toString().equalsIgnoreCase("Select One")) {
                    Utils.showDialogForContext(activity, "Please select a medium");
                }
                else if (activity.classTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select One")) {
                    Utils.showDialogForContext(activity, "Please select a class");
                }
                else if (activity.subjectsSpinner.getSelectedItem().toString().equalsIgnoreCase("Select One")) {
                    Utils.showDialogForContext(activity, "Please select a subject");
                }
                else {
                    for (int i4 = 0; i4 < activity.pendingLessons.size(); i4++) {
                        if (activity.pendingLessons.get(i4).get(1).equalsIgnoreCase("Y")) {
                            i = 1;
                            break;
                        }
                    }
                    if (i != 0) {
                        // Cleared first so that repeated clicks do not add the same lessons twice.
                        activity.approvedLessons.clear();
                        // pendingLessons and selectedLessons are read by the same index, so a Y at
                        // row i adds selectedLessons entry i; the two lists must stay aligned.
                        for (int i5 = 0; i5 < activity.pendingLessons.size(); i5++) {
                            if (activity.pendingLessons.get(i5).get(1).equalsIgnoreCase("Y")) {
                                activity.approvedLessons.add(activity.selectedLessons.get(i5));
                            }
                        }
                        Intent intent = new Intent(activity, LpaQuestionActivity.class);
                        Bundle bundle = new Bundle();
                        // The approved list travels as a serializable extra under the key data.
                        bundle.putSerializable("data", activity.approvedLessons);
                        intent.putExtras(bundle);
                        // commit() writes synchronously, so the ids are stored before
                        // LpaQuestionActivity starts.
                        SharedPreferences.Editor edit2 = activity.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).edit();
                        // Stores the flag Classes and the medium, class and subject ids chosen on
                        // this screen in the private SIMS_AP preferences.
                        edit2.putString("flag","Classes");
                        edit2.putString("selectedMediumId", activity.selectedMediumId);
                        edit2.putString("selectedClassId", activity.selectedClassId);
                        edit2.putString("selectedSubjectId", activity.selectedSubjectId);
                        edit2.commit();
                        activity.startActivity(intent);
                    }
                    else {
                        Utils.showDialogForContext(activity, "Please select at least one Lesson Plan to Proceed");
                    }
                }
                return;
            case 1:
                activity.onBackPressed();
                return;
            default:
                // Home is MainActivity when the decrypted SuperAppFlag preference equals Y, and
                // LandingActivityNew otherwise.
                Intent intent4 = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(activity, MainActivity.class) : new Intent(activity, LandingActivityNew.class);
                // Activities above the home screen in the task are cleared.
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent4);
                return;
        }
    }
}
