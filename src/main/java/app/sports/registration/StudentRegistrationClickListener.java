/*
 * Handles three buttons of StudentRegistration, chosen by the action number: submitting the
 * students flagged "Y", going back, or opening a home screen. The flagged students come from the
 * list that the students-list callback stored on the activity. A submit builds one request from
 * the user and session globals plus the activity's current selections, and hands the reply to
 * StudentRegistrationCallback with request type 1.
 */
package app.sports.registration;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.beans.sports.StudentIds;
import com.ap.schoolattendance.beans.sports.Students;
import com.ap.schoolattendance.beans.sports.SubmitChildrenRegistrationReq;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;

import java.util.ArrayList;

import app.network.ApiClient;

public final class StudentRegistrationClickListener implements View.OnClickListener {
    // 0: submit the selected students, 1: go back, otherwise: open the home screen
    public final int action;
    /**
     * Activity whose resultList, progress dialog and selection fields the submit reads.
     */
    public final StudentRegistration registration;

    public StudentRegistrationClickListener(StudentRegistration studentRegistration, int action) {
        this.action = action;
        this.registration = studentRegistration;
    }

    @Override
    public final void onClick(View view) {
        StudentRegistration studentRegistration = this.registration;
        int index = 0;
        switch (this.action) {
            case 0:
                boolean flag = false;
                // The first pass only checks that at least one student is flagged "Y" and stops at
                // the first match; if none is flagged, the user is asked to select one and no
                // request is sent.
                for (int i = 0; i < studentRegistration.resultList.size(); i++) {
                    if (((Students) studentRegistration.resultList.get(i)).getFlag().equalsIgnoreCase("Y")) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    Utils.showDialogForContext(studentRegistration, "Please select atleast one Student");
                    return;
                }
                // Without a network connection, the progress dialog is closed if showing and a
                // turn-on-internet message is shown instead of sending.
                if (Utils.isNetworkConnected(studentRegistration)) {
                    studentRegistration.progressDialog.setMessage("Please wait...");
                    studentRegistration.progressDialog.show();
                    ArrayList<StudentIds> arrayList = new ArrayList<>();
                    // The second pass collects the IDs of all flagged students in list order.
                    // Example: flags N, Y, Y give the IDs of entries 1 and 2.
                    for (; index < studentRegistration.resultList.size(); index++) {
                        if (((Students) studentRegistration.resultList.get(index)).getFlag().equalsIgnoreCase("Y")) {
                            StudentIds studentIds = new StudentIds();
                            studentIds.setStudentId(((Students) studentRegistration.resultList.get(index)).getStudentId());
                            arrayList.add(studentIds);
                        }
                    }
                    // searchText, gameId, ageCatId, gender and subCatGameId are whatever the
                    // activity holds at click time. The progress dialog shown above stays up until
                    // the callback closes it.
                    SubmitChildrenRegistrationReq request = new SubmitChildrenRegistrationReq(GlobalDeclarations.user_name, "STUDENTS GAME REGISTRATION SUBMISSION", GlobalDeclarations.version, GlobalDeclarations.sessionId, GlobalDeclarations.schoolId, studentRegistration.searchText, studentRegistration.gameId, studentRegistration.ageCatId, studentRegistration.gender, studentRegistration.subCatGameId, arrayList);
                    ApiClient.getInstance().getApiService().submitStudentRegistration(request).enqueue(new StudentRegistrationCallback(studentRegistration, 1));
                    return;
                }
                Dialog dialog = studentRegistration.progressDialog;
                if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                    studentRegistration.progressDialog.dismiss();
                }
                Utils.showDialogForContext(studentRegistration, "Unable to submit, Please turn on Internet.");
                return;
            case 1:
                studentRegistration.onBackPressed();
                return;
            default:
                // The target is MainActivity when the helper reports the SuperAppFlag preference
                // as "Y", and LandingActivityNew otherwise.
                Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(studentRegistration, MainActivity.class) : new Intent(studentRegistration, LandingActivityNew.class);
                // Activities above an existing instance of the target in the task are closed
                // instead of a copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                studentRegistration.startActivity(intent);
                return;
        }
    }
}
