/*
 * Reacts to selections in the baseline-assessment screen's three cascading spinners, with one
 * listener per spinner chosen by action: 0 for the child id, 1 for the class, and any other value
 * for the section. Each real choice writes its key into a field of the shared
 * BaselineAssessmentActivity and then starts the next load, either an AttendanceTask with the same
 * action or the activity's loadStudents. Picking position 0, the prompt row, or losing the
 * selection clears that key. It also disables or hides the controls further down the chain and
 * empties the results list, so nothing from an earlier choice stays on screen.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassesDatum;
import com.ap.schoolattendance.beans.SectionsDatum;

import java.util.ArrayList;

public final class AssessmentSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Chooses the branch in both callbacks. Values other than 0 and 1 all take the section branch.
     */
    public final int action;
    public final BaselineAssessmentActivity activity;

    public AssessmentSelectionListener(BaselineAssessmentActivity baselineAssessmentActivity, int i) {
        this.action = i;
        this.activity = baselineAssessmentActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.action;
        BaselineAssessmentActivity baselineAssessmentActivity = this.activity;
        switch (i2) {
            case 0:
                if (i != 0) {
                    baselineAssessmentActivity.childId = adapterView.getSelectedItem().toString();
                    // The progress dialog stays up while the task runs, because this method does
                    // not dismiss it.
                    baselineAssessmentActivity.progressDialog.show();
                    new AttendanceTask(0, baselineAssessmentActivity, this).execute();
                    return;
                }
                // Position 0 is the prompt row. It clears the child id and locks every later
                // control, including the results list, whose adapter is set to null.
                baselineAssessmentActivity.childId = "";
                baselineAssessmentActivity.classSpinner.setEnabled(false);
                baselineAssessmentActivity.sectionsSpinner.setEnabled(false);
                baselineAssessmentActivity.studentNameText.setText("");
                baselineAssessmentActivity.studentsLayout.setEnabled(false);
                baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                return;
            case 1:
                if (i != 0) {
                    ArrayList arrayList = baselineAssessmentActivity.pendingList;
                    if (arrayList != null) {
                        // The list has no entry for the prompt row, so adapter position i maps to
                        // index i - 1: picking position 3 reads pendingList.get(2). With a null
                        // list the previous className is kept, but the task still starts.
                        baselineAssessmentActivity.className = ((ClassesDatum) arrayList.get(i - 1)).getClassName();
                        baselineAssessmentActivity.studentNameText.setText("");
                    }
                    baselineAssessmentActivity.progressDialog.show();
                    new AttendanceTask(1, baselineAssessmentActivity, this).execute();
                    return;
                }
                baselineAssessmentActivity.className = "";
                // The class spinner stays enabled so another class can be picked. Only the section
                // spinner and the controls after it are locked.
                baselineAssessmentActivity.classSpinner.setEnabled(true);
                baselineAssessmentActivity.sectionsSpinner.setEnabled(false);
                baselineAssessmentActivity.studentsLayout.setEnabled(false);
                baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                return;
            default:
                if (i != 0) {
                    // Uses the same offset as the class list: position i reads sectionList.get(i -
                    // 1).
                    baselineAssessmentActivity.sectionId = ((SectionsDatum) baselineAssessmentActivity.sectionList.get(i - 1)).getSectionId();
                    // The student field shows the select prompt and becomes usable now that child,
                    // class and section are all chosen.
                    baselineAssessmentActivity.studentNameText.setText(baselineAssessmentActivity.getResources().getString(R.string.select));
                    baselineAssessmentActivity.studentsLayout.setEnabled(true);
                    // Unlike the other two branches, this one starts no AttendanceTask. The
                    // student list is loaded by the activity's static loadStudents.
                    BaselineAssessmentActivity.loadStudents(baselineAssessmentActivity);
                    return;
                }
                baselineAssessmentActivity.sectionId = "";
                baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                baselineAssessmentActivity.studentsLayout.setEnabled(false);
                baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                baselineAssessmentActivity.studentNameText.setText("");
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.action;
        BaselineAssessmentActivity baselineAssessmentActivity = this.activity;
        switch (i) {
            case 0:
                // Matches the prompt-row reset for action 0, except that childId keeps its
                // previous value.
                baselineAssessmentActivity.classSpinner.setEnabled(false);
                baselineAssessmentActivity.sectionsSpinner.setEnabled(false);
                baselineAssessmentActivity.studentNameText.setText("");
                baselineAssessmentActivity.studentsLayout.setEnabled(false);
                baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                return;
            case 1:
                // Matches the prompt-row reset for action 1: the class key is cleared and the
                // class spinner stays usable.
                baselineAssessmentActivity.className = "";
                baselineAssessmentActivity.classSpinner.setEnabled(true);
                baselineAssessmentActivity.sectionsSpinner.setEnabled(false);
                baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                baselineAssessmentActivity.studentsLayout.setEnabled(false);
                baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                return;
            default:
                // Matches the prompt-row reset for the section spinner, clearing sectionId and
                // everything after it.
                baselineAssessmentActivity.sectionId = "";
                baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                baselineAssessmentActivity.studentsLayout.setEnabled(false);
                baselineAssessmentActivity.studentNameText.setText("");
                return;
        }
    }
}
