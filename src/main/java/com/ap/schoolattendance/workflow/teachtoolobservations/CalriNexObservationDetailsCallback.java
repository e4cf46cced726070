/*
 * Handles the Retrofit replies for three CalriNexObservationDetailsActivity requests, with the
 * branch chosen by the action given at construction. Actions 0 and 1 read an
 * ObservationsDataFetchingResponse and on code "200" pass it to handleObservationsResponse or
 * showObservations. Any other action reads a CalriNexObservationMasterDataResponse and passes it
 * to populateDropdowns. Every branch first closes the activity's progress dialog, so the request
 * side is expected to have shown it. Other codes map to Utils dialogs the same way in every
 * branch, and transport failures map to a timeout, connection or wait message.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsDataFetchingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cast in onResponse must match the body type of the call paired with each action. A mismatch
 * throws ClassCastException inside the branch's try and ends in that branch's catch dialog.
 */
public final class CalriNexObservationDetailsCallback implements Callback {
    /**
     * 0 selects the observation-data path, 1 the path AllocateTeacherTask uses, and every other
     * value the master-data path. Values such as 2 or -1 all behave the same.
     */
    public final int action;
    public final CalriNexObservationDetailsActivity activity;

    public CalriNexObservationDetailsCallback(CalriNexObservationDetailsActivity calriNexObservationDetailsActivity, int i) {
        this.action = i;
        this.activity = calriNexObservationDetailsActivity;
    }

    /**
     * All three cases run the same code, so the action changes nothing about which message is
     * chosen on failure.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        // Default for the plain IOException branch, which is the only branch that does not
        // reassign it.
        int messageId = R.string.please_connect_to_internet;
        switch (this.action) {
            case 0:
                CalriNexObservationDetailsActivity calriNexObservationDetailsActivity = this.activity;
                if (calriNexObservationDetailsActivity.progressDialog != null && calriNexObservationDetailsActivity.progressDialog.isShowing() && !calriNexObservationDetailsActivity.isFinishing()) {
                    calriNexObservationDetailsActivity.progressDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it has to be tested
                // first. If the order were swapped, a timeout would get the generic connection
                // message instead of the time-out text.
                if (th instanceof SocketTimeoutException) {
                    calriNexObservationDetailsActivity.getString(R.string.app_name);
                    messageId = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    calriNexObservationDetailsActivity.getString(R.string.app_name);
                } else {
                    calriNexObservationDetailsActivity.getString(R.string.app_name);
                    // Any throwable that is not an IOException, such as a RuntimeException raised
                    // while the call runs, gets the "please wait" text.
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(calriNexObservationDetailsActivity, calriNexObservationDetailsActivity.getResources().getString(messageId), true);
                return;
            case 1:
                CalriNexObservationDetailsActivity calriNexObservationDetailsActivity2 = this.activity;
                if (calriNexObservationDetailsActivity2.progressDialog != null && calriNexObservationDetailsActivity2.progressDialog.isShowing() && !calriNexObservationDetailsActivity2.isFinishing()) {
                    calriNexObservationDetailsActivity2.progressDialog.dismiss();
                }
                // Same timeout-before-IOException order as action 0, for the same reason.
                if (th instanceof SocketTimeoutException) {
                    calriNexObservationDetailsActivity2.getString(R.string.app_name);
                    messageId = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    calriNexObservationDetailsActivity2.getString(R.string.app_name);
                } else {
                    calriNexObservationDetailsActivity2.getString(R.string.app_name);
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(calriNexObservationDetailsActivity2, calriNexObservationDetailsActivity2.getResources().getString(messageId), true);
                return;
            default:
                CalriNexObservationDetailsActivity calriNexObservationDetailsActivity3 = this.activity;
                if (calriNexObservationDetailsActivity3.progressDialog != null && calriNexObservationDetailsActivity3.progressDialog.isShowing() && !calriNexObservationDetailsActivity3.isFinishing()) {
                    calriNexObservationDetailsActivity3.progressDialog.dismiss();
                }
                // Same mapping again for the master-data request.
                if (th instanceof SocketTimeoutException) {
                    calriNexObservationDetailsActivity3.getString(R.string.app_name);
                    messageId = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    calriNexObservationDetailsActivity3.getString(R.string.app_name);
                } else {
                    calriNexObservationDetailsActivity3.getString(R.string.app_name);
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(calriNexObservationDetailsActivity3, calriNexObservationDetailsActivity3.getResources().getString(messageId), true);
                return;
        }
    }

    /**
     * Outcomes are decided by the responseCode string inside the body, not by the HTTP status. For
     * an HTTP error status, Retrofit leaves body() null, so such replies reach the unknown-error
     * fallback after the code chain.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.action) {
            case 0:
                CalriNexObservationDetailsActivity calriNexObservationDetailsActivity = this.activity;
                // The dialog is closed before the body is examined, so every outcome below,
                // including the catch, starts with it gone.
                if (calriNexObservationDetailsActivity.progressDialog != null && calriNexObservationDetailsActivity.progressDialog.isShowing() && !calriNexObservationDetailsActivity.isFinishing()) {
                    calriNexObservationDetailsActivity.progressDialog.dismiss();
                }
                try {
                    ObservationsDataFetchingResponse observationsDataFetchingResponse = (ObservationsDataFetchingResponse) response.body();
                    // A null body or a null responseCode skips the whole code chain and drops to
                    // the unknown-error dialog below it.
                    if (observationsDataFetchingResponse != null && observationsDataFetchingResponse.getResponseCode() != null) {
                        // Codes are compared as strings. A code of "200" with padding, such as "
                        // 200", would not match and would fall to the message-based branches.
                        if (observationsDataFetchingResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // On success the whole response goes to the activity's static handler,
                            // which gets the activity as its first argument.
                            CalriNexObservationDetailsActivity.handleObservationsResponse(calriNexObservationDetailsActivity, observationsDataFetchingResponse);
                            return;
                        } else if (observationsDataFetchingResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(calriNexObservationDetailsActivity, observationsDataFetchingResponse.getResponseMessage());
                            return;
                        } else if (observationsDataFetchingResponse.getResponseCode().equalsIgnoreCase("302")) {
                            calriNexObservationDetailsActivity.getString(R.string.app_name);
                            Utils.showDialogRetry(calriNexObservationDetailsActivity, observationsDataFetchingResponse.getResponseMessage());
                            return;
                        } else if (observationsDataFetchingResponse.getResponseCode().equalsIgnoreCase("305")) {
                            calriNexObservationDetailsActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity, observationsDataFetchingResponse.getResponseMessage(), false);
                            return;
                        } else if (observationsDataFetchingResponse.getResponseMessage() != null) {
                            calriNexObservationDetailsActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity, observationsDataFetchingResponse.getResponseMessage(), true);
                            return;
                        } else {
                            calriNexObservationDetailsActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity, calriNexObservationDetailsActivity.getResources().getString(R.string.unknown_error_occurred), true);
                            return;
                        }
                    }
                    // Reached only when the body or its responseCode is null.
                    calriNexObservationDetailsActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(calriNexObservationDetailsActivity, calriNexObservationDetailsActivity.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e) {
                    calriNexObservationDetailsActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(calriNexObservationDetailsActivity, calriNexObservationDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // Same chain as action 0, with two differences: success calls showObservations, and
            // the catch shows the exception's own message.
            case 1:
                CalriNexObservationDetailsActivity calriNexObservationDetailsActivity2 = this.activity;
                if (calriNexObservationDetailsActivity2.progressDialog != null && calriNexObservationDetailsActivity2.progressDialog.isShowing() && !calriNexObservationDetailsActivity2.isFinishing()) {
                    calriNexObservationDetailsActivity2.progressDialog.dismiss();
                }
                try {
                    ObservationsDataFetchingResponse observationsDataFetchingResponse2 = (ObservationsDataFetchingResponse) response.body();
                    // As in action 0, a null body or code falls through to the unknown-error
                    // dialog after this block.
                    if (observationsDataFetchingResponse2 != null && observationsDataFetchingResponse2.getResponseCode() != null) {
                        if (observationsDataFetchingResponse2.getResponseCode().equalsIgnoreCase("200")) {
                            // This is where an allocation reply from AllocateTeacherTask lands on
                            // success.
                            CalriNexObservationDetailsActivity.showObservations(calriNexObservationDetailsActivity2, observationsDataFetchingResponse2);
                            return;
                        } else if (observationsDataFetchingResponse2.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(calriNexObservationDetailsActivity2, observationsDataFetchingResponse2.getResponseMessage());
                            return;
                        } else if (observationsDataFetchingResponse2.getResponseCode().equalsIgnoreCase("302")) {
                            calriNexObservationDetailsActivity2.getString(R.string.app_name);
                            Utils.showDialogRetry(calriNexObservationDetailsActivity2, observationsDataFetchingResponse2.getResponseMessage());
                            return;
                        } else if (observationsDataFetchingResponse2.getResponseCode().equalsIgnoreCase("305")) {
                            calriNexObservationDetailsActivity2.getString(R.string.app_name);
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity2, observationsDataFetchingResponse2.getResponseMessage(), false);
                            return;
                        } else if (observationsDataFetchingResponse2.getResponseMessage() != null) {
                            calriNexObservationDetailsActivity2.getString(R.string.app_name);
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity2, observationsDataFetchingResponse2.getResponseMessage(), true);
                            return;
                        } else {
                            calriNexObservationDetailsActivity2.getString(R.string.app_name);
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity2, calriNexObservationDetailsActivity2.getResources().getString(R.string.unknown_error_occurred), true);
                            return;
                        }
                    }
                    calriNexObservationDetailsActivity2.getString(R.string.app_name);
                    Utils.showDialogWithCallback(calriNexObservationDetailsActivity2, calriNexObservationDetailsActivity2.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e2) {
                    calriNexObservationDetailsActivity2.getString(R.string.app_name);
                    // The text is whatever the exception carries, which can be null for exceptions
                    // created without a message.
                    Utils.showDialogWithCallback(calriNexObservationDetailsActivity2, e2.getLocalizedMessage(), true);
                    return;
                }
            // Every action other than 0 and 1 ends here. It expects master data and fills the
            // screen's dropdowns on success.
            default:
                CalriNexObservationDetailsActivity calriNexObservationDetailsActivity3 = this.activity;
                if (calriNexObservationDetailsActivity3.progressDialog != null && calriNexObservationDetailsActivity3.progressDialog.isShowing() && !calriNexObservationDetailsActivity3.isFinishing()) {
                    calriNexObservationDetailsActivity3.progressDialog.dismiss();
                }
                try {
                    // The body type differs from the other two cases, so the call paired with this
                    // action must be typed to CalriNexObservationMasterDataResponse.
                    CalriNexObservationMasterDataResponse calriNexObservationMasterDataResponse = (CalriNexObservationMasterDataResponse) response.body();
                    if (calriNexObservationMasterDataResponse != null && calriNexObservationMasterDataResponse.getResponseCode() != null) {
                        if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                            CalriNexObservationDetailsActivity.populateDropdowns(calriNexObservationDetailsActivity3, calriNexObservationMasterDataResponse);
                            return;
                        } else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(calriNexObservationDetailsActivity3, calriNexObservationMasterDataResponse.getResponseMessage());
                            return;
                        } else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                            calriNexObservationDetailsActivity3.getString(R.string.app_name);
                            Utils.showDialogRetry(calriNexObservationDetailsActivity3, calriNexObservationMasterDataResponse.getResponseMessage());
                            return;
                        } else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("305")) {
                            calriNexObservationDetailsActivity3.getString(R.string.app_name);
                            // Same "305" handling as the observation branches: the server text is
                            // shown with false.
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity3, calriNexObservationMasterDataResponse.getResponseMessage(), false);
                            return;
                        } else if (calriNexObservationMasterDataResponse.getResponseMessage() != null) {
                            calriNexObservationDetailsActivity3.getString(R.string.app_name);
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity3, calriNexObservationMasterDataResponse.getResponseMessage(), true);
                            return;
                        } else {
                            calriNexObservationDetailsActivity3.getString(R.string.app_name);
                            Utils.showDialogWithCallback(calriNexObservationDetailsActivity3, calriNexObservationDetailsActivity3.getResources().getString(R.string.unknown_error_occurred), true);
                            return;
                        }
                    }
                    calriNexObservationDetailsActivity3.getString(R.string.app_name);
                    Utils.showDialogWithCallback(calriNexObservationDetailsActivity3, calriNexObservationDetailsActivity3.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e3) {
                    calriNexObservationDetailsActivity3.getString(R.string.app_name);
                    // As in action 1, the exception's localized message is shown, not a fixed
                    // string.
                    Utils.showDialogWithCallback(calriNexObservationDetailsActivity3, e3.getLocalizedMessage(), true);
                    return;
                }
        }
    }
}
