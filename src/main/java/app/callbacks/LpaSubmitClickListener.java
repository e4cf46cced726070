/*
 * Handles three buttons of LpaQuestionActivity, chosen by the action code given at construction: 0
 * goes back, 1 goes to the home screen, and any other value submits the lesson approval.
 * Submission reads the activity's answerRows, where each row is a list of question text, choice
 * and remarks, and stops at the first row that fails validation. Once every row passes, it builds
 * one LessonApprovalSubmitRequest from the values in GlobalDeclarations, attaches the same
 * questionnaire to every pending lesson plan, and queues it through ApiClient. Being offline or a
 * throw while queuing dismisses the progress dialog and shows an error message.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.network.ApiClient;
import com.ap.schoolattendance.beans.academicmonitoring.HMApprovalRequest;
import com.ap.schoolattendance.beans.academicmonitoring.LessonApprovalSubmitRequest;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlans;
import com.ap.schoolattendance.beans.academicmonitoring.PendingLessonPlans;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LpaQuestionActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

import java.util.ArrayList;

public final class LpaSubmitClickListener implements View.OnClickListener {
    public final int action;
    public final LpaQuestionActivity activity;

    public LpaSubmitClickListener(LpaQuestionActivity lpaQuestionActivity, int i) {
        this.action = i;
        this.activity = lpaQuestionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Intent intent;
        LpaQuestionActivity lpaQuestionActivity = this.activity;

        switch (i) {
            case 0:
                lpaQuestionActivity.onBackPressed();
                return;

            case 1:
                // The home screen depends on the helper's check of the SuperAppFlag preference
                // against "Y": a match leads to MainActivity, anything else to LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(lpaQuestionActivity, MainActivity.class);
                } else {
                    intent = new Intent(lpaQuestionActivity, LandingActivityNew.class);
                }
                // If the target already runs in the task, the activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                lpaQuestionActivity.startActivity(intent);
                return;

            default:
                // Index of the row being checked; it only advances past rows that pass, and any
                // failure returns before anything is sent.
                int i2 = 0;

                // Each answer row holds question, choice and remarks
                while (true) {
                    ArrayList arrayList = lpaQuestionActivity.answerRows;
                    if (i2 < arrayList.size()) {
                        // A blank choice means no option was picked. Example: ["Q1", "", "x"]
                        // stops with "Please select Yes/No option for Q1".
                        if (!((String) ((ArrayList) arrayList.get(i2)).get(1)).equalsIgnoreCase("")) {
                            // Remarks are required only when the choice is "N" in any case, and
                            // must have text after trimming. Example: ["Q2", "N", "  "] stops with
                            // "Please enter remarks for Q2", while ["Q3", "Y", ""] passes.
                            if (!((String) ((ArrayList) arrayList.get(i2)).get(1)).equalsIgnoreCase("N") || !((String) ((ArrayList) arrayList.get(i2)).get(2)).trim().equalsIgnoreCase("")) {
                                i2++;
                            } else {
                                Utils.showDialogForContext(lpaQuestionActivity, "Please enter remarks for " + ((String) ((ArrayList) arrayList.get(i2)).get(0)));
                                return;
                            }
                        } else {
                            Utils.showDialogForContext(lpaQuestionActivity, "Please select Yes/No option for " + ((String) ((ArrayList) arrayList.get(i2)).get(0)));
                            return;
                        }
                    } else {
                        // Reached only when every row passed; the progress dialog is shown before
                        // the request is built.
                        lpaQuestionActivity.progressDialog.setMessage("Submitting Lesson Approval...");
                        lpaQuestionActivity.progressDialog.show();
                        // The request carries the current user, session, version, school type and
                        // code, and the medium, class and subject selected earlier, all read from
                        // GlobalDeclarations.
                        LessonApprovalSubmitRequest lessonApprovalSubmitRequest = new LessonApprovalSubmitRequest();
                        lessonApprovalSubmitRequest.setUserId(GlobalDeclarations.userid);
                        lessonApprovalSubmitRequest.setSessionId(GlobalDeclarations.sessionId);
                        lessonApprovalSubmitRequest.setVersion(GlobalDeclarations.version);
                        lessonApprovalSubmitRequest.setModule("LESSONAPPROVALSUBMISSION");
                        lessonApprovalSubmitRequest.setSchoolType(GlobalDeclarations.schoolType);
                        lessonApprovalSubmitRequest.setUdiseCode(GlobalDeclarations.schoolId);
                        lessonApprovalSubmitRequest.setMediumId(GlobalDeclarations.selectedMediumTypeId);
                        lessonApprovalSubmitRequest.setClassId(GlobalDeclarations.selectedClassId);
                        lessonApprovalSubmitRequest.setSubjectId(GlobalDeclarations.selectedSubjectId);
                        ArrayList<HMApprovalRequest> arrayList2 = new ArrayList<>();

                        for (int i3 = 0; i3 < lpaQuestionActivity.answerRows.size(); i3++) {
                            HMApprovalRequest hMApprovalRequest = new HMApprovalRequest();
                            // Question ids are 1-based and follow row order, so row 0 is sent as
                            // "1".
                            hMApprovalRequest.setQuestionId(String.valueOf(i3 + 1));
                            hMApprovalRequest.setQuestion((String) ((ArrayList) lpaQuestionActivity.answerRows.get(i3)).get(0));
                            hMApprovalRequest.setChoice((String) ((ArrayList) lpaQuestionActivity.answerRows.get(i3)).get(1));
                            hMApprovalRequest.setRemarks((String) ((ArrayList) lpaQuestionActivity.answerRows.get(i3)).get(2));
                            arrayList2.add(hMApprovalRequest);
                        }

                        ArrayList<LessonPlans> arrayList3 = new ArrayList<>();

                        for (int i4 = 0; i4 < lpaQuestionActivity.lessonPlans.size(); i4++) {
                            LessonPlans lessonPlans = new LessonPlans();
                            lessonPlans.setTeacherId(((PendingLessonPlans) lpaQuestionActivity.lessonPlans.get(i4)).getTeacherId());
                            lessonPlans.setLessonId(((PendingLessonPlans) lpaQuestionActivity.lessonPlans.get(i4)).getLessonId());
                            // Every lesson plan gets the same list object, so each carries all
                            // answers. Example: 2 pending plans and 3 rows give 2 LessonPlans
                            // entries, each with the same 3 answers.
                            lessonPlans.setQuestionnaire(arrayList2);
                            arrayList3.add(lessonPlans);
                        }

                        lessonApprovalSubmitRequest.setLessonPlans(arrayList3);
                        new Gson().toJson(lessonApprovalSubmitRequest);

                        // With no connection nothing is sent and the offline branch below runs.
                        if (Utils.isNetworkConnected(lpaQuestionActivity)) {
                            try {
                                // The call runs asynchronously: the progress dialog is left
                                // showing when it is queued, and the response goes to the callback
                                // built with the activity and code 21.
                                ApiClient.getInstance().getApiService().lessonPlanApprovalQuestions(lessonApprovalSubmitRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(lpaQuestionActivity, 21));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Dialog dialog = lpaQuestionActivity.progressDialog;
                                // The dialog is dismissed only while it is shown and the activity
                                // is not finishing.
                                if (dialog != null && dialog.isShowing() && !lpaQuestionActivity.isFinishing()) {
                                    lpaQuestionActivity.progressDialog.dismiss();
                                }
                                lpaQuestionActivity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(lpaQuestionActivity, lpaQuestionActivity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                            }
                        } else {
                            // Offline path: the same dialog cleanup, then a message asking the
                            // user to connect to the internet.
                            Dialog dialog2 = lpaQuestionActivity.progressDialog;
                            if (dialog2 != null && dialog2.isShowing() && !lpaQuestionActivity.isFinishing()) {
                                lpaQuestionActivity.progressDialog.dismiss();
                            }
                            lpaQuestionActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(lpaQuestionActivity, lpaQuestionActivity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), false);
                        }
                        return;
                    }
                }
        }
    }
}
