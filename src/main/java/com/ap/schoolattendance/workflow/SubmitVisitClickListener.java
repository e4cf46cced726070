/*
 * Submitting collects, for each module in the activity's moduleList, the visible answers that the
 * local database holds for that module and the activity's school. Main questions and sub-questions
 * are flattened into one SVSubmissionData list, and the list is posted as a SUBMIT VISIT PROFORMA
 * DATA request. ResponseCallback mode 29 handles the reply. Submit shows the progress dialog
 * first; when the request is queued, this listener does not close it, and every other path closes
 * it here.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SVSubmissionData;
import com.ap.schoolattendance.beans.SchoolVisitSubmissionRequest;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiClient;
import app.response.ResponseCallback;
import android.support.v4.media.session.AppHelpers;

/**
 * Click handler for SchoolsVisitDashboardActivity:
 * back (0), home (1), submit the visit proforma data (otherwise).
 */
public final class SubmitVisitClickListener implements View.OnClickListener {
    public final int mode;
    public final SchoolsVisitDashboardActivity activity;

    public SubmitVisitClickListener(SchoolsVisitDashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: activity.onBackPressed(); break;
            case 1: {
                Intent intent;
                // Only a decrypted SuperAppFlag equal to "Y" sends home to MainActivity; CLEAR_TOP
                // closes any screens stacked above an existing instance.
                if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            default: {
                try {
                    // Shown before any work starts. Every path that does not queue the request
                    // closes it again, either in the checks below or in the outer catch.
                    activity.progressDialog.show();
                    SchoolVisitSubmissionRequest request = new SchoolVisitSubmissionRequest();
                    request.setModule("SUBMIT VISIT PROFORMA DATA");
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setVersion(GlobalDeclarations.version);
                    request.setSchoolId(activity.schoolId);
                    ArrayList<SVSubmissionData> list = new ArrayList<>();
                    ArrayList modules = activity.moduleList;
                    // A null or empty moduleList sends nothing and shows no message; the progress
                    // dialog is only closed.
                    if (modules != null && modules.size() > 0) {
                        for (int i = 0; i < activity.moduleList.size(); i++) {
                            String moduleId = ((SVModule) activity.moduleList.get(i)).moduleId;
                            // Answers are read one module at a time, so the list runs module by
                            // module, with main questions before sub-questions inside each module.
                            ArrayList questions = activity.masterDb.getQuestions(moduleId, activity.schoolId);
                            for (int j = 0; j < questions.size(); j++) {
                                Questions question = (Questions) questions.get(j);
                                // Only rows whose IsVisible is "Y" are sent. A null IsVisible
                                // throws and reaches the outer catch.
                                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                                    SVSubmissionData data = new SVSubmissionData();
                                    data.setModuleID(question.getModuleId());
                                    data.setComponentID(question.getComponentId());
                                    // Main questions have no sub-component, so the sub-component
                                    // fields and othersValue are sent as empty strings rather than
                                    // left null.
                                    data.setSubComponentID("");
                                    data.setSubComponentName("");
                                    data.setSubComponentOptionID("");
                                    data.setOptionID(question.getSelectedOptionId());
                                    data.setValue(question.getValue());
                                    data.setOthersValue("");
                                    list.add(data);
                                }
                            }
                            // Sub-questions carry their own sub-component id, name, option id and
                            // other-value text. For example, a module with three questions, two of
                            // them visible, plus one visible sub-question adds three entries.
                            ArrayList subQuestions = activity.masterDb.getSubQuestions(moduleId, activity.schoolId);
                            for (int j = 0; j < subQuestions.size(); j++) {
                                SubQuestions subQuestion = (SubQuestions) subQuestions.get(j);
                                if (subQuestion.getIsVisible().equalsIgnoreCase("Y")) {
                                    SVSubmissionData data = new SVSubmissionData();
                                    data.setModuleID(subQuestion.getModuleId());
                                    data.setComponentID(subQuestion.getComponentId());
                                    data.setSubComponentID(subQuestion.getSubComponentId());
                                    data.setSubComponentName(subQuestion.getSubComponentName());
                                    data.setSubComponentOptionID(subQuestion.getSubComponentOptionID());
                                    data.setOptionID(subQuestion.getSelectedOptionId());
                                    data.setValue(subQuestion.getValue());
                                    data.setOthersValue(subQuestion.getOthersValue());
                                    list.add(data);
                                }
                            }
                        }
                        request.setSubmissionData(list);
                        new Gson().toJson(request);
                        String message;
                        // When the call is queued the method returns, so the message dialog below
                        // appears only after a thrown exception or when there is no network.
                        if (Utils.isNetworkAvailable(activity)) {
                            try {
                                ApiClient.getInstance().getApiService().submitVisitProformaData(request)
                                        .enqueue(new ResponseCallback(activity, 29));
                                return;
                            } catch (Exception e) {
                                Dialog progress = activity.progressDialog;
                                if (progress != null && progress.isShowing() && !activity.isFinishing()) {
                                    activity.progressDialog.dismiss();
                                }
                                message = activity.getString(R.string.Something_went_wrong_Please_Try_again);
                            }
                        } else {
                            Dialog progress = activity.progressDialog;
                            if (progress != null && progress.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            message = activity.getString(R.string.please_connect_to_internet);
                        }
                        Utils.showDialogForContext(activity, message);
                    } else if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    Dialog progress = activity.progressDialog;
                    if (progress != null && progress.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                break;
            }
        }
    }
}
