/*
 * Handles taps on the cultural competition capture screen, with the action code given at
 * construction choosing the behaviour: 0 goes back, 1 returns to a home screen, 2 opens a date
 * picker, 3 and 4 open the photo source dialog for the first or second photo, and any other code
 * validates the form and submits it. Each branch reads or writes public fields of the passed
 * CaptureCulturalCompetitionsActivity, so its views, image strings and progress dialog must
 * already be set up. A submission is sent asynchronously, and its reply is handed to a
 * ScreenResponseCallback built with code 18.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import app.adapters.DateSetListener;
import app.network.ApiClient;

import com.ap.schoolattendance.beans.academicmonitoring.CulturalCompetitionsSubmissionRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureCulturalCompetitionsActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

import java.util.Calendar;

public final class CaptureCulturalClickListener implements View.OnClickListener {
    /**
     * Fixed branch selector for onClick; any value other than 0 to 4 means submit, so 5, for
     * example, reaches the validation block.
     */
    public final int action;

    /**
     * Screen whose views and public fields every branch reads or writes, so it must be set when a
     * click arrives.
     */
    public final CaptureCulturalCompetitionsActivity activity;

    public CaptureCulturalClickListener(CaptureCulturalCompetitionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        int valid = 0;
        // The nested tests route each code: 0 skips to onBackPressed at the end, 1 takes the outer
        // else, and 4 falls out of the inner chain to the 'Second' photo step after it.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // The picker opens on today's date and the values are stored on the activity;
                    // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
                    Calendar instance = Calendar.getInstance();
                    this.activity.year = instance.get(Calendar.YEAR);
                    this.activity.month = instance.get(Calendar.MONTH);
                    this.activity.day = instance.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, new DateSetListener(this, 6), this.activity.year, this.activity.month, this.activity.day);
                    // Capping the picker at the current time stops a future competition date from
                    // being chosen.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                    return;
                } else if (action == 3) {
                    // selectedPhoto is set before the source dialog opens; action 4 sets "Second"
                    // instead.
                    this.activity.selectedPhoto = "First";
                    CaptureCulturalCompetitionsActivity.showPhotoOptionsDialog(this.activity);
                    return;
                } else if (action != 4) {
                    // Checks run in order and only the first failure is shown: a name that is
                    // blank after trimming, a spinner still on 'select' in any letter case, then
                    // an empty certificate image. The second image and the date are not checked.
                    if (this.activity.cultureNameField.getText().toString().trim().equalsIgnoreCase("")) {
                        Utils.showDialogForContext(this.activity, "Please enter cultural Name");
                    } else if (this.activity.competitionLevelSpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
                        Utils.showDialogForContext(this.activity, "Please select competition level");
                    } else if (this.activity.firstImageBase64.length() == 0) {
                        Utils.showDialogForContext(this.activity, "Please upload certificate");
                    } else {
                        valid = 1;
                    }
                    if (valid != 0) {
                        // Shown before the network check so both failure paths below can dismiss
                        // it; on success it stays up while the call is in flight.
                        this.activity.progressDialog.setMessage("Please Wait processing...");
                        this.activity.progressDialog.show();
                        CulturalCompetitionsSubmissionRequest culturalCompetitionsSubmissionRequest = new CulturalCompetitionsSubmissionRequest();
                        culturalCompetitionsSubmissionRequest.setUserName(GlobalDeclarations.user_name);
                        culturalCompetitionsSubmissionRequest.setModule("CULTURE COMPETITION DATA SUBMISSION");
                        culturalCompetitionsSubmissionRequest.setVersion(GlobalDeclarations.version);
                        culturalCompetitionsSubmissionRequest.setSessionId(GlobalDeclarations.sessionId);
                        culturalCompetitionsSubmissionRequest.setCultureName(this.activity.cultureNameField.getText().toString().trim());
                        culturalCompetitionsSubmissionRequest.setComptetitionLevel(this.activity.competitionLevelSpinner.getSelectedItem().toString());
                        culturalCompetitionsSubmissionRequest.setSchoolId(GlobalDeclarations.schoolId);
                        culturalCompetitionsSubmissionRequest.setDateOfComptetition(this.activity.dateOfCompetitionView.getText().toString());
                        culturalCompetitionsSubmissionRequest.setCertificateImage(this.activity.firstImageBase64);
                        culturalCompetitionsSubmissionRequest.setImage(this.activity.secondImageBase64);
                        new Gson().toJson(culturalCompetitionsSubmissionRequest);
                        if (!Utils.isNetworkConnected(this.activity)) {
                            // Dismissal is skipped when the dialog is absent or already hidden, or
                            // when the activity is finishing.
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), false);
                            return;
                        }
                        try {
                            // enqueue returns at once and the reply arrives later at the callback
                            // built with code 18, so nothing after this line waits for the server.
                            ApiClient.getInstance().getApiService().submitCulturalCompetitions(culturalCompetitionsSubmissionRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(this.activity, 18));
                            return;
                        } catch (Exception e) {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            } else {
                Intent intent;
                // MainActivity is the home target when AppHelpers.decryptedPreferenceEquals
                // reports the SuperAppFlag preference as Y, and LandingActivityNew otherwise.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP: activities above an existing instance of the target are
                // finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            }
            // Reached only for action 4; marks the second photo slot before showing the source
            // dialog.
            this.activity.selectedPhoto = "Second";
            CaptureCulturalCompetitionsActivity.showPhotoOptionsDialog(this.activity);
            return;
        }
        // Reached only for action 0.
        this.activity.onBackPressed();
    }
}
