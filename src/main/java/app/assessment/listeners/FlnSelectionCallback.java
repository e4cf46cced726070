/*
 * Receives the student picked in the FLN student picker and writes it back to the first assessment
 * activity, reached through the TextWatcherAdapter's target. Both action values do the same work:
 * store the id in selectedClass, show the name and id as the label, reveal submit and dismiss the
 * picker dialog.
 */
package app.assessment.listeners;

import app.adapters.ResultCallback;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;
import android.view.View;

public final class FlnSelectionCallback implements ResultCallback {
  public final int action;
  /**
   * Holds a TextWatcherAdapter whose target must be an FLNAssessmentActivityOne, or the casts
   * below throw ClassCastException.
   */
  public final TextWatcherAdapter activity;

  public FlnSelectionCallback(TextWatcherAdapter adapter, int i) {
    this.action = i;
    this.activity = adapter;
  }

  @Override
  public final void onResult(int selectedAction, String sectionId, String sectionName) {
    switch (this.action) {
      case 0:
        FLNAssessmentActivityOne fLNAssessmentActivityOne = (FLNAssessmentActivityOne) this.activity.target;
        fLNAssessmentActivityOne.selectedClass = sectionId;
        // For sectionName "Section A" and sectionId "7", the label reads "Section A(7)".
        fLNAssessmentActivityOne.studentNameView.setText(sectionName + "(" + sectionId + ")");
        FLNAssessmentActivityOne fLNAssessmentActivityOne2 = (FLNAssessmentActivityOne) this.activity.target;
        fLNAssessmentActivityOne2.submitButton.setVisibility(View.VISIBLE);
        // alertDialog must already exist; FlnAssessmentOneClickListener stores the picker dialog
        // in that field.
        fLNAssessmentActivityOne2.alertDialog.dismiss();
        return;
      default:
        FLNAssessmentActivityOne fLNAssessmentActivityOne3 = (FLNAssessmentActivityOne) this.activity.target;
        fLNAssessmentActivityOne3.selectedClass = sectionId;
        fLNAssessmentActivityOne3.studentNameView.setText(sectionName + "(" + sectionId + ")");
        FLNAssessmentActivityOne fLNAssessmentActivityOne4 = (FLNAssessmentActivityOne) this.activity.target;
        fLNAssessmentActivityOne4.submitButton.setVisibility(View.VISIBLE);
        fLNAssessmentActivityOne4.alertDialog.dismiss();
        return;
    }
  }
}
