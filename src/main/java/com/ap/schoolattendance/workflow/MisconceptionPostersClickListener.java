/*
 * Handles taps on the misconception posters screen, choosing the branch from the action code given
 * at construction. Three branches open a poster link in MisconceptionWebViewActivity and set a
 * completion flag on the activity. One branch validates the three answers and posts them with
 * ResponseCallback code 16, and the rest go back or home. The progress dialog is shown before the
 * request and is hidden here only on the exception and offline paths; after a successful enqueue
 * it stays up for the callback side.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.MisconceptionData;
import com.ap.schoolattendance.beans.MisconceptionSubmissionRequest;
import com.ap.schoolattendance.utils.Utils;
import app.network.ApiClient;
import app.response.ResponseCallback;

import java.util.ArrayList;

public final class MisconceptionPostersClickListener implements View.OnClickListener {
    public final int action;
    public final MisconceptionPostersActivity activity;

    public MisconceptionPostersClickListener(MisconceptionPostersActivity activity, int action) {
        this.action= action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        int action= this.action;
        MisconceptionPostersActivity activity= this.activity;
        switch (action) {
            case 0:
                // Opening the third link sets isRatingDone before launch. Action 4 and the default
                // do the same with isQuestion1Done and isQuestion2Done for links 1 and 2.
                activity.isRatingDone=true;
                Intent intent = new Intent(activity, MisconceptionWebViewActivity.class)
                        .putExtra("url", activity.getLink3());
                activity.startActivity(intent);
                return;
            case 1:
                // Answers are checked in order, and only the first empty one is reported, so the
                // user sees one missing answer at a time. An empty string counts as missing.
                boolean flag = true;
                if (activity.selectedAnswer1.equalsIgnoreCase("")) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, "Please provide response for first " +
                            "question.", false);
                    flag = false;
                } else if (activity.selectedAnswer2.equalsIgnoreCase("")) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, "Please provide response for second " +
                            "question.", false);
                    flag = false;
                } else if (activity.selectedRating.equalsIgnoreCase("")) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, "Please provide response for third " +
                            "question.", false);
                    flag = false;
                }
                if (flag){
                    activity.progressDialog.setMessage("Please wait...");
                    activity.progressDialog.show();
                    // The request carries the user name, version and session id from
                    // GlobalDeclarations, plus a fixed module label.
                    final MisconceptionSubmissionRequest misconceptionSubmissionRequest=new MisconceptionSubmissionRequest();
                    misconceptionSubmissionRequest.setUserName(GlobalDeclarations.user_name);
                    misconceptionSubmissionRequest.setModule("Submit Misconception Posters Data");
                    misconceptionSubmissionRequest.setVersion(GlobalDeclarations.version);
                    misconceptionSubmissionRequest.setSessionId(GlobalDeclarations.sessionId);
                    // Each question's displayed text is paired with its answer, and the third
                    // answer is the rating. The list therefore holds exactly three items in
                    // question order.
                    final ArrayList<MisconceptionData> data=new ArrayList<>();
                    MisconceptionData misconceptionData1=new MisconceptionData();
                    misconceptionData1.setQuestion(activity.question1Text.getText().toString());
                    misconceptionData1.setAnswer(activity.selectedAnswer1);
                    data.add(misconceptionData1);
                    MisconceptionData misconceptionData2=new MisconceptionData();
                    misconceptionData2.setQuestion(activity.question2Text.getText().toString());
                    misconceptionData2.setAnswer(activity.selectedAnswer2);
                    data.add(misconceptionData2);
                    MisconceptionData misconceptionData3=new MisconceptionData();
                    misconceptionData3.setQuestion(activity.question3Text.getText().toString());
                    misconceptionData3.setAnswer(activity.selectedRating);
                    data.add(misconceptionData3);
                    misconceptionSubmissionRequest.setMisconceptionData(data);
                    // With no connection nothing is sent: the progress dialog is hidden and an
                    // internet prompt is shown.
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            // enqueue sends the call asynchronously, and the reply goes to a
                            // ResponseCallback built with the activity and code 16.
                            ApiClient.getInstance().getApiService().submitMisconceptionPostersData
                                    (misconceptionSubmissionRequest).enqueue
                                    (new ResponseCallback(activity,16));
                        } catch (Exception e) {
                            // The dialog is dismissed only if it exists, is showing and the
                            // activity is not finishing, so dismiss is never called on a window
                            // that is being torn down.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing()
                                    && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString
                                    (R.string.Something_went_wrong_Please_Try_again), false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()
                                && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showDialogForContext(activity, activity.getString(R.string
                                .please_connect_to_internet));
                    }
                }
                return;
            case 2:
                activity.onBackPressed();
                return;
            case 3:
                Intent intent1;

                // Home goes to MainActivity when AppHelpers.decryptedPreferenceEquals reports
                // SuperAppFlag as "Y", otherwise to LandingActivityNew, clearing any screens above
                // it.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,
                        "SuperAppFlag","","Y"))
                    intent1= new Intent(activity,MainActivity.class);
                else
                    intent1= new Intent(activity,LandingActivityNew.class);
                intent1.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent1);
                return;
            case 4:
                activity.isQuestion1Done=true;
                Intent intent2 = new Intent(activity, MisconceptionWebViewActivity.class)
                        .putExtra("url", activity.getLink1());
                activity.startActivity(intent2);
                return;
            default:
                activity.isQuestion2Done=true;
                Intent intent3 = new Intent(activity, MisconceptionWebViewActivity.class)
                        .putExtra("url", activity.getLink2());
                activity.startActivity(intent3);
                return;
        }
    }
}
