/*
 * Retrofit callback for InfraTransferSubmissionActivity whose mode picks the request it handles:
 * mode 0 reads a school list, mode 1 a submission result, and any other mode a mandal list. Each
 * path closes the activity's progress dialog, but only when the dialog exists, is showing and the
 * activity is not finishing. It then either fills the activity's schools or mandals list and opens
 * the matching picker dialog, or shows a message. Response codes are compared as text, ignoring
 * case: "200" means success, "205" and "302" open dedicated dismiss and retry dialogs, and any
 * other code shows the server's message or a generic error. Network failures choose their message
 * by exception type, the same way in every mode.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.InfraTransferMandalResponse;
import com.ap.schoolattendance.beans.InfraTransferSchoolsResponse;
import com.ap.schoolattendance.utils.Utils;
import app.dialogs.TypedHolder;
import listeners.DialogClickListener;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public final class InfraTransferSubmissionCallback implements Callback {
    public final int mode;
    public final InfraTransferSubmissionActivity activity;

    public InfraTransferSubmissionCallback(InfraTransferSubmissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Runs when no HTTP reply arrived. The message id starts as please_wait_for_some_time and is
     * replaced only for the two network exception types.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = R.string.please_wait_for_some_time;
        InfraTransferSubmissionActivity infraTransferSubmissionActivity;

        // All three modes run identical steps on failure; the mode only changes behaviour in
        // onResponse.
        switch (this.mode) {
            case 0:
                InfraTransferSubmissionActivity infraTransferSubmissionActivity2 = this.activity;
                // The dismiss is guarded so that a missing dialog, a dialog already closed, or an
                // activity that is finishing is never touched.
                if (infraTransferSubmissionActivity2.progressDialog != null && infraTransferSubmissionActivity2.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it must be tested first;
                // with the tests swapped, a timeout would show the no-internet message.
                if (th instanceof SocketTimeoutException) {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                    i = R.string.please_connect_to_internet;
                } else {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                }
                // The chosen id is turned into text only here. Example: a SocketTimeoutException
                // leaves i as connection_time_out, and that string is the dialog's message.
                Utils.showDialogWithCallback(infraTransferSubmissionActivity, infraTransferSubmissionActivity.getResources().getString(i), false);
                return;
            case 1:
                InfraTransferSubmissionActivity infraTransferSubmissionActivity3 = this.activity;
                if (infraTransferSubmissionActivity3.progressDialog != null && infraTransferSubmissionActivity3.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                    i = R.string.please_connect_to_internet;
                } else {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                }
                Utils.showDialogWithCallback(infraTransferSubmissionActivity, infraTransferSubmissionActivity.getResources().getString(i), false);
                return;
            default:
                InfraTransferSubmissionActivity infraTransferSubmissionActivity4 = this.activity;
                if (infraTransferSubmissionActivity4.progressDialog != null && infraTransferSubmissionActivity4.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                    i = R.string.please_connect_to_internet;
                } else {
                    infraTransferSubmissionActivity = this.activity;
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                }
                Utils.showDialogWithCallback(infraTransferSubmissionActivity, infraTransferSubmissionActivity.getResources().getString(i), false);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String responseMessage;
        switch (this.mode) {
            // Mode 0, the school list. The progress dialog is closed before parsing, so every
            // outcome below already has it dismissed.
            case 0:
                InfraTransferSubmissionActivity infraTransferSubmissionActivity2 = this.activity;
                if (infraTransferSubmissionActivity2.progressDialog != null && infraTransferSubmissionActivity2.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    // The cast assumes the call was declared for InfraTransferSchoolsResponse; any
                    // other body type throws ClassCastException and lands in the catch block.
                    InfraTransferSchoolsResponse infraTransferSchoolsResponse = (InfraTransferSchoolsResponse) response.body();
                    // A missing body or a missing code is reported as an unknown error, and
                    // nothing further is read.
                    if (infraTransferSchoolsResponse == null || infraTransferSchoolsResponse.getResponseCode() == null) {
                        this.activity.getString(R.string.app_name);
                        responseMessage = this.activity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (infraTransferSchoolsResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // The list is replaced rather than appended to, so schools from an earlier
                        // request do not remain. It is reset to empty even when the server sent no
                        // list.
                        this.activity.schools = new ArrayList();
                        if (infraTransferSchoolsResponse.getInfraTransferSchoolBeanArrayList() != null) {
                            this.activity.schools.addAll(infraTransferSchoolsResponse.getInfraTransferSchoolBeanArrayList());
                            // The dialog opens only after the list is filled, and the early return
                            // keeps the shared message dialog below from also appearing.
                            InfraTransferSubmissionActivity.showSchoolsDialog(this.activity);
                            return;
                        }
                        // A "200" reply that carries no list is shown as an unknown error and
                        // leaves schools empty.
                        this.activity.getString(R.string.app_name);
                        responseMessage = this.activity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (infraTransferSchoolsResponse.getResponseCode().equalsIgnoreCase("205")) {
                        // Code "205" sends the server message to showDialogDismiss and bypasses
                        // the shared message dialog.
                        Utils.showDialogDismiss(this.activity, infraTransferSchoolsResponse.getResponseMessage());
                        return;
                    } else if (infraTransferSchoolsResponse.getResponseCode().equalsIgnoreCase("302")) {
                        this.activity.getString(R.string.app_name);
                        // Code "302" sends the server message to showDialogRetry.
                        Utils.showDialogRetry(this.activity, infraTransferSchoolsResponse.getResponseMessage());
                        return;
                    } else if (infraTransferSchoolsResponse.getResponseMessage() != null) {
                        this.activity.getString(R.string.app_name);
                        responseMessage = infraTransferSchoolsResponse.getResponseMessage();
                    } else {
                        this.activity.getString(R.string.app_name);
                        responseMessage = this.activity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Reached only by the branches that set responseMessage; the success branch
                    // and the "205" and "302" branches return before this line.
                    Utils.showDialogWithCallback(this.activity, responseMessage, false);
                } catch (Exception e) {
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
            // Mode 1, the submission result. Unlike mode 0, the progress dialog is closed
            // separately in each outcome, so every exit path must keep its own guarded dismiss.
            case 1:
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse != null) {
                        // The success path comes after this block: only a non-null code equal to
                        // "200" skips the inner checks and reaches the custom alert.
                        if (commonResponse.getResponseCode() == null || !commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                                // Code "205" closes the progress dialog, then shows the server
                                // message through showDialogDismiss.
                                InfraTransferSubmissionActivity infraTransferSubmissionActivity3 = this.activity;
                                if (infraTransferSubmissionActivity3.progressDialog != null && infraTransferSubmissionActivity3.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                    this.activity.progressDialog.dismiss();
                                }
                                Utils.showDialogDismiss(this.activity, commonResponse.getResponseMessage());
                                return;
                            } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                                InfraTransferSubmissionActivity infraTransferSubmissionActivity4 = this.activity;
                                if (infraTransferSubmissionActivity4.progressDialog != null && infraTransferSubmissionActivity4.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                    this.activity.progressDialog.dismiss();
                                }
                                this.activity.getString(R.string.app_name);
                                Utils.showDialogRetry(this.activity, commonResponse.getResponseMessage());
                                return;
                            } else {
                                InfraTransferSubmissionActivity infraTransferSubmissionActivity5 = this.activity;
                                if (infraTransferSubmissionActivity5.progressDialog != null && infraTransferSubmissionActivity5.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                    this.activity.progressDialog.dismiss();
                                }
                                // Other codes show the server message if there is one, otherwise
                                // the unknown-error string.
                                if (commonResponse.getResponseMessage() != null) {
                                    this.activity.getString(R.string.app_name);
                                    responseMessage = commonResponse.getResponseMessage();
                                } else {
                                    this.activity.getString(R.string.app_name);
                                    responseMessage = this.activity.getString(R.string.unknown_error_occurred);
                                }
                                Utils.showDialogWithCallback(this.activity, responseMessage, false);
                                return;
                            }
                        }
                        // Success closes the progress dialog, then shows a custom alert built from
                        // the server's response message.
                        InfraTransferSubmissionActivity infraTransferSubmissionActivity6 = this.activity;
                        if (infraTransferSubmissionActivity6.progressDialog != null && infraTransferSubmissionActivity6.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        new TypedHolder(11);
                        Dialog showCustomAlert = TypedHolder.showCustomAlert(this.activity, commonResponse.getResponseMessage());
                        // A transparent window background means only the dialog's own layout is
                        // drawn.
                        showCustomAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Only the yes button is used: the no button is hidden on the next line,
                        // and yes gets a DialogClickListener made with mode 25, this callback and
                        // the alert.
                        Button button = (Button) showCustomAlert.findViewById(R.id.yes);
                        ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                        button.setOnClickListener(new DialogClickListener(25, this, showCustomAlert));
                        return;
                    }
                    // Reached when the body is null: the dialog is closed and an unknown error is
                    // reported.
                    if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                    return;
                } catch (Exception e2) {
                    InfraTransferSubmissionActivity infraTransferSubmissionActivity7 = this.activity;
                    if (infraTransferSubmissionActivity7.progressDialog != null && infraTransferSubmissionActivity7.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            // Any other mode, the mandal list. It follows mode 0's code rules, but the progress
            // dialog is closed inside each branch, as in mode 1.
            default:
                try {
                    InfraTransferMandalResponse infraTransferMandalResponse = (InfraTransferMandalResponse) response.body();
                    if (infraTransferMandalResponse != null) {
                        if (infraTransferMandalResponse.getResponseCode() != null && infraTransferMandalResponse.getResponseCode().equalsIgnoreCase("200")) {
                            InfraTransferSubmissionActivity infraTransferSubmissionActivity8 = this.activity;
                            if (infraTransferSubmissionActivity8.progressDialog != null && infraTransferSubmissionActivity8.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            // The activity's mandals field is assigned only when the server sent a
                            // list; otherwise the unknown-error text follows.
                            if (infraTransferMandalResponse.getMandalBeanArrayList() != null) {
                                this.activity.mandals = new ArrayList();
                                // Unlike schools, mandals is set to the response's own list object
                                // rather than copied into a new list, so both names refer to the
                                // same list.
                                this.activity.mandals = infraTransferMandalResponse.getMandalBeanArrayList();
                                InfraTransferSubmissionActivity.showMandalsDialog(this.activity);
                                return;
                            }
                            // A "200" reply without a mandal list is reported as an unknown error.
                            this.activity.getString(R.string.app_name);
                            responseMessage = this.activity.getResources().getString(R.string.unknown_error_occurred);
                        } else if (infraTransferMandalResponse.getResponseCode().equalsIgnoreCase("205")) {
                            InfraTransferSubmissionActivity infraTransferSubmissionActivity9 = this.activity;
                            if (infraTransferSubmissionActivity9.progressDialog != null && infraTransferSubmissionActivity9.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(this.activity, infraTransferMandalResponse.getResponseMessage());
                            return;
                        } else if (infraTransferMandalResponse.getResponseCode().equalsIgnoreCase("302")) {
                            InfraTransferSubmissionActivity infraTransferSubmissionActivity10 = this.activity;
                            if (infraTransferSubmissionActivity10.progressDialog != null && infraTransferSubmissionActivity10.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogRetry(this.activity, infraTransferMandalResponse.getResponseMessage());
                            return;
                        } else {
                            InfraTransferSubmissionActivity infraTransferSubmissionActivity11 = this.activity;
                            if (infraTransferSubmissionActivity11.progressDialog != null && infraTransferSubmissionActivity11.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            // For unrecognised codes the server message is shown, or
                            // unknown_error_occurred when the message is null.
                            if (infraTransferMandalResponse.getResponseMessage() != null) {
                                this.activity.getString(R.string.app_name);
                                responseMessage = infraTransferMandalResponse.getResponseMessage();
                            } else {
                                this.activity.getString(R.string.app_name);
                                responseMessage = this.activity.getString(R.string.unknown_error_occurred);
                            }
                        }
                        // Shared message dialog for the "200"-without-list case and for
                        // unrecognised codes; in each of these branches the progress dialog has
                        // already been closed.
                        Utils.showDialogWithCallback(this.activity, responseMessage, false);
                        return;
                    }
                    // A null body closes the dialog and reports an unknown error.
                    if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                    return;
                } catch (Exception e3) {
                    InfraTransferSubmissionActivity infraTransferSubmissionActivity12 = this.activity;
                    if (infraTransferSubmissionActivity12.progressDialog != null && infraTransferSubmissionActivity12.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }
}
