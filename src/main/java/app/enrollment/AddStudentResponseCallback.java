/*
 * Receives the Retrofit results for the add-student screen's requests, with the constructor's type
 * fixing how the untyped body is read: type 0 as CommonDynamicQuestionsResponse, type 1 as
 * ChangePasswordGetOtpResponse and any other type as CommonResponse. Each path dismisses the
 * activity's progress dialog if it is showing and reports through Utils dialogs, chosen by
 * response code. Code 200 is success, 205 goes to showDialogDismiss and 302 to showDialogRetry.
 * Other codes show the server message or a generic unknown-error text. On success, type 0 renders
 * the returned questions in the activity's ComposeView and type 1 reveals the OTP views and starts
 * a timer. For other types, every non-success outcome calls resetOtpViews.
 */
package app.enrollment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpResponse;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.yoga.AddStudentActivity;
import com.google.gson.Gson;

import app.adapters.TimeoutCountDownTimer;
import app.callbacks.DialogClickListener2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.dialogs.TypedHolder;
import app.ui.InfraFormContent;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddStudentResponseCallback implements Callback {
    /**
     * Must match the request this callback was enqueued for, because onResponse casts the raw body
     * to the class that belongs to this value.
     */
    public final int type;
    public final AddStudentActivity activity;

    public AddStudentResponseCallback(AddStudentActivity addApartFamilyActivityNew, int i) {
        this.type = i;
        this.activity = addApartFamilyActivityNew;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int messageId;
        int messageRes;
        // All three branches pick the message the same way. They differ in how the dialog is
        // dismissed, in the flag passed to showDialogWithCallback and, for other types, in
        // resetting the OTP views first.
        int type = this.type;
        AddStudentActivity addStudentActivity = this.activity;
        switch (type) {
            case 0:
                Dialog dialog = addStudentActivity.progressDialog;
                // Dismisses only when the dialog exists, is showing and the activity is not
                // finishing; the same guard recurs throughout this class.
                if (dialog != null && dialog.isShowing() && !addStudentActivity.isFinishing()) {
                    addStudentActivity.progressDialog.dismiss();
                }
                // SocketTimeoutException is tested before IOException because it is itself an
                // IOException. In the reverse order, every timeout would show the
                // connect-to-internet text instead of the time-out text.
                if (th instanceof SocketTimeoutException) {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageRes = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageRes = R.string.please_connect_to_internet;
                } else {
                    // Any throwable that is not an IOException, for example a RuntimeException,
                    // gets the please-wait text.
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageRes = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(addStudentActivity, addStudentActivity.getResources().getString(messageRes), true);
                return;
            case 1:
                // Unlike the other branches, this one dismisses without the guard;
                // AddStudentClickHandler type 2 shows this dialog just before enqueuing the call.
                addStudentActivity.progressDialog.dismiss();
                if (th instanceof SocketTimeoutException) {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.please_connect_to_internet;
                } else {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(addStudentActivity, addStudentActivity.getString(messageId), false);
                return;
            default:
                int defaultFlag = AddStudentActivity.DEFAULT_FLAG;
                // Resets the OTP views before reporting, the same as every non-success response
                // for this type.
                addStudentActivity.resetOtpViews();
                Dialog dialog2 = addStudentActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !addStudentActivity.isFinishing()) {
                    addStudentActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageRes = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageRes = R.string.please_connect_to_internet;
                } else {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageRes = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(addStudentActivity, addStudentActivity.getResources().getString(messageRes), false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String message;
        ActionClickListener actionClickListener;
        int type = this.type;
        AddStudentActivity addStudentActivity = this.activity;
        switch (type) {
            case 0:
                try {
                    // Code 200 skips the whole nested block and reaches the form rendering below.
                    // Any other code is sorted inside it in the order 205, 209, 302, then the
                    // rest. A null body, or a body with a null code, throws here or on the next
                    // check and ends in the catch, which shows the something-went-wrong text.
                    if (response.body() == null || !((CommonDynamicQuestionsResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        // A 205 code skips everything in this block and falls through to
                        // showDialogDismiss after it.
                        if (((CommonDynamicQuestionsResponse) response.body()).getResponseCode() == null || !((CommonDynamicQuestionsResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                            if (((CommonDynamicQuestionsResponse) response.body()).getResponseCode() != null && ((CommonDynamicQuestionsResponse) response.body()).getResponseCode().equalsIgnoreCase("209")) {
                                Dialog dialog = addStudentActivity.progressDialog;
                                if (dialog != null && dialog.isShowing() && !addStudentActivity.isFinishing()) {
                                    addStudentActivity.progressDialog.dismiss();
                                }
                                addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                // Code 209 shows the server's own message with the same true flag
                                // used by the other type 0 error dialogs.
                                Utils.showDialogWithCallback(addStudentActivity, ((CommonDynamicQuestionsResponse) response.body()).getResponseMessage(), true);
                                return;
                            }
                            // Every code other than 205, 209 and 302 lands in this branch. For
                            // example, code 500 with message X shows X, and a null message shows
                            // unknown_error_occurred instead.
                            if (((CommonDynamicQuestionsResponse) response.body()).getResponseCode() == null || !((CommonDynamicQuestionsResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                                Dialog dialog2 = addStudentActivity.progressDialog;
                                if (dialog2 != null && dialog2.isShowing() && !addStudentActivity.isFinishing()) {
                                    addStudentActivity.progressDialog.dismiss();
                                }
                                if (((CommonDynamicQuestionsResponse) response.body()).getResponseCode() == null || ((CommonDynamicQuestionsResponse) response.body()).getResponseMessage() == null) {
                                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                    message = addStudentActivity.getResources().getString(R.string.unknown_error_occurred);
                                } else {
                                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                    message = ((CommonDynamicQuestionsResponse) response.body()).getResponseMessage();
                                }
                                Utils.showDialogWithCallback(addStudentActivity, message, true);
                            } else {
                                Dialog dialog3 = addStudentActivity.progressDialog;
                                if (dialog3 != null && dialog3.isShowing() && !addStudentActivity.isFinishing()) {
                                    addStudentActivity.progressDialog.dismiss();
                                }
                                addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                // Code 302 uses the retry dialog rather than a plain message
                                // dialog, passing the server's message.
                                Utils.showDialogRetry(addStudentActivity, ((CommonDynamicQuestionsResponse) response.body()).getResponseMessage());
                            }
                            return;
                        }
                        Dialog dialog4 = addStudentActivity.progressDialog;
                        if (dialog4 != null && dialog4.isShowing() && !addStudentActivity.isFinishing()) {
                            addStudentActivity.progressDialog.dismiss();
                        }
                        // Code 205 hands the server message to Utils.showDialogDismiss, without
                        // the flag used by the other dialogs.
                        Utils.showDialogDismiss(addStudentActivity, ((CommonDynamicQuestionsResponse) response.body()).getResponseMessage());
                        return;
                    }
                    Dialog dialog5 = addStudentActivity.progressDialog;
                    if (dialog5 != null && dialog5.isShowing() && !addStudentActivity.isFinishing()) {
                        addStudentActivity.progressDialog.dismiss();
                    }
                    // A null or empty getLanguagesList() result skips rendering and shows the
                    // no-baseline alert instead.
                    if (((CommonDynamicQuestionsResponse) response.body()).getLanguagesList() != null && ((CommonDynamicQuestionsResponse) response.body()).getLanguagesList().size() != 0) {
                        // Renders the returned questions as a Compose form
                        addStudentActivity.composeView.invalidate();
                        ComposeView composeView = addStudentActivity.composeView;
                        // The whole response body is serialised back to JSON with Gson, so
                        // InfraFormContent receives it as one string together with the activity.
                        String jsonString = new Gson().toJson(response.body());
                        Intrinsics.checkNotNull(composeView, "composeView");
                        Intrinsics.checkNotNull(jsonString, "jsonString");
                        InfraFormContent infraFormContent = new InfraFormContent(jsonString, addStudentActivity);
                        // setContent replaces whatever the ComposeView showed before, so a
                        // repeated 200 response redraws the form from the new JSON.
                        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, infraFormContent));
                    } else {
                        Dialog dialog6 = addStudentActivity.progressDialog;
                        if (dialog6 != null && dialog6.isShowing() && !addStudentActivity.isFinishing()) {
                            addStudentActivity.progressDialog.dismiss();
                        }
                        // The alert is not cancelable, so it can only be closed through its Ok
                        // button.
                        new AlertDialog.Builder(addStudentActivity).setCancelable(false).setTitle(com.ap.schoolattendance.R.string.app_name).setMessage("No baseline data available for this student").setPositiveButton("Ok", new DialogClickListener2(this, 18)).show();
                    }
                } catch (Exception e) {
                    // Any exception in this branch, including those from a null body or null code
                    // above, ends here with the progress dialog closed and the generic try-again
                    // text.
                    Dialog dialog7 = addStudentActivity.progressDialog;
                    if (dialog7 != null && dialog7.isShowing() && !addStudentActivity.isFinishing()) {
                        addStudentActivity.progressDialog.dismiss();
                    }
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(addStudentActivity, addStudentActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                return;
            case 1:
                // Dismissed without the guard and before any code is inspected, as in onFailure
                // for this type.
                addStudentActivity.progressDialog.dismiss();
                new ChangePasswordGetOtpResponse();
                // Only an exact 200, compared without case, counts as success. A null body fails
                // this test and the 302 test, then falls into the generic branch below.
                if (response.body() != null && "200".equalsIgnoreCase(((ChangePasswordGetOtpResponse) response.body()).getResponseCode())) {
                    // Shows the OTP views and starts the resend countdown
                    addStudentActivity.otpLayout.setVisibility(View.VISIBLE);
                    addStudentActivity.submitButton.setVisibility(View.VISIBLE);
                    // The value returned by start() is kept in the activity's countDownTimer
                    // field; the timer receives this callback.
                    this.activity.countDownTimer = new TimeoutCountDownTimer(this, 60000L, 5).start();
                } else if (response.body() != null && "302".equalsIgnoreCase(((ChangePasswordGetOtpResponse) response.body()).getResponseCode())) {
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(addStudentActivity, ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage());
                } else if (response.body() == null || ((ChangePasswordGetOtpResponse) response.body()).getResponseCode() == null || !(((ChangePasswordGetOtpResponse) response.body()).getResponseCode().equalsIgnoreCase("205"))) {
                    String responseMessage = response.body() != null ? ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage() : null;
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(addStudentActivity, responseMessage != null ? ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage() : addStudentActivity.getString(R.string.unknown_error_occurred), false);
                } else {
                    // Only code 205 reaches this branch.
                    Utils.showDialogDismiss(addStudentActivity, ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage());
                }
                return;
            default:
                // For these types the dialog is closed before the body is read, so no branch below
                // needs to dismiss it.
                Dialog dialog8 = addStudentActivity.progressDialog;
                if (dialog8 != null && dialog8.isShowing() && !addStudentActivity.isFinishing()) {
                    addStudentActivity.progressDialog.dismiss();
                }
                try {
                    // A missing body or code is handled before any string comparison, so the
                    // checks below can safely call equalsIgnoreCase on a non-null code.
                    if (response.body() == null || ((CommonResponse) response.body()).getResponseCode() == null) {
                        addStudentActivity.resetOtpViews();
                        addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(addStudentActivity, addStudentActivity.getResources().getString(R.string.unknown_error_occurred), false);
                    } else if (((CommonResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        // Success alert with only the "yes" button
                        new TypedHolder(11);
                        // Unlike the failure branches, success leaves the OTP views as they are.
                        Dialog customDialog = TypedHolder.showCustomAlert(addStudentActivity, ((CommonResponse) response.body()).getResponseMessage());
                        // Clears the window's default background, so only the dialog layout's own
                        // drawing is visible.
                        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The no button is then set to View.GONE, so it is hidden and takes no
                        // space.
                        AppCompatButton appCompatButton = (AppCompatButton) customDialog.findViewById(R.id.yes);
                        ((AppCompatButton) customDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                        // The yes button's listener receives this callback and the dialog itself.
                        actionClickListener = new ActionClickListener(17, this, customDialog);
                        appCompatButton.setOnClickListener(actionClickListener);
                    } else if (((CommonResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                        addStudentActivity.resetOtpViews();
                        Utils.showDialogDismiss(addStudentActivity, ((CommonResponse) response.body()).getResponseMessage());
                    } else if (((CommonResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        addStudentActivity.resetOtpViews();
                        addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(addStudentActivity, ((CommonResponse) response.body()).getResponseMessage());
                    } else {
                        // Any other code, for example 400, resets the OTP views and shows the
                        // server message, or unknown_error_occurred when that message is null.
                        addStudentActivity.resetOtpViews();
                        String responseMessage;
                        if (((CommonResponse) response.body()).getResponseMessage() != null) {
                            addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = ((CommonResponse) response.body()).getResponseMessage();
                        } else {
                            addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = addStudentActivity.getResources().getString(R.string.unknown_error_occurred);
                        }
                        Utils.showDialogWithCallback(addStudentActivity, responseMessage, false);
                    }
                } catch (Exception e2) {
                    // Any exception while reading the body ends here, including a
                    // ClassCastException if the body is not a CommonResponse. It resets the OTP
                    // views and shows the try-again text.
                    addStudentActivity.resetOtpViews();
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(addStudentActivity, addStudentActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
        }
    }
}
