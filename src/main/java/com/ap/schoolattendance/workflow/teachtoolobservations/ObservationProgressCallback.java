/*
 * Handles the outcome of one Retrofit call made by OfficerObservationProgressActivity, where the
 * mode set at construction decides whether the body is read as master data or as progress details.
 * Failures and unusable replies dismiss the activity's progress dialog and show a message dialog
 * through Utils, while a reply with response code 200 is handed to populateDropdowns or
 * handleProgressResponse on the activity. The response code, a string inside the body rather than
 * the HTTP status, selects the branch, and 205, 302 and 305 each get their own dialog carrying the
 * server's message.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationProgressDetailResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ObservationProgressCallback implements Callback
{
    // 0 handles the master data response, any other value the progress details response
    public final int mode;
    /**
     * Supplies the progress dialog, the pdfReportFlag and the context for every dialog, and
     * receives a 200 payload through its static handlers.
     */
    public final OfficerObservationProgressActivity activity;
    
    public ObservationProgressCallback(final OfficerObservationProgressActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(final Call call, final Throwable e) {
        // The mode does not change how failures are handled: both branches dismiss the dialog and
        // choose a message by the throwable's type.
        switch (this.mode) {
            default: {
                // Dismissing only a dialog that is showing, on an activity that is not finishing,
                // avoids touching a window that is being torn down when the reply arrives after
                // the user has left.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is itself an IOException, so it must be tested first; in
                // the other order, timeouts would show the no-internet message.
                if (e instanceof SocketTimeoutException) {
                    final OfficerObservationProgressActivity activity = this.activity;
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.connection_time_out), true);
                    break;
                }
                // Remaining I/O problems, such as an UnknownHostException while offline, are
                // reported as missing connectivity.
                if (e instanceof IOException) {
                    final OfficerObservationProgressActivity activity = this.activity;
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet), true);
                    break;
                }
                // Any throwable that is not an IOException gets the ask-to-wait message.
                final OfficerObservationProgressActivity activity = this.activity;
                activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_wait_for_some_time), true);
                break;
            }
            // Same handling as the progress branch above, kept as its own case.
            case 0: {
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                if (e instanceof SocketTimeoutException) {
                    final OfficerObservationProgressActivity activity = this.activity;
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.connection_time_out), true);
                    break;
                }
                if (e instanceof IOException) {
                    final OfficerObservationProgressActivity activity = this.activity;
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet), true);
                    break;
                }
                final OfficerObservationProgressActivity activity = this.activity;
                activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_wait_for_some_time), true);
                break;
            }
        }
    }
    
    @Override
    public final void onResponse(final Call call, final Response response) {
        switch (this.mode) {
            default: {
                // In progress mode the dialog is dismissed up front only when pdfReportFlag is
                // non-empty and not "Y" in any case. With "Y" or an empty flag, it stays up
                // through a 200 hand-off, while every other outcome below dismisses it on its own
                // path.
                if (!this.activity.pdfReportFlag.isEmpty() && !this.activity.pdfReportFlag.equalsIgnoreCase("Y") && this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    // A body of another type throws ClassCastException here and lands in the catch
                    // block with the generic message.
                    final ObservationProgressDetailResponse observationProgressDetailResponse = (ObservationProgressDetailResponse) response.body();
                    // Retrofit's body() is null for non-2xx HTTP replies, so those replies, and a
                    // body without a response code, end in the unknown-error dialog of the else
                    // branch.
                    if (observationProgressDetailResponse != null && observationProgressDetailResponse.getResponseCode() != null) {
                        // Codes are strings compared ignoring case, so only the exact text "200"
                        // counts; " 200" or "200.0" falls through to the generic handling.
                        if (observationProgressDetailResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // The dialog is not dismissed on this path, and any exception thrown
                            // inside handleProgressResponse is caught below and shown as the
                            // generic try-again message.
                            OfficerObservationProgressActivity.handleProgressResponse(this.activity, observationProgressDetailResponse);
                            break;
                        }
                        if (observationProgressDetailResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            // 205 shows the server message through showDialogDismiss instead of
                            // the callback dialog used for errors.
                            Utils.showDialogDismiss(this.activity, observationProgressDetailResponse.getResponseMessage());
                            break;
                        }
                        if (observationProgressDetailResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            final OfficerObservationProgressActivity activity = this.activity;
                            activity.getString(R.string.app_name);
                            // 302 offers a retry dialog built around the server message.
                            Utils.showDialogRetry(this.activity, observationProgressDetailResponse.getResponseMessage());
                            break;
                        }
                        if (observationProgressDetailResponse.getResponseCode().equalsIgnoreCase("305")) {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            final OfficerObservationProgressActivity activity = this.activity;
                            activity.getString(R.string.app_name);
                            // 305 shows the server message with the same callback flag as the
                            // error dialogs.
                            Utils.showDialogWithCallback(this.activity, observationProgressDetailResponse.getResponseMessage(), true);
                            break;
                        }
                        // Any other code, for example "500", is reported with the server's
                        // message, or with the unknown-error text when that message is null.
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        if (observationProgressDetailResponse.getResponseMessage() == null) {
                            final OfficerObservationProgressActivity activity = this.activity;
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                            break;
                        }
                        final OfficerObservationProgressActivity activity = this.activity;
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, observationProgressDetailResponse.getResponseMessage(), true);
                    }
                    else {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        final OfficerObservationProgressActivity activity = this.activity;
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                }
                catch (Exception ex) {
                    // Catches the cast failure above and anything thrown while handling a 200
                    // reply; the dialog is dismissed here too, so it does not stay up after an
                    // error.
                    if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    final OfficerObservationProgressActivity activity = this.activity;
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
                break;
            }
            case 0: {
                // Master-data mode dismisses the dialog before it looks at the reply, whatever the
                // outcome, so no branch below repeats the check.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    // Same cast rule as the progress mode: the call must produce
                    // CalriNexObservationMasterDataResponse.
                    final CalriNexObservationMasterDataResponse calriNexObservationMasterDataResponse = (CalriNexObservationMasterDataResponse) response.body();
                    // A null body, which includes every non-2xx HTTP status, or a missing code
                    // gives the unknown-error dialog.
                    if (calriNexObservationMasterDataResponse == null || calriNexObservationMasterDataResponse.getResponseCode() == null) {
                        final OfficerObservationProgressActivity activity = this.activity;
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                    else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // Only a 200 reply fills the activity's dropdowns; no other branch of this
                        // callback touches them.
                        OfficerObservationProgressActivity.populateDropdowns(this.activity, calriNexObservationMasterDataResponse);
                    }
                    else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(this.activity, calriNexObservationMasterDataResponse.getResponseMessage());
                    }
                    else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                        final OfficerObservationProgressActivity activity = this.activity;
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(this.activity, calriNexObservationMasterDataResponse.getResponseMessage());
                    }
                    else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("305")) {
                        final OfficerObservationProgressActivity activity = this.activity;
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, calriNexObservationMasterDataResponse.getResponseMessage(), true);
                    }
                    else if (calriNexObservationMasterDataResponse.getResponseMessage() != null) {
                        final OfficerObservationProgressActivity activity = this.activity;
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, calriNexObservationMasterDataResponse.getResponseMessage(), false);
                    }
                    else {
                        final OfficerObservationProgressActivity activity = this.activity;
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                }
                catch (Exception ex) {
                    // Here the exception's own localized message is shown rather than a fixed
                    // string, for example the text of a ClassCastException when the body has the
                    // wrong type.
                    final OfficerObservationProgressActivity activity = this.activity;
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, ex.getLocalizedMessage(), true);
                    return;
                }
                break;
            }
        }
    }
}
