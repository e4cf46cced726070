/*
 * Runs the FLN training screen's buttons. Action 0 checks that every mandatory question has an
 * answer. It then copies each question's id, name and value into a submission request tagged with
 * the user, session, app version and school from GlobalDeclarations, and sends it asynchronously
 * when the device is online. Action 1 acts as the back button, and any other action returns to a
 * home screen picked by the SuperAppFlag preference. Failures before sending close the progress
 * dialog and show an error dialog.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;
import com.ap.schoolattendance.beans.FLNTrainingSubmissionData;
import com.ap.schoolattendance.beans.FLNTrainingSubmissionRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiClient;
import app.response.ResponseCallback;

public final class FLNTrainingClickListener implements View.OnClickListener {
    public final int action;
    public final FLNTrainingActivity activity;

    public FLNTrainingClickListener(FLNTrainingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                boolean isValid = true;
                int i = 0;
                // Scans questions in order and stops at the first mandatory one whose value is
                // empty, naming it in a dialog; only one missing answer is reported per click, and
                // getValue() must not return null here.
                while (true) {
                    if (i < activity.questionList.size()) {
                        if (((FLNTrainingQuestionListModel) activity.questionList.get(i)).getIsMandatory().equalsIgnoreCase("Y")
                                && ((FLNTrainingQuestionListModel) activity.questionList.get(i)).getValue().equalsIgnoreCase("")) {
                            Utils.showDialogForContext(activity,
                                    "Please provide response for " + ((FLNTrainingQuestionListModel) activity.questionList.get(i)).getComponentName());
                            isValid = false;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }

                if (isValid) {
                    // Shown before the network check, so each failure path below has to dismiss
                    // it.
                    activity.progressDialog.setMessage("Please wait.");
                    activity.progressDialog.show();

                    FLNTrainingSubmissionRequest request = new FLNTrainingSubmissionRequest();
                    request.setModule("SUBMIT FLN Training DATA");
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setVersion(GlobalDeclarations.version);
                    request.setSchoolId(GlobalDeclarations.schoolId);

                    ArrayList<FLNTrainingSubmissionData> submissionDataList = new ArrayList<>();
                    // Every question is sent, mandatory or not, with an empty option id and the
                    // answer text as its value.
                    for (int j = 0; j < activity.questionList.size(); j++) {
                        FLNTrainingSubmissionData data = new FLNTrainingSubmissionData();
                        data.setComponentID(((FLNTrainingQuestionListModel) activity.questionList.get(j)).getComponentID());
                        data.setComponentName(((FLNTrainingQuestionListModel) activity.questionList.get(j)).getComponentName());
                        data.setOptionID("");
                        data.setValue(((FLNTrainingQuestionListModel) activity.questionList.get(j)).getValue());
                        submissionDataList.add(data);
                    }
                    request.setSubmissionData(submissionDataList);

                    new Gson().toJson(request);

                    // The request goes out only when connected; enqueue returns at once and the
                    // reply goes to ResponseCallback, so this path leaves the progress dialog
                    // open.
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            ApiClient.getInstance().getApiService().getFLNTrainingSubmissionResponse(request).enqueue(new ResponseCallback(activity, 9));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The isFinishing test skips dismissing a dialog whose activity is
                            // already going away.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                    }
                }
                break;
            case 1:
                activity.onBackPressed();
                break;
            default:
                Intent i2;
                // Only a stored "Y" SuperAppFlag picks MainActivity; CLEAR_TOP removes activities
                // stacked above an existing instance of the target.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    i2 = new Intent(activity, MainActivity.class);
                } else {
                    i2 = new Intent(activity, LandingActivityNew.class);
                }
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                break;
        }
    }
}
