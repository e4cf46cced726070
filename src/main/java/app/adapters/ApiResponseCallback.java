/*
 * Handles the Retrofit result of two different requests in one class, choosing the branch from
 * callbackType, which each constructor sets. For the OTP request it dismisses the adapter's
 * progress dialog, then either shows the OTP entry layout and starts a countdown, or shows a
 * dialog chosen by the response code. For the bank details request it dismisses the activity's
 * progress dialog if it is still showing, then launches the dynamic form with the returned
 * questions or shows a message. In both modes a failure maps the exception type to a string
 * resource shown in a dialog.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.bankDetails.BankDetailsActivity;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import app.ui.DynamicFormLauncher;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

/**
 * Implements the raw Callback, so each body is cast to the bean type of its mode; pairing a mode
 * with the wrong request fails with a ClassCastException.
 */
public final class ApiResponseCallback implements Callback {

    // 0: OTP request of the adapter, 1: bank details questions of the activity
    public final int callbackType;
    /**
     * Typed as KeyEvent.Callback because both View and Activity implement it: mode 0 holds the
     * LinearLayout shown on success, and mode 1 holds the BankDetailsActivity.
     */
    public final KeyEvent.Callback host;
    /**
     * In mode 0 this is the TextView from the first constructor; in mode 1 it is the string passed
     * to the form launcher as its second argument.
     */
    public final Object firstExtra;
    /**
     * In mode 0 this is the LeaveApprovalAdapter whose context and progress dialog are used; in
     * mode 1 it is the string passed as the launcher's last argument.
     */
    public final Object secondExtra;

    /**
     * Any type other than 0 takes the bank details path; the constructors only ever set 0 or 1.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        int type = this.callbackType;
        // This default is kept for a plain IOException; the branches below replace it for a
        // timeout or a non-I/O failure.
        int messageRes = R.string.please_connect_to_internet;
        Object owner = this.secondExtra;
        switch (type) {
            case 0:
                LeaveApprovalAdapter adapter = (LeaveApprovalAdapter) owner;
                ((ProgressDialog) adapter.progressDialog).dismiss();
                // SocketTimeoutException extends IOException, so it must be tested first; in the
                // other order a timeout would get the no-internet text.
                if (t instanceof SocketTimeoutException) {
                    adapter.context.getString(R.string.app_name);
                    messageRes = R.string.connection_time_out;
                } else if (t instanceof IOException) {
                    adapter.context.getString(R.string.app_name);
                } else {
                    adapter.context.getString(R.string.app_name);
                    messageRes = R.string.please_wait_for_some_time;
                }
                // The dialog helper takes an Activity, so the adapter's context must be one.
                Utils.showDialogWithCallback((Activity) adapter.context, adapter.context.getString(messageRes), false);
                return;
            default:
                BankDetailsActivity bankDetailsActivity = (BankDetailsActivity) this.host;
                Dialog dialog = bankDetailsActivity.progressDialog;
                // The dialog is left alone if it was never created, is already closed, or belongs
                // to an activity that is finishing.
                if (dialog != null && dialog.isShowing() && !bankDetailsActivity.isFinishing()) {
                    Dialog shownDialog = bankDetailsActivity.progressDialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                if (t instanceof SocketTimeoutException) {
                    bankDetailsActivity.getString(R.string.app_name);
                    messageRes = R.string.connection_time_out;
                } else {
                    bankDetailsActivity.getString(R.string.app_name);
                    // Same mapping as mode 0: a timeout gets its own text, any other IOException
                    // keeps the default, and anything else gets the wait text.
                    if (!(t instanceof IOException)) {
                        messageRes = R.string.please_wait_for_some_time;
                    }
                }
                DialogUtils.showDialog(bankDetailsActivity, bankDetailsActivity.getString(messageRes), true);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Only the code inside the body picks the branch; a reply with no parsed body falls
        // through to the generic error text of its mode.
        int type = this.callbackType;
        KeyEvent.Callback callback = this.host;
        Object owner = this.secondExtra;
        switch (type) {
            case 0:
                LeaveApprovalAdapter adapter = (LeaveApprovalAdapter) owner;
                ((ProgressDialog) adapter.progressDialog).dismiss();
                new ChangePasswordGetOtpResponse();
                ChangePasswordGetOtpResponse responseBean = (ChangePasswordGetOtpResponse) response.body();
                // "200" means the OTP was sent. The layout passed as host is made visible, and a
                // 60000 ms, i.e. 60-second, timer is started and kept on the adapter.
                if (responseBean != null && "200".equalsIgnoreCase(responseBean.getResponseCode())) {
                    ((LinearLayout) callback).setVisibility(View.VISIBLE);
                    adapter.activity = new TimeoutCountDownTimer(this, 60000L, 0).start();
                } else if (response.body() != null && "302".equalsIgnoreCase(((ChangePasswordGetOtpResponse) response.body()).getResponseCode())) {
                    Activity retryActivity = (Activity) adapter.context;
                    adapter.context.getString(R.string.app_name);
                    Utils.showDialogRetry(retryActivity, ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage());
                } else if (responseBean == null || responseBean.getResponseCode() == null || !responseBean.getResponseCode().equalsIgnoreCase("205")) {
                    // The server's message is preferred, and the unknown-error text appears only
                    // when that message is missing.
                    if (response.body() != null && ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage() != null) {
                        Activity messageActivity = (Activity) adapter.context;
                        adapter.context.getString(R.string.app_name);
                        Utils.showDialogWithCallback(messageActivity, ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage(), false);
                        return;
                    }
                    Activity errorActivity = (Activity) adapter.context;
                    adapter.context.getString(R.string.app_name);
                    Utils.showDialogWithCallback(errorActivity, adapter.context.getString(R.string.unknown_error_occurred), false);
                } else {
                    Utils.showDialogDismiss((Activity) adapter.context, responseBean.getResponseMessage());
                }
                return;
            default:
                // Each branch below dismisses the progress dialog, under the same guard as
                // onFailure, before it shows anything.
                CommonDynamicQuestionsResponse commonDynamicQuestionsBean = (CommonDynamicQuestionsResponse) response.body();
                if (commonDynamicQuestionsBean != null) {
                    if (commonDynamicQuestionsBean.getResponseCode() != null && commonDynamicQuestionsBean.getResponseCode().equals("200")) {
                        BankDetailsActivity bankDetailsActivity = (BankDetailsActivity) callback;
                        Dialog dialog = bankDetailsActivity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !bankDetailsActivity.isFinishing()) {
                            Dialog shownDialog = bankDetailsActivity.progressDialog;
                            shownDialog.dismiss();
                        }
                        // On "200" the question list goes to the form launcher along with both
                        // strings from the second constructor; the activity is passed twice.
                        List<Questions> questionsList = commonDynamicQuestionsBean.getGetBankDetailsList();
                        Object formTitle = this.firstExtra;
                        DynamicFormLauncher.launchAssessmentForm(bankDetailsActivity, (String) formTitle, questionsList, bankDetailsActivity, (String) owner);
                        return;
                    } else if ("205".equals(commonDynamicQuestionsBean.getResponseCode())) {
                        BankDetailsActivity bankDetailsActivity = (BankDetailsActivity) callback;
                        Dialog dialog = bankDetailsActivity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !bankDetailsActivity.isFinishing()) {
                            Dialog shownDialog = bankDetailsActivity.progressDialog;
                            shownDialog.dismiss();
                        }
                        DialogUtils.showDismissableDialog(bankDetailsActivity, commonDynamicQuestionsBean.getResponseMessage());
                        return;
                    } else {
                        BankDetailsActivity bankDetailsActivity = (BankDetailsActivity) callback;
                        Dialog dialog = bankDetailsActivity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !bankDetailsActivity.isFinishing()) {
                            Dialog shownDialog = bankDetailsActivity.progressDialog;
                            shownDialog.dismiss();
                        }
                        bankDetailsActivity.getString(R.string.app_name);
                        // Any other or missing code shows the server's message in a plain dialog.
                        DialogUtils.showDialog(bankDetailsActivity, commonDynamicQuestionsBean.getResponseMessage(), false);
                        return;
                    }
                } else {
                    BankDetailsActivity bankDetailsActivity = (BankDetailsActivity) callback;
                    Dialog dialog = bankDetailsActivity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !bankDetailsActivity.isFinishing()) {
                        Dialog shownDialog = bankDetailsActivity.progressDialog;
                        shownDialog.dismiss();
                    }
                    bankDetailsActivity.getString(R.string.app_name);
                    // A null body gets fixed English text instead of a string resource.
                    DialogUtils.showDialog(bankDetailsActivity, "Something went wrong. Please try again", false);
                    return;
                }
        }
    }

    /**
     * Mode 0: stores the adapter in secondExtra and the OTP layout as host.
     */
    public ApiResponseCallback(LeaveApprovalAdapter adapter, LinearLayout layout, TextView msg) {
        callbackType = 0;
        secondExtra = adapter;
        host = layout;
        firstExtra = msg;
    }

    /**
     * Mode 1: keeps both strings for the form launch on success.
     */
    public ApiResponseCallback(BankDetailsActivity bankDetailsActivity, String str, String str2) {
        callbackType = 1;
        this.host = bankDetailsActivity;
        this.firstExtra = str;
        this.secondExtra = str2;
    }
}
