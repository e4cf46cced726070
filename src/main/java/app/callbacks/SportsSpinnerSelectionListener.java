/*
 * Reacts to spinner selections on the sports competition screen, using the action code to tell the
 * spinners apart. Code 0 is the game spinner, code 1 the group spinner, and any other code the
 * student spinner. Position 0 counts as no choice, so list entries are read at index i - 1.
 * Choosing a game hides the form, shows the team or individual section and fetches names through a
 * GameNameRequest, handled by SportsCompetitionCallback with code 2. Choosing a group or student
 * stores its id and shows the form and submit button, and onNothingSelected resets like position
 * 0.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.network.ApiClient;
import com.ap.schoolattendance.beans.academicmonitoring.GameNameRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.SportsCompetitionParticipationActivity;
import com.ap.schoolattendance.R;

public final class SportsSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private final int action ;
    private final SportsCompetitionParticipationActivity activity ;

    public SportsSpinnerSelectionListener( SportsCompetitionParticipationActivity activity  ,int action ) {
        this.action = action ;
        this.activity  =  activity ;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch ( this.action )    {

            case 0 :

                if ( i > 0 ) {
                    // The form and submit button stay hidden after a game change until a group or
                    // student is picked, since codes 1 and other show them again.
                    activity.commonLayout.setVisibility(View.GONE);
                    activity.submitButton.setVisibility(View.GONE);

                    // When items is null, gameType and gameId keep their earlier values for the
                    // checks and the request below.
                    if (activity.items != null) {

                        // Spinner position 3 maps to items index 2.
                        activity.gameType = activity.items.get(i - 1).getGameType();
                        activity.gameId  =  activity.items.get(i - 1).getGameId();

                    }
                    // A gameType other than "Team" or "Individual" (case ignored) leaves both
                    // sections as they were.
                    if (activity.gameType.equalsIgnoreCase("Team")) {
                        activity.groupGameLayout.setVisibility(View.VISIBLE);
                        activity.athleteLayout.setVisibility(View.GONE);
                    } else if (activity.gameType.equalsIgnoreCase("Individual")) {
                        activity.groupGameLayout.setVisibility(View.GONE);
                        activity.athleteLayout.setVisibility(View.VISIBLE);
                    }
                    activity.progressDialog.setMessage( "Please wait...");
                    // Outside the failure paths below, the progress dialog is still showing when
                    // this method returns.
                    activity.progressDialog.show();
                    GameNameRequest gameNameRequest = new GameNameRequest();
                    gameNameRequest.setUserName( GlobalDeclarations.user_name);
                    gameNameRequest.setModule( "SPORTS COMPETITION GROUP OR STUDENT NAME FETCHING");
                    gameNameRequest.setVersion(GlobalDeclarations.version);
                    gameNameRequest.setSessionId(GlobalDeclarations.sessionId);
                    gameNameRequest.setSchoolId(GlobalDeclarations.schoolId);
                    gameNameRequest.setGameId(activity.gameId);

                    if (Utils.isNetworkConnected(activity)) {

                        try {
                            // The reply is handled asynchronously by SportsCompetitionCallback
                            // with code 2. The catch covers only exceptions thrown while building
                            // or queuing the call.
                            ApiClient.getClient().getService().fetchGameNames(gameNameRequest).enqueue(new SportsCompetitionCallback(activity, 2));
                        } catch (Exception e) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);

                            Utils.showDialogWithCallback(activity, activity.getResources().getString( com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                        }

                    } else {

                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(R.string.app_name);

                        Utils.showDialogWithCallback( activity, activity.getResources().getString( com.ap.schoolattendance.R.string.please_connect_to_internet  ),    false );

                    }

                } else {

                    // Position 0 hides every section, and the stored ids are left as they are.
                    activity.commonLayout.setVisibility(View.GONE);
                    activity.submitButton.setVisibility(View.GONE);
                    activity.groupGameLayout.setVisibility(View.GONE);
                    activity.athleteLayout.setVisibility(View.GONE);

                }
                break;

            case 1 :

                if (i > 0) {
                    // The group and student spinners both read from competitionNames, so each id
                    // comes from the list loaded for the current game.
                    activity.selectedGroupId = activity.competitionNames.get(i - 1).getId();
                    activity.commonLayout.setVisibility(View.VISIBLE);
                    activity.submitButton.setVisibility(View.VISIBLE);
                } else {
                    activity.selectedGroupId = "";
                    activity.commonLayout.setVisibility(View.GONE);
                    activity.submitButton.setVisibility(View.GONE);

                }

                break;

            default :

                if (i > 0) {
                    // With position 2, for example, the id comes from competitionNames index 1.
                    activity.selectedStudentId = activity.competitionNames.get(i - 1).getId();
                    activity.commonLayout.setVisibility(View.VISIBLE);
                    activity.submitButton.setVisibility(View.VISIBLE);
                } else {
                    activity.selectedStudentId = "";
                    activity.commonLayout.setVisibility(View.GONE);
                    activity.submitButton.setVisibility(View.GONE);

                }

                break;

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

        switch ( this.action ) {

            case 0 :

                // Same reset as choosing position 0 in the game spinner.
                activity.commonLayout.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.GONE);
                activity.groupGameLayout.setVisibility(View.GONE);
                activity.athleteLayout.setVisibility(View.GONE);

                break;

            case 1 :

                // Clearing the id along with hiding the form matches the position 0 case of
                // onItemSelected.
                activity.selectedGroupId = "";

                activity.commonLayout.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.GONE);

                break;

            default :

                activity.selectedStudentId = "";

                activity.commonLayout.setVisibility(View.GONE);

                activity.submitButton.setVisibility(View.GONE);

                break;
        }

    }

}
