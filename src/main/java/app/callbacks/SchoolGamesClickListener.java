/*
 * Acts on the buttons of the school games screen, with the mode fixed at construction choosing the
 * action. Modes 0 and 1 go back or return home. Modes 2 to 4 set the activity's selectionType and
 * open its selection dialog when the needed data is present. Any other mode checks each selection
 * in a fixed order, then builds a SchoolGamesModuleSubRequest from the session values in
 * GlobalDeclarations and the ids held on the activity. It shows the progress dialog and enqueues
 * the request, and SchoolGamesCallback in mode 2 handles the response. Each failed check shows a
 * single message and stops, so the user fixes one field per press.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.network.ApiClient;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolGamesModuleSubRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

public final class SchoolGamesClickListener implements View.OnClickListener {
    public final int mode;
    public final SchoolGamesModuleActivity activity;

    public SchoolGamesClickListener(SchoolGamesModuleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used; only the mode decides what happens.
        int mode = this.mode;
        boolean validationFlag;
        // msg starts as the section message, so the section check can show it without assigning it
        // again.
        String msg = "Please select Section";
        SchoolGamesModuleActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // The helper's test of the SuperAppFlag preference against Y picks MainActivity.
                // Any other outcome goes to LandingActivityNew.
                Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(activity, MainActivity.class) : new Intent(activity, LandingActivityNew.class);
                // Activities above an existing home instance are closed rather than a new copy
                // being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 2:
                // selectionType is written before the section check, so it changes even when the
                // dialog is not opened.
                activity.selectionType = "customStudents";
                // An empty sectionId means no section is chosen, because the spinner listeners
                // reset it to an empty string on the placeholder row.
                if (!activity.sectionId.equalsIgnoreCase("")) {
                    SchoolGamesModuleActivity.showSelectionDialog(activity);
                    return;
                }
                Utils.showDialogForContext(activity, "Please select Section");
                return;
            case 3:
                activity.selectionType = "event";
                // A null list and an empty list both count as no data here.
                if (activity.gamesList == null || activity.gamesList.size() <= 0) {
                    Utils.showDialogForContext(activity, "No Data found");
                    return;
                } else {
                    SchoolGamesModuleActivity.showSelectionDialog(activity);
                    return;
                }
            case 4:
                activity.selectionType = "subcatEvent";
                // Unlike the event button, a null or empty sub-category list returns silently,
                // with no message.
                if (activity.subcatGamesList == null || activity.subcatGamesList.size() <= 0) {
                    return;
                } else {
                    SchoolGamesModuleActivity.showSelectionDialog(activity);
                    return;
                }
            default:
                // Checks run in this order and stop at the first failure: class, section,
                // subcatId, dressId, gameId, then the event sub-category. Position 0 in either
                // spinner is its placeholder row.
                if (activity.classTypeSpinner.getSelectedItemPosition() == 0) {
                    msg = "Please select Class";
                    Utils.showDialogForContext(activity, msg);
                    validationFlag = false;
                } else if (activity.sectionSpinner.getSelectedItemPosition() == 0) {
                    Utils.showDialogForContext(activity, msg);
                    validationFlag = false;
                } else if (activity.subcatId.equals("")) {
                    msg = "Please select Student";
                    Utils.showDialogForContext(activity, msg);
                    validationFlag = false;
                } else if (activity.dressId.equals("")) {
                    msg = "Please select Age category";
                    Utils.showDialogForContext(activity, msg);
                    validationFlag = false;
                } else if (activity.gameId.equals("")) {
                    msg = "Please select event";
                    Utils.showDialogForContext(activity, msg);
                    validationFlag = false;
                } else if (!activity.initialized || !activity.studentId.equals("")) {
                    validationFlag = true;
                } else {
                    msg = "Please select Event Sub category";
                    Utils.showDialogForContext(activity, msg);
                    validationFlag = false;
                }

                if (validationFlag) {
                    // The progress dialog is shown before the connection check, so each path below
                    // that does not enqueue must dismiss it.
                    activity.progressDialog.setMessage("Please wait...");
                    activity.progressDialog.show();

                    // The request fields map as follows: subcatId goes out as the student id,
                    // dressId as the age category and studentId as the game sub-category.
                    SchoolGamesModuleSubRequest request = new SchoolGamesModuleSubRequest();
                    String currentdate = GlobalDeclarations.user_name;
                    request.setUserName(currentdate);
                    String currentdate2 = GlobalDeclarations.sessionId;
                    request.setSessionId(currentdate2);
                    String currentdate3 = GlobalDeclarations.schoolId;
                    request.setSchoolId(currentdate3);
                    String currentdate4 = GlobalDeclarations.version;
                    request.setVersion(currentdate4);
                    request.setModule("SCHOOL GAMES SUBMISSION");
                    request.setSchoolCategory(GlobalDeclarations.schoolType);
                    String currentdate5 = activity.classId;
                    request.setClassId(currentdate5);
                    String currentdate6 = activity.sectionId;
                    request.setSectionId(currentdate6);
                    String currentdate7 = activity.subcatId;
                    request.setStudentId(currentdate7);
                    String currentdate8 = activity.dressId;
                    request.setAgeCategoryId(currentdate8);
                    String currentdate9 = activity.gameId;
                    request.setGameId(currentdate9);
                    String currentdate10 = activity.studentId;
                    request.setGameSubcatId(currentdate10);
                    new Gson().toJson(request);


                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            // Only errors thrown while building or enqueueing the call are caught
                            // here. The network result arrives later in SchoolGamesCallback.
                            ApiClient.getInstance().getApiService().submitSchoolGames(request).enqueue(new SchoolGamesCallback(activity, 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The dismiss only happens when the dialog exists, is still showing
                            // and the activity is not finishing.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            String message = activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again);
                            Utils.showDialogWithCallback(activity, message, false);
                        }
                    } else {
                        // Offline, nothing is sent. The same guarded dismiss runs before the
                        // connection message.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showDialogForContext(activity, "Please connect to internet to submit the data");
                    }
                }
                return;

        }
    }
}
