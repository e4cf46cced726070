/*
 * Handles the result of one of two Retrofit requests for InfraTransferMandalActivity, and the mode
 * chosen at construction picks which. Mode 0 expects a mandal list and binds it to the activity's
 * recycler view. Any other mode expects device tagging data and turns its device types into a
 * pick-list dialog. Both paths write the activity's public fields directly (progressDialog,
 * mandalList, mandalAdapter, mandalRecyclerView, pendingMandals), so the activity must have them
 * set up, including the progress dialog, before the call completes. Server outcomes are decided by
 * the string response code: 200 is success, 205 and 302 get their own dialogs, and any other code
 * shows the server message or a fallback.
 */
package com.ap.schoolattendance.workflow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.beans.DeviceTypesData;
import com.ap.schoolattendance.beans.FetchDeviceTaggingDataResponse;
import com.ap.schoolattendance.beans.InfraTransferMandalResponse;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.MultiViewTypeAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for InfraTransferMandalActivity.
 *
 * mode 0 = mandal list (InfraTransferMandalResponse)
 * any other mode = device tagging data (FetchDeviceTaggingDataResponse)
 */
public final class InfraTransferMandalCallback implements Callback {

    /**
     * Decides both how the body is cast in onResponse and the flag passed to
     * Utils.showDialogWithCallback, which is true for mode 0 and false otherwise.
     */
    public final int mode;
    /**
     * Every dialog and list update goes through this reference, and its fields are written
     * directly rather than through methods.
     */
    public final InfraTransferMandalActivity activity;

    public InfraTransferMandalCallback(InfraTransferMandalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both branches do the same work and differ only in the final flag given to
        // showDialogWithCallback.
        if (mode == 0) {
            // The dialog is dismissed only while it is showing and the activity is not finishing,
            // so a failure that arrives as the screen closes leaves it alone.
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            // SocketTimeoutException is a subclass of IOException, so it must be tested first or
            // timeouts would get the no-internet message; any throwable that is not an IOException
            // falls through to the wait message.
            if (t instanceof SocketTimeoutException) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.connection_time_out), true);
            } else if (t instanceof IOException) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), true);
            } else {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.please_wait_for_some_time), true);
            }
        } else {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            if (t instanceof SocketTimeoutException) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.connection_time_out), false);
            } else if (t instanceof IOException) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), false);
            } else {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.please_wait_for_some_time), false);
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Set by whichever branch builds a message, and read only just before a dialog is shown.
        String msg;
        if (mode == 0) {
            try {
                // The cast assumes the call was made for InfraTransferMandalResponse; another body
                // type throws ClassCastException, which the catch below handles.
                InfraTransferMandalResponse responseData = (InfraTransferMandalResponse) response.body();
                if (responseData != null) {
                    // Success needs a non-null code equal to "200", ignoring case; a null code
                    // skips this branch and reaches the 205 test, where equalsIgnoreCase on null
                    // throws and the catch shows the generic error.
                    if (responseData.getResponseCode() != null && responseData.getResponseCode().equalsIgnoreCase("200")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // A 200 with no list is shown as an error; an empty but non-null list
                        // still builds the adapter and simply shows no rows.
                        if (responseData.getMandalBeanArrayList() != null) {
                            activity.mandalList = new ArrayList<>();
                            activity.mandalList = responseData.getMandalBeanArrayList();
                            // The layout manager and adapter are rebuilt on every successful
                            // response, so a repeated request replaces the shown list instead of
                            // adding to it.
                            activity.mandalRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            // The same adapter instance is kept in activity.mandalAdapter and
                            // given the activity as its owner before it is attached.
                            MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(activity.mandalList, 4);
                            activity.mandalAdapter = adapter;
                            adapter.owner = activity;
                            activity.mandalRecyclerView.setAdapter(adapter);
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            msg = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, msg, true);
                        }
                    } else if (responseData.getResponseCode().equalsIgnoreCase("205")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Code 205 shows the server message through showDialogDismiss, not through
                        // showDialogWithCallback as the fallback branch does.
                        Utils.showDialogDismiss(activity, responseData.getResponseMessage());
                    } else if (responseData.getResponseCode().equalsIgnoreCase("302")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        // Code 302 shows the server message in a retry dialog.
                        Utils.showDialogRetry(activity, responseData.getResponseMessage());
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Any other code prefers the server's own message and uses the
                        // unknown-error string only when that message is null.
                        if (responseData.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            msg = responseData.getResponseMessage();
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            msg = activity.getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                        }
                        Utils.showDialogWithCallback(activity, msg, true);
                    }
                } else {
                    // A null body, which Retrofit gives for a non-2xx HTTP status, gets the
                    // generic unknown-error dialog.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    msg = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(activity, msg, true);
                }
            } catch (Exception e) {
                // The dialog is dismissed here as well because the cast or the null-code
                // comparison above can throw before any branch has dismissed it.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // Unlike mode 0, the progress dialog is closed once before parsing, so every outcome
            // below, the catch included, starts with it closed.
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            try {
                FetchDeviceTaggingDataResponse responseData = (FetchDeviceTaggingDataResponse) response.body();
                // Because the code is checked for null here, the 205 and 302 comparisons below
                // cannot throw on a missing code.
                if (responseData != null && responseData.getResponseCode() != null) {
                    if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                        // pendingMandals is replaced on every 200 rather than added to, so device
                        // choices from an earlier response are dropped.
                        activity.pendingMandals = new ArrayList<DeviceTypesData>();
                        // The dialog opens if either list is present; when only devicesData is
                        // non-null, pendingMandals stays empty and the dialog offers only the
                        // "Select device" entry.
                        if (responseData.getDeviceTypesData() != null || responseData.getDevicesData() != null) {
                            if (responseData.getDeviceTypesData() != null) {
                                activity.pendingMandals.addAll(responseData.getDeviceTypesData());
                            }
                            ArrayList<String> dataList = new ArrayList<String>();
                            // The placeholder takes position 0, so dataList position i+1 holds the
                            // name of pendingMandals entry i; with device types A and B, dataList
                            // is [Select device, A, B].
                            dataList.add("Select device");
                            if (activity.pendingMandals != null) {
                                for (int i = 0; i < activity.pendingMandals.size(); i++) {
                                    dataList.add(activity.pendingMandals.get(i).getDeviceName());
                                }
                            }
                            InfraTransferMandalActivity.showInfraTypeDialog(activity, dataList);
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            msg = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, msg, false);
                        }
                    } else if (responseData.getResponseCode().equalsIgnoreCase("205")) {
                        // Codes 205 and 302 behave as in mode 0, without a dismiss here because it
                        // already happened above.
                        Utils.showDialogDismiss(activity, responseData.getResponseMessage());
                    } else if (responseData.getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity, responseData.getResponseMessage());
                    } else {
                        if (responseData.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            msg = responseData.getResponseMessage();
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            msg = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                        }
                        Utils.showDialogWithCallback(activity, msg, false);
                    }
                } else {
                    // Reached when either the body or its response code is null.
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    msg = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(activity, msg, false);
                }
            } catch (Exception e) {
                // Cast failures and exceptions thrown while building the list end here, with the
                // progress dialog already closed.
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
            }
        }
    }
}
