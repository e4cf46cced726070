/*
 * Handles the Retrofit replies for TeacherFeedbackFormActivity under two actions. Action 0 loads
 * the form's questions and options from a GetLanguageResponse and renders the form in the
 * activity's ComposeView. Any other action reads a CommonResponse and, on success, shows a
 * one-button alert with the server message. Both first close the activity's progress dialog and
 * then map responseCode to Utils dialogs; a null body or null code gives an unknown-error message,
 * and an exception gives a generic retry message. Failures map timeouts, other IOExceptions and
 * all other throwables to three messages, the same way for both actions.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.GetLanguageResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.google.gson.Gson;

import app.dialogs.TypedHolder;
import app.ui.InfraFormContent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.view.View;

public final class TeacherFeedbackFormCallback implements Callback {
    /**
     * 0 selects the form-loading path. Every other value selects the result path that expects a
     * CommonResponse.
     */
    public final int action;
    public final TeacherFeedbackFormActivity activity;

    public TeacherFeedbackFormCallback(TeacherFeedbackFormActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int messageId = R.string.please_connect_to_internet;
        switch (this.action) {
            case 0:
                TeacherFeedbackFormActivity teacherFeedbackFormActivity = this.activity;
                if (teacherFeedbackFormActivity.progressDialog != null && teacherFeedbackFormActivity.progressDialog.isShowing() && !teacherFeedbackFormActivity.isFinishing()) {
                    teacherFeedbackFormActivity.progressDialog.dismiss();
                }
                // SocketTimeoutException extends IOException, so it is tested first. Otherwise a
                // timeout would show the plain connection message.
                if (th instanceof SocketTimeoutException) {
                    teacherFeedbackFormActivity.getString(R.string.app_name);
                    messageId = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    teacherFeedbackFormActivity.getString(R.string.app_name);
                } else {
                    // Any non-IO throwable, for example a RuntimeException raised during the call,
                    // gets the "please wait" text.
                    teacherFeedbackFormActivity.getString(R.string.app_name);
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(teacherFeedbackFormActivity, teacherFeedbackFormActivity.getResources().getString(messageId), true);
                break;
            default:
                TeacherFeedbackFormActivity teacherFeedbackFormActivity2 = this.activity;
                if (teacherFeedbackFormActivity2.progressDialog != null && teacherFeedbackFormActivity2.progressDialog.isShowing() && !teacherFeedbackFormActivity2.isFinishing()) {
                    teacherFeedbackFormActivity2.progressDialog.dismiss();
                }
                // Same order as action 0, for the same reason.
                if (th instanceof SocketTimeoutException) {
                    teacherFeedbackFormActivity2.getString(R.string.app_name);
                    messageId = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    teacherFeedbackFormActivity2.getString(R.string.app_name);
                } else {
                    teacherFeedbackFormActivity2.getString(R.string.app_name);
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(teacherFeedbackFormActivity2, teacherFeedbackFormActivity2.getResources().getString(messageId), true);
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.action) {
            case 0:
                TeacherFeedbackFormActivity teacherFeedbackFormActivity = this.activity;
                // The dialog is closed before the body is read, so every outcome below starts with
                // it gone.
                if (teacherFeedbackFormActivity.progressDialog != null && teacherFeedbackFormActivity.progressDialog.isShowing() && !teacherFeedbackFormActivity.isFinishing()) {
                    teacherFeedbackFormActivity.progressDialog.dismiss();
                }
                try {
                    GetLanguageResponse getLanguageResponse = (GetLanguageResponse) response.body();
                    // A null body or null responseCode skips the chain and reaches the
                    // unknown-error dialog after it.
                    if (getLanguageResponse != null && getLanguageResponse.getResponseCode() != null) {
                        if (getLanguageResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Both lists are replaced rather than added to, so a second successful
                            // load does not duplicate entries. The languages list fills
                            // questionList and the option list fills answerList.
                            teacherFeedbackFormActivity.questionList = new ArrayList<>();
                            teacherFeedbackFormActivity.answerList = new ArrayList<>();
                            // If either list in the response is null, addAll throws and the catch
                            // shows the generic error. If only the option list is null,
                            // questionList is left filled and answerList empty.
                            teacherFeedbackFormActivity.questionList.addAll(getLanguageResponse.getLanguagesList());
                            teacherFeedbackFormActivity.answerList.addAll(getLanguageResponse.getOptionList());
                            ComposeView composeView = teacherFeedbackFormActivity.composeView;
                            // The whole response is serialized with Gson, so InfraFormContent gets
                            // the same data as JSON rather than the two lists built above.
                            String jsonString = new Gson().toJson(getLanguageResponse);
                            // Renders the form in Compose from the response serialized as JSON
                            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(jsonString, teacherFeedbackFormActivity)));
                            return;
                        } else if (getLanguageResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(teacherFeedbackFormActivity, getLanguageResponse.getResponseMessage());
                            return;
                        } else if (getLanguageResponse.getResponseCode().equalsIgnoreCase("302")) {
                            teacherFeedbackFormActivity.getString(R.string.app_name);
                            Utils.showDialogRetry(teacherFeedbackFormActivity, getLanguageResponse.getResponseMessage());
                            return;
                        } else if (getLanguageResponse.getResponseCode().equalsIgnoreCase("305") || getLanguageResponse.getResponseMessage() != null) {
                            teacherFeedbackFormActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(teacherFeedbackFormActivity, getLanguageResponse.getResponseMessage(), true);
                            return;
                        } else {
                            teacherFeedbackFormActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(teacherFeedbackFormActivity, teacherFeedbackFormActivity.getResources().getString(R.string.unknown_error_occurred), true);
                            return;
                        }
                    }
                    // Reached only when the body or its responseCode is null.
                    teacherFeedbackFormActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(teacherFeedbackFormActivity, teacherFeedbackFormActivity.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e) {
                    teacherFeedbackFormActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(teacherFeedbackFormActivity, teacherFeedbackFormActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            default:
                TeacherFeedbackFormActivity teacherFeedbackFormActivity2 = this.activity;
                if (teacherFeedbackFormActivity2.progressDialog != null && teacherFeedbackFormActivity2.progressDialog.isShowing() && !teacherFeedbackFormActivity2.isFinishing()) {
                    teacherFeedbackFormActivity2.progressDialog.dismiss();
                }
                try {
                    // This action must be paired with a call whose body is a CommonResponse.
                    // Otherwise the cast throws into the catch below.
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            // The success alert shows the server's own message rather than a local
                            // string.
                            final Dialog showCustomAlert = TypedHolder.showCustomAlert(teacherFeedbackFormActivity2, commonResponse.getResponseMessage());
                            // With a transparent window background, only the alert layout's own
                            // background shows.
                            showCustomAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button button = (Button) showCustomAlert.findViewById(R.id.yes);
                            ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                            // Only the yes button stays visible. Its click goes to
                            // ActionClickListener with code 14, this callback and the alert, so
                            // closing the alert is left to that listener.
                            button.setOnClickListener(new ActionClickListener(14, this, showCustomAlert));
                            return;
                        }
                        // Codes 205, 302 and 305 map as in the observation callbacks. Unlike
                        // action 0 of this class, "305" here is the only code that passes false.
                        if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(teacherFeedbackFormActivity2, commonResponse.getResponseMessage());
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            teacherFeedbackFormActivity2.getString(R.string.app_name);
                            Utils.showDialogRetry(teacherFeedbackFormActivity2, commonResponse.getResponseMessage());
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("305")) {
                            teacherFeedbackFormActivity2.getString(R.string.app_name);
                            Utils.showDialogWithCallback(teacherFeedbackFormActivity2, commonResponse.getResponseMessage(), false);
                            return;
                        } else if (commonResponse.getResponseMessage() != null) {
                            teacherFeedbackFormActivity2.getString(R.string.app_name);
                            Utils.showDialogWithCallback(teacherFeedbackFormActivity2, commonResponse.getResponseMessage(), true);
                            return;
                        } else {
                            teacherFeedbackFormActivity2.getString(R.string.app_name);
                            Utils.showDialogWithCallback(teacherFeedbackFormActivity2, teacherFeedbackFormActivity2.getResources().getString(R.string.unknown_error_occurred), true);
                            return;
                        }
                    }
                    // Reached only when the body or its responseCode is null.
                    teacherFeedbackFormActivity2.getString(R.string.app_name);
                    Utils.showDialogWithCallback(teacherFeedbackFormActivity2, teacherFeedbackFormActivity2.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e2) {
                    // Any exception gives the fixed retry message here, not the exception's own
                    // text.
                    teacherFeedbackFormActivity2.getString(R.string.app_name);
                    Utils.showDialogWithCallback(teacherFeedbackFormActivity2, teacherFeedbackFormActivity2.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
        }
    }
}
