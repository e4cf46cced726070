/*
 * Handles the result of a Retrofit call for dynamic questions on an AtalActivity, working through
 * that activity's progress dialog, submit button and compose view. A failure or a response first
 * closes the progress dialog, then leads to either a rebuilt Compose form or a message dialog.
 * Only a 200 response with a non-empty languages list shows the submit button and renders the
 * form, passing the whole response body as JSON to InfraFormContent; every other outcome ends in a
 * dialog, and several also hide the button.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra;

import app.listeners.DialogClickListener2;
import app.ui.InfraFormContent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DynamicQuestionsCallback implements Callback {

    public final AtalActivity activity;

    public DynamicQuestionsCallback(AtalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Submit is hidden first, because no new form is shown after a failed call.
        activity.submitButton.setVisibility(View.GONE);
        // The dialog is dismissed only while it is showing and the activity is not finishing, so
        // no window that is being torn down is touched.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        // SocketTimeoutException is itself an IOException, so it must be tested first to get the
        // timeout message rather than the no-connection one.
        if (t instanceof SocketTimeoutException) {
            activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.connection_time_out), true);
        } else if (t instanceof IOException) {
            activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), true);
        } else {
            activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_wait_for_some_time), true);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The raw Callback type makes body() an Object. A body of any other type throws
            // ClassCastException and lands in the catch below.
            CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
            // Codes are compared as strings. Putting the literal first lets a null response code
            // fall through to the later branches instead of throwing.
            if (commonDynamicQuestionsResponse != null && "200".equalsIgnoreCase(commonDynamicQuestionsResponse.getResponseCode())) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // A null list and an empty list are both treated as no data and handled in the
                // else branch.
                if (commonDynamicQuestionsResponse.getLanguagesList() != null && commonDynamicQuestionsResponse.getLanguagesList().size() != 0) {
                    activity.submitButton.setVisibility(View.VISIBLE);
                    activity.compose_view.invalidate();
                    DynamicFormForInfra.Companion.clearData();
                    // composed anew, so that the month's form takes the view model made after clearData (the same questions again
                    // kept the cleared one, and the answers given on it were not sent)
                    activity.compose_view.disposeComposition();
                    // The content lambda serializes response.body() back to JSON with a fresh
                    // Gson, so InfraFormContent receives the payload as a string rather than the
                    // typed object.
                    activity.compose_view.setContent((kotlin.jvm.functions.Function2)
                            ComposableLambdaKt.composableLambdaInstance(
                                    325864837, true,
                                    new InfraFormContent(new Gson()
                                            .toJson(response.body()), activity)));
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.submitButton.setVisibility(View.GONE);
                    // The dialog cannot be cancelled, so the user must press Ok, whose
                    // DialogClickListener2 is given this callback and action 2.
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(R.string.app_name)
                            .setMessage("No baseline data available for this student")
                            .setPositiveButton("Ok", new DialogClickListener2(this, 2)).show();
                }
            } else if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // Each special code uses a different Utils helper: 205 uses showDialogDismiss, 209
                // uses showDialogWithCallback and 302 uses showInfoDialog. Changing how a code is
                // handled means choosing the helper, not just the message.
                Utils.showDialogDismiss(activity, commonDynamicQuestionsResponse.getResponseMessage());
            } else if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("209")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, commonDynamicQuestionsResponse.getResponseMessage(), true);
            } else if (commonDynamicQuestionsResponse != null && commonDynamicQuestionsResponse.getResponseCode() != null && commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(R.string.app_name);
                Utils.showInfoDialog(activity, commonDynamicQuestionsResponse.getResponseMessage());
            } else {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.submitButton.setVisibility(View.GONE);
                // Falls back to a generic message when there is no body, code or message. For
                // example, a non-2xx reply gives Retrofit a null body and takes this path.
                if (commonDynamicQuestionsResponse == null || commonDynamicQuestionsResponse.getResponseCode() == null || commonDynamicQuestionsResponse.getResponseMessage() == null) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                }
                activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, commonDynamicQuestionsResponse.getResponseMessage(), true);
            }
        } catch (Exception e) {
            // Any exception ends in a retry message with the submit button hidden, including a
            // ClassCastException from the body or one thrown while setting up the form.
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            activity.submitButton.setVisibility(View.GONE);
            activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }
}
