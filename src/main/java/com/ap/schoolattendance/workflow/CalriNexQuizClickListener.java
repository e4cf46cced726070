/*
 * Handles the quiz screen's buttons, chosen by actionId. 0 goes back. 1 returns to the home
 * screen. Any other value validates the answers and submits them. Validation stops at the first
 * visible, mandatory question left blank and names it in a dialog. Otherwise the visible
 * questions' component id, option id and value are packed into a SubmitCalriNexQuizRequest and
 * sent asynchronously when a network is available.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.media.session.AppHelpers;
import android.view.View;

import androidx.fragment.app.ScreenResponseCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubmitCalriNexQuizRequest;
import com.ap.schoolattendance.beans.CalriNexQuestionItem;
import com.ap.schoolattendance.beans.CalriNexSubmissionItem;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

import app.network.ApiClient;

public final class CalriNexQuizClickListener implements View.OnClickListener {
    public final int actionId;
    public final CalriNexQuizActivity quizActivity;

    public CalriNexQuizClickListener(CalriNexQuizActivity activity, int actionId) {
        this.actionId = actionId;
        this.quizActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        CalriNexQuizActivity quizActivity = this.quizActivity;
        int i = 0;
        boolean completed;
        if (actionId != 0) {
            String str = "Y";
            if (actionId != 1) {
                while (true) {
                    // The loop ends with completed true only after every question passes. The
                    // first failing question ends it, so only one missing answer is reported per
                    // tap.
                    if (i >= quizActivity.questions.size()) {
                        completed = true;
                        break;
                    } else if (((CalriNexQuestionItem) quizActivity.questions.get(i)).getIsVisible().equalsIgnoreCase(str) && ((CalriNexQuestionItem) quizActivity.questions.get(i)).getIsMandatory().equalsIgnoreCase(str) && ((CalriNexQuestionItem) quizActivity.questions.get(i)).getSubmittedValue().equalsIgnoreCase("")) {
                        Utils.showDialogForContext(quizActivity, "Please provide your response for \"" + ((CalriNexQuestionItem) quizActivity.questions.get(i)).getComponentName() + "\"");
                        completed = false;
                        break;
                    } else {
                        i++;
                    }
                }
                if (completed) {
                    // The progress dialog is shown before the connectivity check, so both failure
                    // paths below dismiss it again.
                    quizActivity.progressDialog.setMessage("Please wait...");
                    quizActivity.progressDialog.show();
                    SubmitCalriNexQuizRequest request = new SubmitCalriNexQuizRequest();
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setModule("Submit Teach Tools Quiz");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setModuleId(quizActivity.urlItem.getModuleId());
                    ArrayList arrayList = new ArrayList();
                    // Hidden questions are left out of the payload even if they hold a value.
                    for (CalriNexQuestionItem questionItem : (ArrayList<CalriNexQuestionItem>) quizActivity.questions) {
                        if (questionItem.getIsVisible().equalsIgnoreCase(str)) {
                            CalriNexSubmissionItem submissionItem = new CalriNexSubmissionItem();
                            submissionItem.setComponentId(questionItem.getComponentId());
                            submissionItem.setOptionId(questionItem.getSubmittedOptionId());
                            submissionItem.setValue(questionItem.getSubmittedValue());
                            arrayList.add(submissionItem);
                        }
                    }
                    request.setSubmissionData(arrayList);

                    if (Utils.isNetworkConnected(quizActivity)) {
                        try {
                            // On success the method returns with the progress dialog still
                            // showing; the request's result goes to ScreenResponseCallback.
                            ApiClient.getInstance().getApiService().submitTeachToolsQuiz(request).enqueue(new ScreenResponseCallback(quizActivity, 12));
                            return;
                        } catch (Exception e) {
                            Dialog dialog = quizActivity.progressDialog;
                            // Dismisses only a dialog that is showing on a screen that is not
                            // finishing, to avoid dismissing a window that is being torn down.
                            if (dialog != null && dialog.isShowing() && !quizActivity.isFinishing()) {
                                quizActivity.progressDialog.dismiss();
                            }
                            quizActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(quizActivity, quizActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                            return;
                        }
                    }

                    // Reached only when no network is connected, since both paths inside the
                    // connected branch return.
                    Dialog dialog = quizActivity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !quizActivity.isFinishing()) {
                        quizActivity.progressDialog.dismiss();
                    }
                    quizActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(quizActivity, quizActivity.getString(R.string.please_connect_to_internet), false);

                }
            } else {
                Intent intent;
                // The target screen depends on the SuperAppFlag preference check: MainActivity
                // when it matches Y, LandingActivityNew otherwise.
                if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(quizActivity, MainActivity.class);
                }
                else {
                    intent = new Intent(quizActivity, LandingActivityNew.class);
                }
                // setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                quizActivity.startActivity(intent);
            }
        } else {
            quizActivity.onBackPressed();
        }
    }
}
