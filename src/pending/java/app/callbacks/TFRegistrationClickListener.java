package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.beans.academicmonitoring.StudentSub;
import com.ap.schoolattendance.beans.academicmonitoring.TFRegistrationRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceUtils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TFRegistrationActivity;
import com.ap.schoolattendance.R;
import app.network.ApiClient;

import java.util.ArrayList;

/**
 * Handles clicks on the team formation screen. Index 0 goes back, 1 goes home, 2 and 3 open a
 * picker, and any other value submits the team.
 */
public final class TFRegistrationClickListener implements View.OnClickListener {

    public final TFRegistrationActivity instance;
    // Selects which view of the screen this listener handles
    public final int index;

    public TFRegistrationClickListener(TFRegistrationActivity instance, int index) {
        this.index = index;
        this.instance = instance;
    }


    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                instance.onBackPressed();
                break;
            case 1:
                Intent intent;
                // Home opens MainActivity only when the stored SuperAppFlag is "Y" in any case. A
                // missing flag reads as "" and leads to LandingActivityNew.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    intent = new Intent(instance, MainActivity.class);
                } else {
                    intent = new Intent(instance, LandingActivityNew.class);
                }
                // CLEAR_TOP drops the activities above the target when it is already in the back
                // stack, so going home does not stack a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                instance.startActivity(intent);
                break;
            case 2:
                // listType must be set before showSelectionDialog, which receives only the
                // activity and so reads the choice from its fields.
                instance.listType = "GameName";
                TFRegistrationActivity.showSelectionDialog(instance);
                break;
            case 3:
                instance.listType = "AgeCategory";
                TFRegistrationActivity.showSelectionDialog(instance);
                break;
            default:
                // Checks stop at the first failure and show one message. The request is built only
                // when every check passes.
                boolean isValid = false;
                if (instance.teamSizeView.getText().toString().trim().length() == 0) {
                    isValid = false;
                    Utils.showDialogForContext(instance, "Please enter team size");
                } else if (instance.genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select One")) {
                    isValid = false;
                    Utils.showDialogForContext(instance, "Please select gender");
                } else if (AttendanceUtils.trimmedTextLength(instance.teamNameInput) == 0) {
                    isValid = false;
                    Utils.showDialogForContext(instance, "Please enter team name");
                } else {
                    // Students count toward the team only when flagged "Y" in any case. With a
                    // team size of 5, exactly 5 flagged passes, while 4 or 6 show the prompt.
                    int count = 0;
                    for (int i = 0; i < instance.items.size(); i++) {
                        if (instance.items.get(i).getFlag().equalsIgnoreCase("Y")) {
                            count += 1;
                        }
                    }

                    // teamSize must hold a plain integer string, since Integer.parseInt throws
                    // NumberFormatException otherwise and nothing here catches it.
                    if (count == Integer.parseInt(instance.teamSize)) {
                        isValid = true;
                    } else {
                        isValid = false;
                        Utils.showDialogForContext(instance, "Please select " + instance.teamSize + " students to form a team");
                    }

                }

                if (isValid) {
                    instance.progressDialog.setMessage("Forming team. Please wait...");
                    instance.progressDialog.show();

                    TFRegistrationRequest request = new TFRegistrationRequest();
                    request.setUserName(GlobalDeclarations.user_name);
                    request.setSessionid(GlobalDeclarations.sessionId);
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    request.setVersion(GlobalDeclarations.version);
                    request.setModule("STUDENT TEAM FORMATION DATA SUBMISSION");
                    request.setGameId(instance.gameId);
                    request.setGender(instance.gender);
                    request.setAgeCatId(instance.ageCategoryId);
                    request.setTeamName(instance.teamNameInput.getText().toString());

                    // A null or empty teamId is sent as "", so this field never goes out as null.
                    if (instance.teamId == null || instance.teamId.equalsIgnoreCase("")) {
                        request.setTeamId("");
                    } else {
                        request.setTeamId(instance.teamId);
                    }

                    ArrayList<StudentSub> sub = new ArrayList<>();

                    // Only students flagged "Y" are sent, using the same rule as the count above,
                    // so the list size equals teamSize.
                    for (int i = 0; i < instance.items.size(); i++) {
                        if (instance.items.get(i).getFlag().equalsIgnoreCase("Y")) {
                            StudentSub studentSub = new StudentSub();
                            studentSub.setStudentId(instance.items.get(i).getStudentId());
                            studentSub.setStudentName(instance.items.get(i).getStudentName());
                            sub.add(studentSub);
                        }
                    }

                    request.setStudentsList(sub);
                    request.setTeamSize(instance.teamSize);

                    // Without a connection, the progress dialog opened above is closed again and a
                    // message takes its place.
                    if (Utils.isNetworkConnected(instance)) {

                        // If creating or queueing the call throws, the dialog is closed here.
                        // Otherwise TFRegistrationCallback receives the response.
                        try {
                            ApiClient.getInstance().getApiService().submitTeamFormation(request).enqueue(new TFRegistrationCallback(instance, 3));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The dialog is dismissed only while it is showing and the activity is
                            // not finishing, so no dismiss reaches a window being torn down.
                            if (instance.progressDialog != null && instance.progressDialog.isShowing() && !instance.isFinishing())
                                instance.progressDialog.dismiss();
                            instance.getString(R.string.app_name);
                            String message = instance.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again);
                            Utils.showDialogWithCallback(instance, message, false);
                        }
                    } else {
                        if (instance.progressDialog != null && instance.progressDialog.isShowing() && !instance.isFinishing())
                            instance.progressDialog.dismiss();
                        instance.getString(R.string.app_name);
                        String message = instance.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet);
                        Utils.showDialogWithCallback(instance, message, false);
                    }
                }
        }
    }
}
