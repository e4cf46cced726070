/*
 * Handles the replies to the two StudentDetailsActivity requests, and requestType picks which one:
 * 0 loads the dynamic questions and builds the form, and any other value reads a CommonResponse.
 * Each path first dismisses the activity's progress dialog. It then branches on the server's
 * string response code: "200" does the work, "205" and "302" open the dismiss or retry dialogs,
 * and any other code shows the server message or a generic error. onFailure turns the exception
 * type into a connection message. The boolean passed to showDialogWithCallback is true on the
 * requestType 0 path and false on the other.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.careerandmentalhealth.StudentDetailsActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.ui.InfraFormContent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * One instance serves one call, and it writes its results straight into public fields of the
 * activity it holds.
 */
public final class StudentDetailsCallback implements Callback {
    /**
     * Selects the body type and the handling. 0 expects a CommonDynamicQuestionsResponse, and
     * every other value expects a CommonResponse.
     */
    public final int requestType;
    public final StudentDetailsActivity activity;

    public StudentDetailsCallback(StudentDetailsActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String str;
        int i = this.requestType;
        final StudentDetailsActivity studentDetailsActivity = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = studentDetailsActivity.progressDialog;
                // The dialog is dismissed only when it exists and is showing, and the activity is
                // not finishing. This avoids touching a window that is being torn down.
                if (dialog != null && dialog.isShowing() && !studentDetailsActivity.isFinishing()) {
                    studentDetailsActivity.progressDialog.dismiss();
                }
                try {
                    CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
                    // Retrofit gives a null body for non-2xx HTTP replies. That case and a body
                    // without a code both fall through to the unknown-error message.
                    if (commonDynamicQuestionsResponse == null || commonDynamicQuestionsResponse.getResponseCode() == null) {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = studentDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // Fresh lists are made on every success, so a second load replaces the
                        // earlier items instead of appending to them.
                        studentDetailsActivity.itemList = new ArrayList<>();
                        studentDetailsActivity.selectionList = new ArrayList<>();
                        // A flag of "N" or "n" shows both the submit and add buttons, and any
                        // other non-empty value hides both. A null or empty flag leaves both
                        // buttons as they were.
                        if (commonDynamicQuestionsResponse.getIsSubmitFlag() != null && !commonDynamicQuestionsResponse.getIsSubmitFlag().isEmpty()) {
                            int visibility;
                            if (commonDynamicQuestionsResponse.getIsSubmitFlag().equalsIgnoreCase("N")) {
                                studentDetailsActivity.submitButton.setVisibility(View.VISIBLE);
                                visibility = View.VISIBLE;
                            } else {
                                studentDetailsActivity.submitButton.setVisibility(View.GONE);
                                visibility = View.GONE;
                            }
                            studentDetailsActivity.addButton.setVisibility(visibility);
                        }
                        // A null or empty list is skipped. itemList and selectionList are still
                        // non-null, empty lists in that case.
                        if (commonDynamicQuestionsResponse.getLanguagesList() != null && !commonDynamicQuestionsResponse.getLanguagesList().isEmpty()) {
                            studentDetailsActivity.itemList.addAll(commonDynamicQuestionsResponse.getLanguagesList());
                        }
                        if (commonDynamicQuestionsResponse.getOptionList() != null && !commonDynamicQuestionsResponse.getOptionList().isEmpty()) {
                            studentDetailsActivity.selectionList.addAll(commonDynamicQuestionsResponse.getOptionList());
                        }
                        ComposeView composeView = studentDetailsActivity.composeView;
                        // The whole response is serialized back to JSON so the form content
                        // receives it as one string, together with the activity.
                        String json = new Gson().toJson(commonDynamicQuestionsResponse);
                        // Renders the dynamic question form from the serialized response
                        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(json, studentDetailsActivity)));
                        // Success ends here without any dialog.
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(studentDetailsActivity, commonDynamicQuestionsResponse.getResponseMessage());
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
                        studentDetailsActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(studentDetailsActivity, commonDynamicQuestionsResponse.getResponseMessage());
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseMessage() != null) {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = commonDynamicQuestionsResponse.getResponseMessage();
                    } else {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = studentDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // This shared dialog covers the null-body, unknown-code and message cases
                    // above. The flag is true on this request type.
                    Utils.showDialogWithCallback(studentDetailsActivity, str, true);
                    return;
                } catch (Exception e) {
                    studentDetailsActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentDetailsActivity, studentDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // Reached for every requestType other than 0. The handling mirrors case 0, but success
            // needs no payload beyond the code.
            default:
                Dialog dialog2 = studentDetailsActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !studentDetailsActivity.isFinishing()) {
                    studentDetailsActivity.progressDialog.dismiss();
                }
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    // A null body or missing code again leads to the unknown-error message, this
                    // time shown with the flag false.
                    if (commonResponse == null || commonResponse.getResponseCode() == null) {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = studentDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // Success relaunches this screen with its own launching intent. This
                        // instance is finished here.
                        studentDetailsActivity.startActivity(studentDetailsActivity.getIntent());
                        studentDetailsActivity.finish();
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(studentDetailsActivity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                        studentDetailsActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(studentDetailsActivity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseMessage() != null) {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = commonResponse.getResponseMessage();
                    } else {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = studentDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Here the flag is false, where the requestType 0 path passes true for the
                    // same kinds of error.
                    Utils.showDialogWithCallback(studentDetailsActivity, str, false);
                    return;
                } catch (Exception e2) {
                    studentDetailsActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentDetailsActivity, studentDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        String string;
        int i = this.requestType;
        final StudentDetailsActivity studentDetailsActivity = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = studentDetailsActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !studentDetailsActivity.isFinishing()) {
                    studentDetailsActivity.progressDialog.dismiss();
                }
                // The timeout check must come before the IOException check. SocketTimeoutException
                // is an IOException, so reversing the order would show timeouts as "connect to
                // internet".
                if (th instanceof SocketTimeoutException) {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(studentDetailsActivity, string, true);
                return;
            // Same mapping as case 0, but the dialog gets false, which matches onResponse's
            // non-zero path.
            default:
                Dialog dialog2 = studentDetailsActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !studentDetailsActivity.isFinishing()) {
                    studentDetailsActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(studentDetailsActivity, string, false);
                return;
        }
    }
}
