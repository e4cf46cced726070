/*
 * Reacts to the three selection spinners of the first FLN assessment screen, with one listener
 * instance per spinner, chosen by the action code, and keeps the activity's selection fields and
 * widget states in step. Position 0 is treated everywhere as no choice: it clears the matching
 * field and disables or hides the controls that depend on it, as onNothingSelected does. A real
 * choice for code 0 or 1 records the value, shows the progress dialog and starts an
 * AttendanceTask. Any other code records the section id and requests the student list, so
 * selectedSection and selectedStudentName must already hold the earlier choices.
 */
package app.assessment.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.GetChildrenDataReq;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceTask;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;
import com.google.gson.Gson;

import app.callbacks2.ResponseCallback;
import app.network.ApiClient;

public final class FlnAssessmentOneItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
  // Selects which of the spinners on the screen this listener serves
  public final int action;
  public final FLNAssessmentActivityOne activity;

  public FlnAssessmentOneItemSelectedListener(FLNAssessmentActivityOne fLNAssessmentActivityOne, int i) {
    this.action = i;
    this.activity = fLNAssessmentActivityOne;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    FLNAssessmentActivityOne fLNAssessmentActivityOne = this.activity;
    int action = this.action;
    if (action == 0) {
      if (position != 0) {
        // Code 0 keeps the row's display text itself, not an id, and that text is later sent in
        // the student request.
        fLNAssessmentActivityOne.selectedStudentName = parent.getSelectedItem().toString();
        fLNAssessmentActivityOne.progressDialog.show();
        new AttendanceTask(8, fLNAssessmentActivityOne, this).execute();
        return;
      }
      // Clearing the first choice disables the class and section spinners, blanks the student
      // label and hides submit, so nothing downstream runs on a stale choice.
      fLNAssessmentActivityOne.selectedStudentName = "";
      fLNAssessmentActivityOne.classSpinner.setEnabled(false);
      fLNAssessmentActivityOne.sectionsSpinner.setEnabled(false);
      fLNAssessmentActivityOne.studentNameView.setText("");
      fLNAssessmentActivityOne.studentsLayout.setEnabled(false);
      fLNAssessmentActivityOne.submitButton.setVisibility(View.GONE);
      return;
    } else if (action != 1) {
      if (position != 0) {
        // sectionNames has no placeholder entry, so spinner row n maps to index n - 1; for
        // example, row 2 selects sectionNames.get(1).
        fLNAssessmentActivityOne.selectedAssessmentType = fLNAssessmentActivityOne.sectionNames.get(position - 1).getSectionId();
        // The student label goes back to the select prompt and its layout is enabled, so a student
        // can be picked for the new section.
        fLNAssessmentActivityOne.studentNameView.setText(fLNAssessmentActivityOne.getResources().getString(R.string.select));
        fLNAssessmentActivityOne.studentsLayout.setEnabled(true);
        fLNAssessmentActivityOne.progressDialog.setMessage("Please wait...");
        fLNAssessmentActivityOne.progressDialog.show();
        // Without a network connection no request is made; the progress dialog is dismissed and
        // the spinner is reset.
        if (Utils.isNetworkConnected(fLNAssessmentActivityOne)) {
          try {
            GetChildrenDataReq getChildrenRequestData = new GetChildrenDataReq(GlobalDeclarations.user_name, "STUDENTS DETAILS", GlobalDeclarations.version, GlobalDeclarations.sessionId, GlobalDeclarations.schoolId, fLNAssessmentActivityOne.selectedSection, fLNAssessmentActivityOne.selectedAssessmentType, fLNAssessmentActivityOne.selectedStudentName);
            Gson gson = new Gson();
            gson.toJson(getChildrenRequestData);
            // The call runs asynchronously, and its outcome is handled by ResponseCallback, not
            // here.
            ApiClient.getInstance().getApi().getChildrenData(getChildrenRequestData).enqueue(new ResponseCallback(fLNAssessmentActivityOne, 17));
            return;
          } catch (Exception e) {
            e.printStackTrace();
            Dialog dialog = fLNAssessmentActivityOne.progressDialog;
            if (dialog != null && dialog.isShowing() && !fLNAssessmentActivityOne.isFinishing()) {
              fLNAssessmentActivityOne.progressDialog.dismiss();
            }
            // Moving the spinner back to row 0 lets the position-0 branch below clear the section
            // state when the spinner reports the change.
            fLNAssessmentActivityOne.sectionsSpinner.setSelection(0);
            fLNAssessmentActivityOne.getString(R.string.app_name);
            Utils.showDialogWithCallback(fLNAssessmentActivityOne, fLNAssessmentActivityOne.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            return;
          }
        } else {
          Dialog dialog2 = fLNAssessmentActivityOne.progressDialog;
          if (dialog2 != null && dialog2.isShowing() && !fLNAssessmentActivityOne.isFinishing()) {
            fLNAssessmentActivityOne.progressDialog.dismiss();
          }
          fLNAssessmentActivityOne.getString(R.string.app_name);
          Utils.showDialogWithCallback(fLNAssessmentActivityOne, "Unable to load data, Please turn on Internet.", false);
          // Same reset as in the catch above, so a later retry starts from the placeholder row.
          fLNAssessmentActivityOne.sectionsSpinner.setSelection(0);
          return;
        }
      } else {
        // Placeholder section: clearing the assessment type is also what makes
        // FlnAssessmentOneClickListener refuse to open the student picker.
        fLNAssessmentActivityOne.selectedAssessmentType = "";
        fLNAssessmentActivityOne.submitButton.setVisibility(View.GONE);
        fLNAssessmentActivityOne.studentsLayout.setEnabled(false);
        fLNAssessmentActivityOne.studentNameView.setText("");
        return;
      }
    } else if (position != 0) {
      // selectedStudents is read at the raw position, not at position - 1, so entry 0 of that list
      // lines up with the placeholder row.
      if (fLNAssessmentActivityOne.classNames != null) {
        fLNAssessmentActivityOne.selectedSection = fLNAssessmentActivityOne.selectedStudents.get(position);
        fLNAssessmentActivityOne.studentNameView.setText("");
      }
      fLNAssessmentActivityOne.progressDialog.show();
      new AttendanceTask(9, fLNAssessmentActivityOne, this).execute();
      return;
    } else {
      // Placeholder on code 1: the class spinner stays enabled, while the section spinner and the
      // student layout are locked.
      fLNAssessmentActivityOne.selectedSection = "";
      fLNAssessmentActivityOne.classSpinner.setEnabled(true);
      fLNAssessmentActivityOne.sectionsSpinner.setEnabled(false);
      fLNAssessmentActivityOne.studentsLayout.setEnabled(false);
      fLNAssessmentActivityOne.submitButton.setVisibility(View.GONE);
      return;
    }
  }

  @Override
  public final void onNothingSelected(AdapterView adapterView) {
    FLNAssessmentActivityOne fLNAssessmentActivityOne = this.activity;
    int action = this.action;
    if (action == 0) {
      fLNAssessmentActivityOne.classSpinner.setEnabled(false);
      fLNAssessmentActivityOne.sectionsSpinner.setEnabled(false);
      fLNAssessmentActivityOne.studentNameView.setText("");
      fLNAssessmentActivityOne.studentsLayout.setEnabled(false);
      fLNAssessmentActivityOne.submitButton.setVisibility(View.GONE);
    } else if (action != 1) {
      fLNAssessmentActivityOne.selectedAssessmentType = "";
      fLNAssessmentActivityOne.submitButton.setVisibility(View.GONE);
      fLNAssessmentActivityOne.studentsLayout.setEnabled(false);
      fLNAssessmentActivityOne.studentNameView.setText("");
    } else {
      fLNAssessmentActivityOne.selectedSection = "";
      fLNAssessmentActivityOne.classSpinner.setEnabled(true);
      fLNAssessmentActivityOne.sectionsSpinner.setEnabled(false);
      fLNAssessmentActivityOne.submitButton.setVisibility(View.GONE);
      fLNAssessmentActivityOne.studentsLayout.setEnabled(false);
    }
  }
}
