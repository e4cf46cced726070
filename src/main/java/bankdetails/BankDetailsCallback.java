/*
 * Retrofit callback for BankDetailsActivity that serves two requests, chosen by type: type 0
 * expects a CommonDynamicQuestionsResponse and on code "200" renders a Compose form from it, while
 * any other type expects a CommonResponse and reports its message. Every outcome first dismisses
 * the activity's progressDialog when it is showing and the activity is not finishing. After that
 * it either sets the ComposeView content or shows one dialog through DialogUtils. Retrofit reports
 * each call through onResponse or onFailure; onFailure maps the exception class to a string
 * resource, while onResponse branches on the response code strings "200" and "205". The callback
 * reads only two fields of the activity, progressDialog and composeView.
 */
package bankdetails;

import android.app.Dialog;

import androidx.compose.ui.platform.ComposeView;

import app.ui.InfraFormContent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.bankDetails.BankDetailsActivity;
import com.google.gson.Gson;


import java.io.IOException;
import java.net.SocketTimeoutException;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BankDetailsCallback implements Callback {

    // 0 handles the dynamic questions response, anything else the submit response
    public final int type;
    /**
     * Screen this callback reports to; a null progressDialog is tolerated everywhere, but
     * composeView must already be set when a "200" questions response arrives.
     */
    public final BankDetailsActivity activity;

    public BankDetailsCallback(BankDetailsActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both branches of onFailure do the same work, so the message a user sees does not depend
        // on which of the two requests failed.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Dialog dialog = activity.progressDialog;
                // Dismisses only a dialog that exists and is showing, and only while the activity
                // is not finishing; a null progressDialog simply skips this step.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    Dialog progressDialog = activity.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
                // The timeout test must run before the IOException test because
                // SocketTimeoutException is a subclass of IOException; swapped, timeouts would
                // show the no-internet text. Trace: a SocketTimeoutException gives
                // connection_time_out, an UnknownHostException keeps please_connect_to_internet,
                // and an IllegalStateException gives please_wait_for_some_time.
                boolean timedOut = t instanceof SocketTimeoutException;
                int error_msg = R.string.please_connect_to_internet;
                if (timedOut) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    error_msg = R.string.connection_time_out;
                } else {
                    boolean isIoError = t instanceof IOException;
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    if (!isIoError) {
                        error_msg = R.string.please_wait_for_some_time;
                    }
                }
                // The resource id is turned into text only after the branch has settled, so one
                // showDialog call with true serves all three cases.
                DialogUtils.showDialog(activity, activity.getString(error_msg), true);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Dialog currentDialog = activity.progressDialog;
                if (currentDialog != null && currentDialog.isShowing() && !activity.isFinishing()) {
                    Dialog progressDialog2 = activity.progressDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                    }
                }
                boolean isTimeout = t instanceof SocketTimeoutException;
                int error_msg2 = R.string.please_connect_to_internet;
                if (isTimeout) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    error_msg2 = R.string.connection_time_out;
                } else {
                    boolean isIoError = t instanceof IOException;
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    if (!isIoError) {
                        error_msg2 = R.string.please_wait_for_some_time;
                    }
                }
                DialogUtils.showDialog(activity, activity.getString(error_msg2), true);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Retrofit's body() is null for a non-2xx HTTP status or an empty body; that case
                // skips every code check and ends in the fixed message further down.
                CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
                if (commonDynamicQuestionsResponse != null) {
                    // areEqual is null-safe, so a null response code fails both the "200" and
                    // "205" tests and takes the last branch, which shows the server's
                    // responseMessage with false.
                    if (commonDynamicQuestionsResponse.getResponseCode() != null && Intrinsics.areEqual(commonDynamicQuestionsResponse.getResponseCode(), "200")) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            Dialog progressDialog = activity.progressDialog;
                            Intrinsics.checkNotNull(progressDialog);
                            progressDialog.dismiss();
                        }
                        // When composeView is null the call throws
                        // UninitializedPropertyAccessException, and by then the progress dialog
                        // has already been dismissed.
                        ComposeView composeView = activity.composeView;
                        if (composeView != null) {
                            // The whole response object is serialised back to a JSON string and
                            // handed, together with the activity, to InfraFormContent, which
                            // becomes the ComposeView's content and replaces whatever it held
                            // before.
                            String json = new Gson().toJson(commonDynamicQuestionsResponse);
                            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(json, activity)));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("composeView");
                        throw null;
                    } else if (Intrinsics.areEqual(commonDynamicQuestionsResponse.getResponseCode(), "205")) {
                        Dialog dialog2 = activity.progressDialog;
                        if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
                            Dialog progressDialog2 = activity.progressDialog;
                            Intrinsics.checkNotNull(progressDialog2);
                            progressDialog2.dismiss();
                        }
                        DialogUtils.showDismissableDialog(activity, commonDynamicQuestionsResponse.getResponseMessage());
                        return;
                    } else {
                        Dialog dialog3 = activity.progressDialog;
                        if (dialog3 != null && dialog3.isShowing() && !activity.isFinishing()) {
                            Dialog progressDialog3 = activity.progressDialog;
                            Intrinsics.checkNotNull(progressDialog3);
                            progressDialog3.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String responseMessage = commonDynamicQuestionsResponse.getResponseMessage();
                        BankDetailsActivity bankDetailsActivity = activity;
                        DialogUtils.showDialog(bankDetailsActivity, responseMessage, false);
                        return;
                    }
                }
                Dialog dialog4 = activity.progressDialog;
                if (dialog4 != null && dialog4.isShowing() && !activity.isFinishing()) {
                    Dialog progressDialog4 = activity.progressDialog;
                    Intrinsics.checkNotNull(progressDialog4);
                    progressDialog4.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                // Null body in the questions branch: the user sees this fixed English text, not a
                // string resource.
                String message = "Something went wrong. Please try again";
                BankDetailsActivity bankDetailsActivity2 = activity;
                DialogUtils.showDialog(bankDetailsActivity2, message, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The submit branch mirrors the questions branch but reads a CommonResponse, and
                // on "200" it shows the server message rather than building a form.
                CommonResponse commonResponse = (CommonResponse) response.body();
                if (commonResponse != null) {
                    if (Intrinsics.areEqual(commonResponse.getResponseCode(), "200")) {
                        Dialog dialog5 = activity.progressDialog;
                        if (dialog5 != null && dialog5.isShowing() && !activity.isFinishing()) {
                            Dialog progressDialog5 = activity.progressDialog;
                            if (progressDialog5 != null) {
                                progressDialog5.dismiss();
                            }
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String responseMessage2 = commonResponse.getResponseMessage();
                        BankDetailsActivity bankDetailsActivity3 = activity;
                        // Success passes true, the same flag the failure dialogs in onFailure use,
                        // while the server-error and null-body dialogs below pass false.
                        DialogUtils.showDialog(bankDetailsActivity3, responseMessage2, true);
                        return;
                    } else if (Intrinsics.areEqual(commonResponse.getResponseCode(), "205")) {
                        Dialog dialog6 = activity.progressDialog;
                        if (dialog6 != null && dialog6.isShowing() && !activity.isFinishing()) {
                            Dialog progressDialog6 = activity.progressDialog;
                            Intrinsics.checkNotNull(progressDialog6);
                            progressDialog6.dismiss();
                        }
                        DialogUtils.showDismissableDialog(activity, commonResponse.getResponseMessage());
                        return;
                    } else {
                        Dialog dialog7 = activity.progressDialog;
                        if (dialog7 != null && dialog7.isShowing() && !activity.isFinishing()) {
                            Dialog progressDialog7 = activity.progressDialog;
                            if (progressDialog7 != null) {
                                progressDialog7.dismiss();
                            }
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String responseMessage3 = commonResponse.getResponseMessage();
                        BankDetailsActivity bankDetailsActivity4 = activity;
                        DialogUtils.showDialog(bankDetailsActivity4, responseMessage3, false);
                        return;
                    }
                }
                // Unlike the questions branch, a null body here shows the unknown_error_occurred
                // string resource rather than fixed text.
                Dialog dialog8 = activity.progressDialog;
                if (dialog8 != null && dialog8.isShowing() && !activity.isFinishing()) {
                    Dialog progressDialog8 = activity.progressDialog;
                    if (progressDialog8 != null) {
                        progressDialog8.dismiss();
                    }
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                String errorMessage = activity.getString(R.string.unknown_error_occurred);
                BankDetailsActivity bankDetailsActivity5 = activity;
                String shownMessage = errorMessage;
                DialogUtils.showDialog(bankDetailsActivity5, shownMessage, false);
        }
    }
}
