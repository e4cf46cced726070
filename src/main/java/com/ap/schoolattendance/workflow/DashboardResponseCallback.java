/*
 * Handles Retrofit results for the dynamic dashboard screen, taking one of three flows from the
 * mode given at construction. Mode 0 loads the form questions and renders them through a
 * ComposeView. Mode 1 loads submitted data and opens a form chosen by the activity's module name.
 * Any other mode handles the result of a submission. Each path first dismisses the activity's
 * progress dialog, then reads the body, branches on its string response code, and writes lists,
 * flags and button visibility back onto the shared activity fields; failures and unusable bodies
 * end in a message dialog.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Objects;

import app.dialogs.TypedHolder;
import listeners.DialogClickListener;
import app.ui.DynamicFormLauncher;
import app.ui.InfraFormContent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

/**
 * The Callback is raw, so each mode casts the body to the type it expects:
 * CommonDynamicQuestionsResponse for modes 0 and 1, CommonResponse otherwise. A body of another
 * type throws inside the try block and ends in the try-again dialog.
 */
public final class DashboardResponseCallback implements Callback {
    /**
     * Chooses the onFailure and onResponse branch: 0, 1, or any other value for the submission
     * flow.
     */
    public final int mode;
    public final DynamicLibraryDashboardActivity activity;

    public DashboardResponseCallback(DynamicLibraryDashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // The message depends on the failure type: a SocketTimeoutException gives the time-out
        // text, any other IOException the connect-to-internet text, and anything else the wait
        // text. The timeout test has to come first because SocketTimeoutException is itself an
        // IOException.
        DynamicLibraryDashboardActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                Dialog dialog = activity.progressDialog;
                // Dismissal is skipped when no dialog was created, when it is already hidden, or
                // when the activity is finishing and its window is going away.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(R.string.app_name);
                String str = (t instanceof SocketTimeoutException ? activity.getResources().getString(R.string.connection_time_out) :
                        t instanceof IOException ? activity.getResources().getString(R.string.please_connect_to_internet) :
                                activity.getResources().getString(R.string.please_wait_for_some_time));
                Utils.showDialogWithCallback(activity, str, true);
                break;
            }
            case 1: {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(R.string.app_name);
                String str = (t instanceof SocketTimeoutException ? activity.getResources().getString(R.string.connection_time_out) :
                        t instanceof IOException ? activity.getResources().getString(R.string.please_connect_to_internet) :
                                activity.getResources().getString(R.string.please_wait_for_some_time));
                Utils.showDialogWithCallback(activity, str, true);
                break;
            }
            // The submission mode matches modes 0 and 1 except that it passes false, not true, as
            // the dialog helper's flag.
            default: {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(R.string.app_name);
                String str = (t instanceof SocketTimeoutException ? activity.getResources().getString(R.string.connection_time_out) :
                        t instanceof IOException ? activity.getResources().getString(R.string.please_connect_to_internet) :
                                activity.getResources().getString(R.string.please_wait_for_some_time));
                Utils.showDialogWithCallback(activity, str, false);
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        DynamicLibraryDashboardActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // A null body or a null code falls to the unknown-error dialog, and any
                    // exception to the try-again dialog; codes are compared ignoring case.
                    CommonDynamicQuestionsResponse response2 = (CommonDynamicQuestionsResponse) response.body();
                    if (response2 != null && response2.getResponseCode() != null) {
                        if (response2.getResponseCode().equalsIgnoreCase("200")) {
                            // On 200 both lists are replaced, not appended to, so a repeated load
                            // keeps no earlier questions or options.
                            activity.questionList = new ArrayList<>();
                            activity.responseList = new ArrayList<>();
                            // A non-empty isGcdo value is kept as approvalFlag, and "Y" relabels
                            // the submit button as Approve.
                            if (response2.getIsGcdo() != null && !response2.getIsGcdo().isEmpty()) {
                                DynamicLibraryDashboardActivity dynamicLibraryDashboardActivity = activity;
                                dynamicLibraryDashboardActivity.approvalFlag = response2.getIsGcdo();
                                if (dynamicLibraryDashboardActivity.approvalFlag.equalsIgnoreCase("Y")) {
                                    activity.submitButton.setText("Approve");
                                }
                            }
                            // An isSubmitFlag of "N" hides both submit and reject. Any other
                            // non-empty value shows submit only. A null or empty flag leaves both
                            // buttons as they were.
                            if (response2.getIsSubmitFlag() != null && !response2.getIsSubmitFlag().isEmpty()) {
                                if (response2.getIsSubmitFlag().equalsIgnoreCase("N")) {
                                    activity.submitButton.setVisibility(View.GONE);
                                    activity.rejectButton.setVisibility(View.GONE);
                                } else {
                                    activity.submitButton.setVisibility(View.VISIBLE);
                                }
                            }
                            // Language entries fill questionList and option entries fill
                            // responseList; a null or empty list adds nothing.
                            if (response2.getLanguagesList() != null && !response2.getLanguagesList().isEmpty()) {
                                activity.questionList.addAll(response2.getLanguagesList());
                            }
                            if (response2.getOptionList() != null && !response2.getOptionList().isEmpty()) {
                                activity.responseList.addAll(response2.getOptionList());
                            }
                            if (response2.getIsSubmitFlag() != null && !response2.getIsSubmitFlag().isEmpty()) {
                                if (response2.getIsSubmitFlag().equalsIgnoreCase("N")) {
                                    activity.submitButton.setVisibility(View.GONE);
                                } else {
                                    activity.submitButton.setVisibility(View.VISIBLE);
                                }
                            }
                            // The whole response is serialized back to JSON with Gson and handed,
                            // with the activity, to InfraFormContent, which becomes the
                            // ComposeView's content. requireNonNull makes a missing view throw a
                            // NullPointerException named composeView, which the catch turns into
                            // the try-again dialog.
                            ComposeView composeViewVar = activity.composeView;
                            String json = new Gson().toJson(response2);
                            Objects.requireNonNull(composeViewVar, "composeView");
                            Objects.requireNonNull(json, "jsonString");
                            InfraFormContent formContent = new InfraFormContent(json, activity);
                            composeViewVar.setContent(formContent);
                            break;
                        } else if (response2.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, response2.getResponseMessage());
                            return;
                        } else if (response2.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, response2.getResponseMessage());
                            return;
                        } else {
                            activity.getString(R.string.app_name);
                            String string = response2.getResponseMessage() != null ?
                                    response2.getResponseMessage() :
                                    activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, string, true);
                            break;
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                        break;
                    }
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    break;
                }
            }
            case 1: {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // Mode 1 reads submitted data with the same body type as mode 0, but the form
                    // it opens is chosen by the module name.
                    CommonDynamicQuestionsResponse response3 = (CommonDynamicQuestionsResponse) response.body();
                    if (response3 != null && response3.getResponseCode() != null) {
                        // Every non-200 code returns here. 205 shows a dismiss dialog and 302 a
                        // retry dialog. 305 shows the server message with false as the flag.
                        // Anything else shows the message, or the unknown-error text, with true.
                        if (!response3.getResponseCode().equalsIgnoreCase("200")) {
                            if (response3.getResponseCode().equalsIgnoreCase("205")) {
                                Utils.showDialogDismiss(activity, response3.getResponseMessage());
                                return;
                            } else if (response3.getResponseCode().equalsIgnoreCase("302")) {
                                activity.getString(R.string.app_name);
                                Utils.showDialogRetry(activity, response3.getResponseMessage());
                                return;
                            } else if (response3.getResponseCode().equalsIgnoreCase("305")) {
                                activity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(activity, response3.getResponseMessage(), false);
                                return;
                            } else {
                                activity.getString(R.string.app_name);
                                String string2 = response3.getResponseMessage() != null ?
                                        response3.getResponseMessage() :
                                        activity.getResources().getString(R.string.unknown_error_occurred);
                                Utils.showDialogWithCallback(activity, string2, true);
                                return;
                            }
                        }
                        // For Students the students list becomes formDataList and the search form
                        // opens with selectedClassId in two argument positions and the selected
                        // student name between them; no question list is built.
                        if (activity.moduleName.equalsIgnoreCase("Students")) {
                            activity.formDataList = new ArrayList<>();
                            activity.formDataList.addAll(response3.getStudentsList());
                            DynamicFormLauncher.launchSearchForm(activity.formDataList,
                                    activity,
                                    activity,
                                    activity.selectedClassId,
                                    activity.selectedStudentName,
                                    activity.selectedClassId);
                            return;
                        }
                        // Null submitted lists are swapped for empty ones so addAll never receives
                        // null, and both fields are freshly replaced rather than added to.
                        activity.questionList = new ArrayList<>();
                        activity.questionList.addAll(response3.getSubmittedQuestionsList() != null ?
                                response3.getSubmittedQuestionsList() :
                                new ArrayList<>());
                        activity.formDataList = new ArrayList<>();
                        activity.formDataList.addAll(response3.getSubmittedOptionsList() != null ?
                                response3.getSubmittedOptionsList() :
                                new ArrayList<>());
                        if (response3.getIsSubmitFlag() != null && !response3.getIsSubmitFlag().isEmpty()) {
                            if (response3.getIsSubmitFlag().equalsIgnoreCase("N")) {
                                activity.submitButton.setVisibility(View.GONE);
                            } else {
                                activity.submitButton.setVisibility(View.VISIBLE);
                            }
                        }
                        // The module name chooses the key passed to the assessment form:
                        // selectedJobRoleId for the four attendance modules, selectedMonthYearId
                        // for TextBooksAvailability, selectedStudentId for ExitSurvey,
                        // selectedVtId for DailyClassReportingApproval and selectedInputDate for
                        // DailyVCReporting.
                        if (activity.moduleName.equalsIgnoreCase("VTAttendance") ||
                                activity.moduleName.equalsIgnoreCase("VCAttendance") ||
                                activity.moduleName.equalsIgnoreCase("VTAttendanceApproval") ||
                                activity.moduleName.equalsIgnoreCase("VCAttendanceApproval")) {
                            DynamicFormLauncher.launchAssessmentForm(activity,
                                    activity.selectedJobRoleId,
                                    activity.questionList,
                                    activity, "");
                        } else if (activity.moduleName.equalsIgnoreCase("TextBooksAvailability")) {
                            DynamicFormLauncher.launchAssessmentForm(activity,
                                    activity.selectedMonthYearId,
                                    activity.questionList,
                                    activity, "");
                        } else if (activity.moduleName.equalsIgnoreCase("ExitSurvey")) {
                            DynamicFormLauncher.launchAssessmentForm(activity,
                                    activity.selectedStudentId,
                                    activity.questionList,
                                    activity, "");
                        } else if (activity.moduleName.equalsIgnoreCase("DailyClassReportingApproval")) {
                            DynamicFormLauncher.launchAssessmentForm(activity,
                                    activity.selectedVtId,
                                    activity.questionList,
                                    activity, "");
                        } else if (activity.moduleName.equalsIgnoreCase("DailyVCReporting")) {
                            DynamicFormLauncher.launchAssessmentForm(activity,
                                    activity.selectedInputDate,
                                    activity.questionList,
                                    activity, "");
                        } else if (activity.moduleName.equalsIgnoreCase("SchoolVisitReport")) {
                            // SchoolVisitReport opens the assessment form with the question list
                            // and then the search form with formDataList, both keyed by the module
                            // name.
                            DynamicFormLauncher.launchAssessmentForm(activity,
                                    activity.moduleName,
                                    activity.questionList,
                                    activity, "");
                            DynamicFormLauncher.launchSearchForm(activity.formDataList,
                                    activity,
                                    activity,
                                    activity.moduleName,
                                    "",
                                    activity.moduleName);
                        } else {
                            // Any other module opens the form keyed by the selected student
                            DynamicFormLauncher.launchAssessmentForm(activity,
                                    activity.selectedStudentId,
                                    activity.questionList,
                                    activity, "");
                        }
                        break;
                    } else {
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                        break;
                    }
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    break;
                }
            }
            default: {
                // The submission flow reads a CommonResponse.
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    CommonResponse response4 = (CommonResponse) response.body();
                    if (response4 != null && response4.getResponseCode() != null) {
                        if (response4.getResponseCode().equalsIgnoreCase("200")) {
                            // On 200 the seven approval modules show a custom alert with only the
                            // yes button. Its click goes to DialogClickListener mode 20 together
                            // with this callback and the dialog. Every other module shows the
                            // server message through the helper with true.
                            if (activity.moduleName.equalsIgnoreCase("VocationalTrainerProfileApproval") ||
                                    activity.moduleName.equalsIgnoreCase("IssueReportingApproval") ||
                                    activity.moduleName.equalsIgnoreCase("DailyClassReportingApproval") ||
                                    activity.moduleName.equalsIgnoreCase("TextbooksAvailabilityApproval") ||
                                    activity.moduleName.equalsIgnoreCase("VTResignationApproval") ||
                                    activity.moduleName.equalsIgnoreCase("VCResignationApproval") ||
                                    activity.moduleName.equalsIgnoreCase("VCProfileApproval")) {
                                new TypedHolder(11);
                                Dialog infoDialog = TypedHolder.showCustomAlert(activity, response4.getResponseMessage());
                                // A transparent window background leaves only the alert's own
                                // layout visible.
                                infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                Button positiveButton = infoDialog.findViewById(R.id.yes);
                                ((Button) infoDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                                positiveButton.setOnClickListener(new DialogClickListener(20, this, infoDialog));
                                break;
                            } else {
                                activity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(activity, response4.getResponseMessage(), true);
                                break;
                            }
                        } else if (response4.getResponseCode().equalsIgnoreCase("205")) {
                            // 205 and 302 return after a dismiss or retry dialog. Other codes,
                            // null bodies and exceptions in this flow all pass false, unlike the
                            // matching branches of modes 0 and 1.
                            Utils.showDialogDismiss(activity, response4.getResponseMessage());
                            return;
                        } else if (response4.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, response4.getResponseMessage());
                            return;
                        } else {
                            activity.getString(R.string.app_name);
                            String string = response4.getResponseMessage() != null ?
                                    response4.getResponseMessage() :
                                    activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, string, false);
                            break;
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        break;
                    }
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    break;
                }
            }
        }
    }
}
