/*
 * Receives the Retrofit reply of BasicDetailsActivity's two requests, and requestType tells which
 * one. It reads a response code and message from the typed body and acts on the code. A load
 * success fills the screen's lists and sets its Compose content, and every other outcome ends in a
 * dialog. The progress dialog is closed first on both the response and the failure path.
 */
package app.callbacks2;

import android.app.Dialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.InfraFormContent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The replies of the career module form screen: requestType 0 is the form load (its language and
 * option lists kept on the screen, the form drawn from the whole reply), 1 the submission (on
 * "200" the server's message, then the screen closes). "205" dismisses with the message, "302"
 * offers a retry.
 */
public final class ActivityResponseCallback implements Callback {
    /**
     * The value 0 means the body is a CommonDynamicQuestionsResponse, and any other value means it
     * is a CommonResponse.
     */
    public final int requestType;
    public final BasicDetailsActivity activity;

    public ActivityResponseCallback(BasicDetailsActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The progress dialog is closed before the body is read, so it goes away even when parsing
        // throws.
        dismissProgress();
        try {
            Object body = response.body();
            // Exactly one of form and reply is non-null for a non-null body. A body of the other
            // type throws ClassCastException here, which the catch below turns into the try-again
            // dialog.
            CommonDynamicQuestionsResponse form = requestType == 0 ? (CommonDynamicQuestionsResponse) body : null;
            CommonResponse reply = requestType == 0 ? null : (CommonResponse) body;
            // A null body leaves both code and message null, so it skips every code branch and
            // reaches the unknown-error dialog.
            String code = body == null ? null : form != null ? form.getResponseCode() : reply.getResponseCode();
            String message = body == null ? null : form != null ? form.getResponseMessage() : reply.getResponseMessage();
            if ("200".equalsIgnoreCase(code)) {
                if (form != null) {
                    // New lists replace the old ones, so loading again does not append a second
                    // copy of the languages and options.
                    activity.formItems = new ArrayList<>();
                    activity.choiceItems = new ArrayList<>();
                    if (form.getLanguagesList() != null) activity.formItems.addAll(form.getLanguagesList());
                    if (form.getOptionList() != null) activity.choiceItems.addAll(form.getOptionList());
                    // The whole reply is serialised back to JSON and handed, with the activity, to
                    // InfraFormContent, which draws the form.
                    activity.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(new Gson().toJson(form), activity)));
                } else {
                    Utils.showDialogWithCallback(activity, message, true);
                }
            } else if ("205".equalsIgnoreCase(code)) {
                Utils.showDialogDismiss(activity, message);
            } else if ("302".equalsIgnoreCase(code)) {
                Utils.showDialogRetry(activity, message);
            } else if (message != null) {
                // The final flag is requestType == 0: true for a failed form load and false for a
                // failed submission.
                Utils.showDialogWithCallback(activity, message, requestType == 0);
            } else {
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), requestType == 0);
            }
        } catch (Exception e) {
            // This catches any exception in the parsing or in the dialog and list handling above.
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), requestType == 0);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        dismissProgress();
        int message;
        // SocketTimeoutException is itself an IOException, so it must be tested first or a timeout
        // would show the no-internet message.
        if (th instanceof SocketTimeoutException) {
            message = R.string.connection_time_out;
        } else if (th instanceof IOException) {
            message = R.string.please_connect_to_internet;
        } else {
            message = R.string.please_wait_for_some_time;
        }
        Utils.showDialogWithCallback(activity, activity.getResources().getString(message), requestType == 0);
    }

    /**
     * Dismisses only a dialog that exists and is showing, and only while the activity is not
     * finishing.
     */
    private void dismissProgress() {
        Dialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
