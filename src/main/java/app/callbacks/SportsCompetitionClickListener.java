/*
 * Handles clicks on the sports competition participation screen, and each listener carries one
 * action code chosen at construction. onClick uses that code to go back, go home by the
 * SuperAppFlag preference, open a date picker for the competition date, open the image source
 * dialog for one of two images, or validate the form and submit it. State flows through the
 * activity's public fields. Today's date parts and imagePath are written here, while the spinners,
 * selected ids, date text, emptyTextS and emptyTextP are read into the request. The submission's
 * reply goes to SportsCompetitionCallback with code 1.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import app.adapters.DateSetListener;

import app.network.ApiClient;

import com.ap.schoolattendance.beans.academicmonitoring.SportsCompetitionSubRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SportsCompetitionParticipationActivity;
import com.ap.schoolattendance.R;

import java.util.Calendar;

public final class SportsCompetitionClickListener implements View.OnClickListener {
    public final int action;
    public final SportsCompetitionParticipationActivity activity;

    public SportsCompetitionClickListener(SportsCompetitionParticipationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cleared by the first failed check, which also shows that check's message.
        boolean valid = true;
        final SportsCompetitionParticipationActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;

            case 1:
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent;
                    intent = new Intent(activity, MainActivity.class);
                    // The activities above the home activity are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    Intent intent;
                    intent = new Intent(activity, LandingActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                break;

            case 2:
                Calendar calendar = Calendar.getInstance();
                // Today's date becomes the picker's starting value. Calendar.MONTH counts from 0,
                // the same numbering DatePickerDialog takes.
                activity.year = calendar.get(Calendar.YEAR);
                activity.month = calendar.get(Calendar.MONTH);
                activity.day = calendar.get(Calendar.DAY_OF_MONTH);
                // The picked date is passed on to DateSetListener with code 11.
                DatePickerDialog dialog = new DatePickerDialog(activity, new DateSetListener(this, 11), activity.year, activity.month, activity.day);
                // The upper bound is the current moment, so no future date can be picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;

            case 3:
                // The two image buttons open the same dialog and differ only in this value:
                // "First" here and "Second" below.
                activity.imagePath = "First";
                SportsCompetitionParticipationActivity.showImageSourceDialog(activity);
                break;

            case 4:
                activity.imagePath = "Second";
                SportsCompetitionParticipationActivity.showImageSourceDialog(activity);
                break;

            default:
                // The checks run as one else-if chain, so only the first unmet one is reported.
                // The child spinner is checked only when gameType is "Individual" and the team
                // spinner only when it is "Team". Any spinner entry equal to "select", in any
                // letter case, counts as unset.
                if (activity.gameSpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
                    Utils.showDialogForContext(activity, "Please select game type");
                    valid = false;
                } else if (activity.gameType.equalsIgnoreCase("Individual") && activity.singleGameSpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
                    Utils.showDialogForContext(activity, "Please select child name");
                    valid = false;
                } else if (activity.gameType.equalsIgnoreCase("Team") && activity.groupGameSpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
                    Utils.showDialogForContext(activity, "Please select team name");
                    valid = false;
                } else if (activity.competitionLevelSpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
                    Utils.showDialogForContext(activity, "Please select competition level");
                    valid = false;
                }
                if (valid) {
                    // Shown before the request is built; both failure paths below dismiss it.
                    activity.progressDialog.setMessage("Please Wait...");
                    activity.progressDialog.show();
                    SportsCompetitionSubRequest request = new SportsCompetitionSubRequest();
                    request.setUserName(GlobalDeclarations.user_name);
                    request.setModule("SPORTS COMPETITION DATA SUBMISSION");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setGameId(activity.gameId);
                    request.setCompetitionLevel(activity.competitionLevelSpinner.getSelectedItem().toString());
                    // The target id follows gameType: the group id for "Team", the student id for
                    // "Individual", and for any other value the field is left unset.
                    if (activity.gameType.equalsIgnoreCase("Team")) {
                        request.setGroupOrStudentId(activity.selectedGroupId);
                    } else if (activity.gameType.equalsIgnoreCase("Individual")) {
                        request.setGroupOrStudentId(activity.selectedStudentId);
                    }
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    // Sends whatever text the date view shows, in the format it was written in.
                    request.setDateOfComptetition(activity.competitionDateView.getText().toString());
                    request.setCertificateImage(activity.emptyTextS);
                    request.setImage(activity.emptyTextP);
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            ApiClient.getInstance().getService().submitSportComp(request).enqueue(new SportsCompetitionCallback(activity, 1));
                        } catch (Exception e) {
                            // Only a dialog that is showing, in an activity that is not finishing,
                            // is dismissed, so a window being torn down is left alone.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            String string = activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        String string = activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), false);
                    }
                }
                break;
        }
    }
}
