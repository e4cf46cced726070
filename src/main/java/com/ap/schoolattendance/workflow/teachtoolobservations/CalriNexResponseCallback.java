/*
 * Turns the results of the officer activity's network calls into screen actions. Every path first
 * closes the activity's progress dialog when it is showing and the activity is not finishing. It
 * then either passes a successful body to a static method on the activity or shows a message
 * through Utils. Transport failures are mapped to a message by exception class, and server replies
 * are routed by the string responseCode in the body. The activity's progressDialog is the only
 * shared state; if it is still null when a result arrives, nothing is dismissed.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;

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
 * One Retrofit callback serving two requests of the officer activity. Type 0 expects an
 * ObservationsDataFetchingResponse body and any other type a
 * CalriNexObservationMasterDataResponse. The body is cast unchecked, so the type must match the
 * request.
 */
public final class CalriNexResponseCallback implements Callback {
    /**
     * Fixed at construction and checked again in each callback, so one instance always follows the
     * same branch for both failure and response.
     */
    public final int type;
    /**
     * The screen whose dialog is closed and on which every result or message is shown.
     */
    public final CalriNexOfficerActivity activity;

    public CalriNexResponseCallback(CalriNexOfficerActivity calriNexOfficerActivity, int i) {
        this.type = i;
        this.activity = calriNexOfficerActivity;
    }

    /**
     * Called when no HTTP reply was received at all. Both type branches handle this in the same
     * way.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        String string;
        switch (this.type) {
            case 0:
                // The isFinishing check keeps the code from touching a dialog whose window is
                // being torn down.
                Dialog dialog = this.activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                CalriNexOfficerActivity calriNexOfficerActivity = this.activity;
                // SocketTimeoutException is a subclass of IOException, so this test must come
                // first or a timeout would be reported as missing connectivity.
                if (th instanceof SocketTimeoutException) {
                    calriNexOfficerActivity.getString(R.string.app_name);
                    string = this.activity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    calriNexOfficerActivity.getString(R.string.app_name);
                    string = this.activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    calriNexOfficerActivity.getString(R.string.app_name);
                    string = this.activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(calriNexOfficerActivity, string, true);
                return;
            default:
                Dialog dialog2 = this.activity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                CalriNexOfficerActivity calriNexOfficerActivity2 = this.activity;
                if (th instanceof SocketTimeoutException) {
                    calriNexOfficerActivity2.getString(R.string.app_name);
                    string = this.activity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    calriNexOfficerActivity2.getString(R.string.app_name);
                    string = this.activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    calriNexOfficerActivity2.getString(R.string.app_name);
                    string = this.activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(calriNexOfficerActivity2, string, true);
                return;
        }
    }

    /**
     * Retrofit calls this for every HTTP status, and the body is null for a non-2xx reply, so such
     * replies reach the unknown-error dialog through the null check.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        String responseMessage;
        switch (this.type) {
            case 0:
                Dialog dialog = this.activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    // The cast sits inside the try, so a body of the wrong class raises
                    // ClassCastException and ends in the Something-went-wrong dialog.
                    ObservationsDataFetchingResponse observationsDataFetchingResponse = (ObservationsDataFetchingResponse) response.body();
                    // A missing body or a missing code skips every code check and shows the
                    // unknown-error text.
                    if (!(observationsDataFetchingResponse == null || observationsDataFetchingResponse.getResponseCode() == null)) {
                        // Codes are compared as strings, ignoring case. Each matched code returns
                        // early, so only one dialog or handler runs per reply.
                        if (observationsDataFetchingResponse.getResponseCode().equalsIgnoreCase("200")) {
                            CalriNexOfficerActivity.handleObservationsResponse(this.activity, observationsDataFetchingResponse);
                            return;
                        } else if (observationsDataFetchingResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(this.activity, observationsDataFetchingResponse.getResponseMessage());
                            return;
                        } else if (observationsDataFetchingResponse.getResponseCode().equalsIgnoreCase("302")) {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogRetry(this.activity, observationsDataFetchingResponse.getResponseMessage());
                            return;
                        } else if (observationsDataFetchingResponse.getResponseCode().equalsIgnoreCase("305")) {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, observationsDataFetchingResponse.getResponseMessage(), false);
                            return;
                        } else if (observationsDataFetchingResponse.getResponseMessage() != null) {
                            this.activity.getString(R.string.app_name);
                            responseMessage = observationsDataFetchingResponse.getResponseMessage();
                        } else {
                            this.activity.getString(R.string.app_name);
                            responseMessage = this.activity.getResources().getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        this.activity.getString(R.string.app_name);
                        responseMessage = this.activity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(this.activity, responseMessage, true);
                } catch (Exception e) {
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                return;
            // Master-data path. It matches the same codes as type 0, but it orders its fallbacks
            // differently.
            default:
                Dialog dialog2 = this.activity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    CalriNexObservationMasterDataResponse calriNexObservationMasterDataResponse = (CalriNexObservationMasterDataResponse) response.body();
                    // A null body or code falls through the chain to the unknown-error dialog
                    // after it.
                    if (calriNexObservationMasterDataResponse == null || calriNexObservationMasterDataResponse.getResponseCode() == null) {
                        this.activity.getString(R.string.app_name);
                    } else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                        CalriNexOfficerActivity.populateMasterData(this.activity, calriNexObservationMasterDataResponse);
                        return;
                    } else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(this.activity, calriNexObservationMasterDataResponse.getResponseMessage());
                        return;
                    } else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogRetry(this.activity, calriNexObservationMasterDataResponse.getResponseMessage());
                        return;
                    } else if (calriNexObservationMasterDataResponse.getResponseCode().equalsIgnoreCase("305") || calriNexObservationMasterDataResponse.getResponseMessage() != null) {
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, calriNexObservationMasterDataResponse.getResponseMessage(), false);
                        return;
                    } else {
                        // Reached only for an unmatched code that has no message.
                        this.activity.getString(R.string.app_name);
                    }
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                } catch (Exception e2) {
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, e2.getLocalizedMessage(), true);
                }
                return;
        }
    }
}
