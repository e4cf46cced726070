/*
 * Receives the network results for the school transfer willingness questions of one activity. Type
 * 0 handles fetching the questions and any other type handles submitting the answers. Both paths
 * close the activity's progress dialog and then show a dialog chosen by the outcome. Transport
 * failures map to a timeout, no-connection or wait message, and responses are routed by the text
 * of their response code. A successful fetch renders the questions by handing the response, turned
 * back into JSON, to a Compose form in the activity's my_composable view.
 */
package app.attendance.ui2;

import android.app.Dialog;

import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.school_tranfer.GetDynamicQuestionsForSchoolWillingnessResponse;
import com.ap.schoolattendance.beans.school_tranfer.SubmitDynamicQuestionsBasedOnSchoolIdResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.tismodules.SchoolTransferDynamicQuestionActivity;
import com.google.gson.Gson;

import app.ui.InfraFormContent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.text.StringsKt;

public final class SchoolTransferQuestionsCallback implements Callback {

    // 0: fetching the questions, otherwise: submitting the answers
    public final int type;
    public final SchoolTransferDynamicQuestionActivity activity;

    public SchoolTransferQuestionsCallback(SchoolTransferDynamicQuestionActivity schoolTransferDynamicQuestionActivity, int type) {
        this.type = type;
        this.activity = schoolTransferDynamicQuestionActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int messageId;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Dialog dialog = this.activity.progressDialog;
                // Dismisses the dialog only if it exists, is on screen and its activity is not
                // finishing. A failure that arrives while the activity closes therefore skips the
                // dismiss.
                if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                    Dialog shownDialog = this.activity.progressDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it must be tested first.
                // With the order reversed, a timeout would show the no-connection message. Any
                // other throwable gets the wait message.
                if (t instanceof SocketTimeoutException) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.connection_time_out;
                } else if (t instanceof IOException) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.please_connect_to_internet;
                } else {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.please_wait_for_some_time;
                }
                // The fetch path passes true to showDialogWithCallback. The submit path below
                // passes false for the same messages.
                Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(messageId), true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Dialog dialog = this.activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                    Dialog shownDialog = this.activity.progressDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.connection_time_out;
                } else if (t instanceof IOException) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.please_connect_to_internet;
                } else {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.please_wait_for_some_time;
                }
                // Picks the same message as the fetch branch, but passes false as the last
                // argument.
                Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(messageId), false);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The fetch path closes the progress dialog before reading the body, so every
                // outcome below runs with it already gone.
                Dialog dialog = this.activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                    Dialog shownDialog = this.activity.progressDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                }
                try {
                    // A null body, or a body whose response code is null, skips this block and
                    // reaches the unknown-error dialog after it.
                    GetDynamicQuestionsForSchoolWillingnessResponse getDynamicQuestionsForSchoolWillingnessResponse = (GetDynamicQuestionsForSchoolWillingnessResponse) response.body();
                    if ((getDynamicQuestionsForSchoolWillingnessResponse != null ? getDynamicQuestionsForSchoolWillingnessResponse.getResponseCode() : null) != null) {
                        // Codes are matched as case-insensitive substrings, tried in the order
                        // 200, 201, 205, 302, and the first match wins. For example, a code of
                        // "2001" contains "200" and is treated as success.
                        if (StringsKt.contains(getDynamicQuestionsForSchoolWillingnessResponse.getResponseCode(), "200", true)) {
                            // Logs the whole response as JSON to standard output before rendering.
                            String updateJson = "UpdateJson : " + new Gson().toJson(getDynamicQuestionsForSchoolWillingnessResponse);
                            System.out.println(updateJson);
                            // Looks up the Compose host in the activity's layout. If it is
                            // missing, the null check throws and the catch below shows the generic
                            // try-again dialog.
                            ComposeView composeView = (ComposeView) this.activity.findViewById(R.id.my_composable);
                            Intrinsics.checkNotNull(composeView);
                            // The form takes the response as a JSON string, so the parsed body is
                            // serialized again here instead of being passed as an object.
                            String json = new Gson().toJson(getDynamicQuestionsForSchoolWillingnessResponse);
                            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                            // Replaces whatever the ComposeView showed with an InfraFormContent
                            // built from that JSON and the activity. It then returns without
                            // showing any dialog.
                            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(json, this.activity)));
                            return;
                        }
                        // A 201 code ends the fetch silently: the progress dialog is already
                        // closed and nothing else appears.
                        if (StringsKt.contains(getDynamicQuestionsForSchoolWillingnessResponse.getResponseCode(), "201", true)) {
                            return;
                        }
                        if (StringsKt.contains(getDynamicQuestionsForSchoolWillingnessResponse.getResponseCode(), "205", true)) {
                            // Code 205 shows the server's message through showDialogDismiss and
                            // 302 through showDialogRetry. Every other code uses
                            // showDialogWithCallback with true.
                            Utils.showDialogDismiss(this.activity, getDynamicQuestionsForSchoolWillingnessResponse.getResponseMessage());
                            return;
                        } else if (StringsKt.contains(getDynamicQuestionsForSchoolWillingnessResponse.getResponseCode(), "302", true)) {
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(this.activity, getDynamicQuestionsForSchoolWillingnessResponse.getResponseMessage());
                            return;
                        } else {
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, getDynamicQuestionsForSchoolWillingnessResponse.getResponseMessage(), true);
                            return;
                        }
                    }
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            }
            // Unlike the fetch path, the submit path does not close the progress dialog up front.
            // Each branch below closes it just before showing its own result.
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    SubmitDynamicQuestionsBasedOnSchoolIdResponse submitDynamicQuestionsBasedOnSchoolIdResponse = (SubmitDynamicQuestionsBasedOnSchoolIdResponse) response.body();
                    // Each branch checks the code for null itself. A body with a null code
                    // therefore reaches the final else and shows its message, or the unknown-error
                    // text.
                    if (submitDynamicQuestionsBasedOnSchoolIdResponse != null) {
                        // As in the fetch path, codes are case-insensitive substrings tested in
                        // the order 200, 205, 302. A success shows the server's message with true,
                        // while the final fallback passes false.
                        if (submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseCode() != null && StringsKt.contains(submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseCode(), "200", true)) {
                            Dialog dialog = this.activity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                                Dialog shownDialog = this.activity.progressDialog;
                                Intrinsics.checkNotNull(shownDialog);
                                shownDialog.dismiss();
                            }
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseMessage(), true);
                        } else if (submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseCode() != null && StringsKt.contains(submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseCode(), "205", true)) {
                            Dialog dialog = this.activity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                                Dialog shownDialog = this.activity.progressDialog;
                                Intrinsics.checkNotNull(shownDialog);
                                shownDialog.dismiss();
                            }
                            Utils.showDialogDismiss(this.activity, submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseMessage());
                        } else if (submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseCode() != null && StringsKt.contains(submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseCode(), "302", true)) {
                            Dialog dialog = this.activity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                                Dialog shownDialog = this.activity.progressDialog;
                                Intrinsics.checkNotNull(shownDialog);
                                shownDialog.dismiss();
                            }
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(this.activity, submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseMessage());
                        } else {
                            Dialog dialog = this.activity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                                Dialog shownDialog = this.activity.progressDialog;
                                Intrinsics.checkNotNull(shownDialog);
                                shownDialog.dismiss();
                            }
                            String responseMessage;
                            // Uses the unknown-error string when the server sent no message. For
                            // example, code "500" with a null message shows that string.
                            if (submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseMessage() != null) {
                                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = submitDynamicQuestionsBasedOnSchoolIdResponse.getResponseMessage();
                            } else {
                                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = this.activity.getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(this.activity, responseMessage, false);
                        }
                    } else {
                        // A null body only closes the progress dialog, so the user sees no result
                        // dialog in that case.
                        Dialog dialog = this.activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                            Dialog shownDialog = this.activity.progressDialog;
                            Intrinsics.checkNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Catches exceptions from the cast or from a dialog helper. The progress
                    // dialog is closed and the generic try-again message is shown with false.
                    Dialog dialog = this.activity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                        Dialog shownDialog = this.activity.progressDialog;
                        Intrinsics.checkNotNull(shownDialog);
                        shownDialog.dismiss();
                    }
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            }
        }
    }
}
