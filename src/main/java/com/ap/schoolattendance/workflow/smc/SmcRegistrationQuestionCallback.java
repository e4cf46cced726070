/*
 * Handles the Retrofit results of three SMC registration question requests for
 * SmcRegistrationQuestionActivity, picked by switching_field. Branch 0 and the default each expect
 * a CommonResponse, and branch 1 expects a GetLanguageResponse carrying questions and options.
 * Every branch closes the activity's progress dialog first and then branches on the response code
 * string. Branch 1 stores the questions and options on the activity, hides submitButton when any
 * question is marked disabled, and hands the serialized response to a Compose form. The two
 * CommonResponse branches differ only in the code given to ActionClickListener on success, and
 * every failure shows a message chosen by throwable type.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.dialogs.TypedHolder;
import app.ui.InfraFormContent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.GetLanguageResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmcRegistrationQuestionCallback implements Callback {
    // Selects which request this callback handles
    public final int switching_field;
    /**
     * Activity supplying progressDialog, questionItems, optionItems, submitButton and composeView,
     * which the callbacks read or replace.
     */
    public final SmcRegistrationQuestionActivity activity;

    public SmcRegistrationQuestionCallback(SmcRegistrationQuestionActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (switching_field) {
            case 0: {
                // Dismissed before the body is read, so the spinner closes on every outcome,
                // including the catch.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // A body that is not a CommonResponse throws ClassCastException here and ends
                    // in the generic message.
                    CommonResponse data = (CommonResponse) response.body();
                    if (data != null && data.getResponseCode() != null) {
                        // On 200 a one-button alert shows the server message; its yes button gets
                        // ActionClickListener code 2, while the default branch uses 3 for the same
                        // alert.
                        if (data.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            Dialog dialog = TypedHolder.showCustomAlert(activity, data.getResponseMessage());
                            // requireNonNull throws if the dialog has no window, and the catch
                            // then reports the generic message.
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button yes = dialog.findViewById(R.id.yes);
                            Button no = dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new ActionClickListener(2, this, dialog));
                        } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, data.getResponseMessage());
                        } else if (data.getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(activity, data.getResponseMessage());
                        } else if (data.getResponseCode().equalsIgnoreCase("305")) {
                            // 305 passes false; every other showDialogWithCallback call in this
                            // method passes true.
                            Utils.showDialogWithCallback(activity, data.getResponseMessage(), false);
                        } else {
                            // Unknown codes show the server message, or the unknown-error text
                            // when it is null.
                            String message = data.getResponseMessage() != null ? data.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, message, true);
                        }
                    } else {
                        // Reached when the body or its response code is null.
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception e) {
                    String message = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, message, true);
                }
                break;
            }
            case 1: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    GetLanguageResponse data = (GetLanguageResponse) response.body();
                    if (data != null && data.getResponseCode() != null) {
                        // Unlike branch 0, 305 gets no special case here and falls to the
                        // unknown-code dialog with true.
                        if (data.getResponseCode().equalsIgnoreCase("200")) {
                            // Both lists are replaced rather than appended to, so reloading never
                            // duplicates questions or options. A null question or option list
                            // makes addAll throw, which sends control to the catch with the lists
                            // already reset.
                            activity.questionItems = new ArrayList<>();
                            activity.optionItems = new ArrayList<>();
                            activity.questionItems.addAll(data.getLanguagesList());
                            activity.optionItems.addAll(data.getOptionList());
                            // Any question whose isDisabled is not N, ignoring case, hides
                            // submitButton, and nothing here shows it again; one such item among
                            // five keeps it hidden. A null flag throws into the catch.
                            for (int i = 0; i < activity.questionItems.size(); i++) {
                                if (!activity.questionItems.get(i).getIsDisabled().equalsIgnoreCase("N")) {
                                    activity.submitButton.setVisibility(View.GONE);
                                }
                            }
                            // The whole response is serialized back to JSON with Gson and passed,
                            // with the activity, to InfraFormContent, which becomes composeView's
                            // content.
                            activity.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(new Gson().toJson(data), activity)));
                        } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, data.getResponseMessage());
                        } else if (data.getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(activity, data.getResponseMessage());
                        } else {
                            String message = data.getResponseMessage() != null ? data.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, message, true);
                        }
                    } else {
                        Utils.showDialogWithCallback(activity,
                                activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception e) {
                    Utils.showDialogWithCallback(activity,
                            activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                break;
            }
            // Same handling as branch 0, except that the success alert's yes button gets
            // ActionClickListener code 3.
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    CommonResponse data = (CommonResponse) response.body();
                    if (data != null && data.getResponseCode() != null) {
                        if (data.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            Dialog dialog = TypedHolder.showCustomAlert(activity, data.getResponseMessage());
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button yes = dialog.findViewById(R.id.yes);
                            Button no = dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new ActionClickListener(3, this, dialog));
                        } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, data.getResponseMessage());
                        } else if (data.getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(activity, data.getResponseMessage());
                        } else if (data.getResponseCode().equalsIgnoreCase("305")) {
                            // 305 again passes false, while the remaining calls pass true.
                            Utils.showDialogWithCallback(activity, data.getResponseMessage(), false);
                        } else {
                            String message = data.getResponseMessage() != null ? data.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, message, true);
                        }
                    } else {
                        // Reached when the body or its response code is null.
                        Utils.showDialogWithCallback(activity,
                                activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception e) {
                    Utils.showDialogWithCallback(activity,
                            activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // All three branches are identical: dismiss the progress dialog, choose a message by
        // throwable type and show it with true.
        switch (switching_field) {
            case 0: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String errorMessage;
                // The timeout test must precede the IOException test because
                // SocketTimeoutException is a subclass of IOException.
                if (t instanceof SocketTimeoutException) {
                    //Timeout
                    errorMessage = activity.getResources().getString(R.string.connection_time_out);
                    activity.getString(R.string.app_name);
                } else if (t instanceof IOException) {
                    //No internet Connection
                    errorMessage = activity.getResources().getString(R.string.please_connect_to_internet);
                    activity.getString(R.string.app_name);
                } else {
                    //Unknown error
                    errorMessage = activity.getResources().getString(R.string.please_wait_for_some_time);
                    activity.getString(R.string.app_name);
                }
                Utils.showDialogWithCallback(activity, errorMessage, true);
                break;
            }
            case 1: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String errorMessage;
                // Same timeout-before-IOException ordering as branch 0.
                if (t instanceof SocketTimeoutException) {
                    //Timeout
                    errorMessage = activity.getResources().getString(R.string.connection_time_out);
                    activity.getString(R.string.app_name);
                } else if (t instanceof IOException) {
                    //No internet Connection
                    errorMessage = activity.getResources().getString(R.string.please_connect_to_internet);
                    activity.getString(R.string.app_name);
                } else {
                    //Unknown error
                    errorMessage = activity.getResources().getString(R.string.please_wait_for_some_time);
                    activity.getString(R.string.app_name);
                }
                Utils.showDialogWithCallback(activity, errorMessage, true);
                break;
            }
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String errorMessage;
                // Same ordering again for the default request.
                if (t instanceof SocketTimeoutException) {
                    //Timeout
                    errorMessage = activity.getResources().getString(R.string.connection_time_out);
                    activity.getString(R.string.app_name);
                } else if (t instanceof IOException) {
                    //No internet Connection
                    errorMessage = activity.getResources().getString(R.string.please_connect_to_internet);
                    activity.getString(R.string.app_name);
                } else {
                    //Unknown error
                    errorMessage = activity.getResources().getString(R.string.please_wait_for_some_time);
                    activity.getString(R.string.app_name);
                }
                Utils.showDialogWithCallback(activity, errorMessage, true);
                break;
        }
    }
}
