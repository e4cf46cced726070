/*
 * Handles clicks on the first FLN assessment screen, with one listener instance per button, chosen
 * by the action code. Codes 0 and 1 close the activity or return to a home screen. Any other code
 * opens a searchable student picker dialog, but only after a section is chosen, because the
 * section spinner in FlnAssessmentOneItemSelectedListener fills selectedAssessmentType. The
 * dialog, its views and its adapter are stored on the activity, and FlnSelectionCallback later
 * dismisses that stored alertDialog after a pick.
 */
package app.assessment.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;

import app.adapters.MultiTypeAdapter;

public final class FlnAssessmentOneClickListener implements android.view.View.OnClickListener {
  // 0: close the screen, 1: go to the home screen, otherwise: open the student picker
  public final int action;
  /**
   * Activity whose fields this listener reads and fills; all the screen state lives there, not in
   * the listener.
   */
  public final FLNAssessmentActivityOne activity;

  public FlnAssessmentOneClickListener(FLNAssessmentActivityOne fLNAssessmentActivityOne, int i) {
    this.action = i;
    this.activity = fLNAssessmentActivityOne;
  }

  @Override
  public final void onClick(View view) {
    FLNAssessmentActivityOne fLNAssessmentActivityOne = this.activity;
    int action = this.action;
    if (action == 0) {
      fLNAssessmentActivityOne.finish();
      return;
    }
    if (action == 1) {
      // The home target depends on the SuperAppFlag preference: MainActivity when it equals "Y",
      // LandingActivityNew otherwise. CLEAR_TOP closes any activities stacked above an existing
      // instance of that target in the task.
      Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(fLNAssessmentActivityOne, MainActivity.class) : new Intent(fLNAssessmentActivityOne, LandingActivityNew.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      fLNAssessmentActivityOne.startActivity(intent);
      return;
    }
    // An empty selectedAssessmentType means no section is picked yet, since the section spinner
    // sets it to "" on its placeholder row, so the picker is refused with a prompt.
    if (fLNAssessmentActivityOne.selectedAssessmentType.equalsIgnoreCase("")) {
      Utils.showDialogForContext(fLNAssessmentActivityOne, "Please select Section");
    } else if (fLNAssessmentActivityOne.alertDialog == null || true != fLNAssessmentActivityOne.alertDialog.isShowing() || fLNAssessmentActivityOne.isFinishing()) {
      // A fresh dialog is built when none exists, when the stored one is not showing, or when the
      // activity is finishing; a second tap while the picker is open does nothing.
      AlertDialog.Builder builder = new AlertDialog.Builder(fLNAssessmentActivityOne);
      View inflate = fLNAssessmentActivityOne.getLayoutInflater().inflate(R.layout.custom_students_alert, null);
      builder.setView(inflate);
      fLNAssessmentActivityOne.studentsRecyclerView = (RecyclerView) inflate.findViewById(R.id.custom_students);
      fLNAssessmentActivityOne.searchEditText = (EditText) inflate.findViewById(R.id.searchView);
      fLNAssessmentActivityOne.noDataView = (TextView) inflate.findViewById(R.id.noData);
      android.support.v4.media.session.AppHelpers.setVerticalLayout(fLNAssessmentActivityOne.studentsRecyclerView);
      fLNAssessmentActivityOne.studentsRecyclerView.setHasFixedSize(true);
      // The adapter wraps the activity's studentList, and a new adapter, ResultDispatcher and
      // search TextWatcherAdapter are created for each dialog built here.
      MultiTypeAdapter studentsAdapter = new MultiTypeAdapter(fLNAssessmentActivityOne.studentList, fLNAssessmentActivityOne);
      fLNAssessmentActivityOne.studentAdapter = studentsAdapter;
      studentsAdapter.extras = new ResultDispatcher(fLNAssessmentActivityOne, 9);
      fLNAssessmentActivityOne.studentsRecyclerView.setAdapter(studentsAdapter);
      fLNAssessmentActivityOne.searchEditText.addTextChangedListener(new TextWatcherAdapter(fLNAssessmentActivityOne, 17));
      AlertDialog create = builder.create();
      // Stored before show() so that the reopen check above and the selection callback work on
      // this dialog.
      fLNAssessmentActivityOne.alertDialog = create;
      create.show();
    }
  }
}
