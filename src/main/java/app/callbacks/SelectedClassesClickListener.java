/*
 * Dispatches the selected-classes screen's buttons by action number. Action 0 builds an HM data
 * entry submission request and runs HmDataSubmitTask, 1 goes back, 2 returns home, 3 dismisses the
 * item adapter, and any other value saves the current selection with ClassSelectionSaveTask. The
 * global flag decides which of the activity's lists is checked, and the listener passes itself to
 * the save task.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.beans.academicmonitoring.HMDataEntrySubmissionRequest;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;

import java.util.ArrayList;

import app.tasks.BackgroundTask;

public final class SelectedClassesClickListener implements View.OnClickListener {
    public final int action;
    public final SelectedClassesActivity activity;

    public SelectedClassesClickListener(SelectedClassesActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;

        int action = this.action;
        SelectedClassesActivity activity = this.activity;
        switch (action) {
            case 0:
                // The dialog is shown here and the activity is handed to HmDataSubmitTask; this
                // method never dismisses it.
                activity.progressDialog.setMessage("Please wait...");
                activity.progressDialog.show();
                HMDataEntrySubmissionRequest hMDataEntrySubmissionRequest = new HMDataEntrySubmissionRequest();
                hMDataEntrySubmissionRequest.setUserId(GlobalDeclarations.user_name);
                hMDataEntrySubmissionRequest.setSessionId(GlobalDeclarations.sessionId);
                // The version is a fixed string here, not a global value.
                hMDataEntrySubmissionRequest.setVersion("1.1.4");
                hMDataEntrySubmissionRequest.setModule("HM Data entry module Submission");
                hMDataEntrySubmissionRequest.setSchoolType(GlobalDeclarations.selectedSchoolTypeName);
                hMDataEntrySubmissionRequest.setMediumId(GlobalDeclarations.selectedMediumTypeId);
                hMDataEntrySubmissionRequest.setSchoolId(GlobalDeclarations.schoolId);
                // An empty list is passed to the task along with the request.
                ArrayList arrayList = new ArrayList();
                new HmDataSubmitTask(activity, activity, arrayList, hMDataEntrySubmissionRequest).execute();
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                // Home is MainActivity when the decrypted SuperAppFlag preference equals Y, and
                // LandingActivityNew otherwise; CLEAR_TOP removes the activities above it in the
                // task.
                Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(activity, MainActivity.class) : new Intent(activity, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 3:
                activity.itemAdapter.dismiss();
                return;
            default:
                // Scans the active list for the first row whose index 2 is Y, using resultList
                // when flag is Subjects and tempList otherwise. Reaching the end without such a
                // row shows a toast asking for teachers or sections. For example, with Subjects
                // and rows N, Y, the scan stops at the second row and starts the save.
                while (true) {
                    if (i >= (GlobalDeclarations.flag.equalsIgnoreCase("Subjects") ? activity.resultList.size() : activity.tempList.size())) {
                        Toast.makeText(activity.getApplicationContext(), "Please select the " + (GlobalDeclarations.flag.equalsIgnoreCase("Subjects") ? "teachers" : "sections"), Toast.LENGTH_SHORT).show();
                        return;
                    } else if ((GlobalDeclarations.flag.equalsIgnoreCase("Subjects") ? activity.resultList.get(i).get(2) : activity.tempList.get(i).get(2)).equalsIgnoreCase("Y")) {
                        BackgroundTask backgroundTask;
                        if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")) {
                            activity.progressDialog.show();
                            // The selected position is reset to -1 only for the Subjects save,
                            // which runs task mode 0; other flags use mode 1.
                            activity.selectedPosition = -1;
                            backgroundTask = new ClassSelectionSaveTask(this, activity, 0);
                        } else {
                            activity.progressDialog.show();
                            backgroundTask = new ClassSelectionSaveTask(this, activity, 1);
                        }
                        backgroundTask.execute();
                        return;
                    } else {
                        i++;
                    }
                }
        }
    }
}
