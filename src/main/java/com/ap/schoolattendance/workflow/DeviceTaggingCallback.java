/*
 * Handles Retrofit replies for the device-tagging screen. One class serves three requests, chosen
 * by the int type given at construction. Type 0 and any other value read a
 * DeviceTaggingSubmissionResponse. Type 1 reads a FetchDeviceTaggingDataResponse, fills the
 * activity's pendingList, deviceList and sectionList, and sets the device-type spinner. Every path
 * first dismisses the activity's progressDialog if it is showing and the activity is not
 * finishing, then routes on the body's response code string: 200 succeeds, 205 and 302 go to their
 * own Utils dialogs, and any other code shows the server message or a generic error.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeviceTaggingSubmissionResponse;
import com.ap.schoolattendance.beans.DeviceTypesData;
import com.ap.schoolattendance.beans.FetchDeviceTaggingDataResponse;
import com.ap.schoolattendance.utils.Utils;
import app.adapters.SwitchClickListener;
import app.dialogs.TypedHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

/**
 * The Callback is raw, so each branch casts response.body() to the bean it expects. If the type
 * does not match the call's body, the cast throws inside the try and the generic try-again message
 * is shown.
 */
public final class DeviceTaggingCallback implements Callback {
    /**
     * Selects the branch in both onResponse and onFailure. Only 0 and 1 are named cases; every
     * other value runs the default branch.
     */
    public final int type;
    /**
     * The screen whose progressDialog, lists and spinner these handlers read and write; it is used
     * without a null check.
     */
    public final DeviceTaggingActivity activity;

    public DeviceTaggingCallback(DeviceTaggingActivity deviceTaggingActivity, int i) {
        this.type = i;
        this.activity = deviceTaggingActivity;
    }

    /**
     * Called once per completed HTTP exchange. Retrofit on Android calls back on the main thread
     * by default, which is why the dialogs and spinner are touched here directly.
     */
    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        String responseMessage;
        int i = this.type;
        DeviceTaggingActivity deviceTaggingActivity = this.activity;
        // z is never changed in onResponse, so the default branch passes false to its error
        // dialogs, the same as type 0.
        boolean z = false;
        String str;
        switch (i) {
            case 0:
                // The dialog is dismissed before the body is examined, so it closes whether the
                // body parses, holds an error code or throws.
                Dialog dialog = deviceTaggingActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !deviceTaggingActivity.isFinishing()) {
                    deviceTaggingActivity.progressDialog.dismiss();
                }
                try {
                    // Retrofit gives a null body for non-2xx HTTP statuses, and that case lands in
                    // the unknown-error branch. Success is judged only from the body's own
                    // responseCode string, not from the HTTP status.
                    DeviceTaggingSubmissionResponse deviceTaggingSubmissionResponse = (DeviceTaggingSubmissionResponse) response.body();
                    if (deviceTaggingSubmissionResponse == null || deviceTaggingSubmissionResponse.getResponseCode() == null) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        str = deviceTaggingActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (deviceTaggingSubmissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                        new TypedHolder(11);
                        // On code 200 the server message appears in a custom alert with only the
                        // yes button visible. Its click goes to a SwitchClickListener in mode 1,
                        // which carries this callback, the alert and the response.
                        Dialog showCustomAlert = TypedHolder.showCustomAlert(deviceTaggingActivity, deviceTaggingSubmissionResponse.getResponseMessage());
                        // With a transparent window background, only the alert layout's own
                        // background shows.
                        showCustomAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        Button button = (Button) showCustomAlert.findViewById(R.id.yes);
                        Button button2 = (Button) showCustomAlert.findViewById(R.id.no);
                        button.setVisibility(View.VISIBLE);
                        button2.setVisibility(View.GONE);
                        button.setOnClickListener(new SwitchClickListener(this, 1, showCustomAlert, deviceTaggingSubmissionResponse));
                        return;
                    } else if (deviceTaggingSubmissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                        // Codes 205 and 302 return straight after their own dialog, so the shared
                        // showDialogWithCallback call at the end is skipped.
                        Utils.showDialogDismiss(deviceTaggingActivity, deviceTaggingSubmissionResponse.getResponseMessage());
                        return;
                    } else if (deviceTaggingSubmissionResponse.getResponseCode().equalsIgnoreCase("302")) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(deviceTaggingActivity, deviceTaggingSubmissionResponse.getResponseMessage());
                        return;
                    } else if (deviceTaggingSubmissionResponse.getResponseMessage() != null) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        // For any other code the server's message is preferred, falling back to
                        // the unknown-error string. For example, code 500 with message "Invalid
                        // tag" shows "Invalid tag", and code 500 with a null message shows
                        // unknown_error_occurred.
                        str = deviceTaggingSubmissionResponse.getResponseMessage();
                    } else {
                        deviceTaggingActivity.getString(R.string.app_name);
                        str = deviceTaggingActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Reached only by a missing body or code, or by an unhandled code; submissions
                    // pass false as the flag.
                    Utils.showDialogWithCallback(deviceTaggingActivity, str, false);
                    return;
                } catch (Exception e) {
                    // Catches runtime failures while reading the body or building the alert, for
                    // example a ClassCastException from the cast or a null button from
                    // findViewById, and shows the generic try-again message.
                    deviceTaggingActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(deviceTaggingActivity, deviceTaggingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            case 1:
                Dialog dialog2 = deviceTaggingActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !deviceTaggingActivity.isFinishing()) {
                    deviceTaggingActivity.progressDialog.dismiss();
                }
                try {
                    // Fetch branch. It shares the same dismissal and code routing as submissions,
                    // but every error dialog here passes true.
                    FetchDeviceTaggingDataResponse fetchDeviceTaggingDataResponse = (FetchDeviceTaggingDataResponse) response.body();
                    if (fetchDeviceTaggingDataResponse == null || fetchDeviceTaggingDataResponse.getResponseCode() == null) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        responseMessage = deviceTaggingActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (fetchDeviceTaggingDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // On 200 the three lists are replaced with new empty ones before filling,
                        // so a repeated fetch does not append to earlier results.
                        deviceTaggingActivity.pendingList = new ArrayList();
                        deviceTaggingActivity.deviceList = new ArrayList();
                        deviceTaggingActivity.sectionList = new ArrayList();
                        // If both device types and devices are absent, the error dialog is shown
                        // and the spinner is left as it was. Submitted device data further down is
                        // still copied into sectionList either way.
                        if (fetchDeviceTaggingDataResponse.getDeviceTypesData() == null && fetchDeviceTaggingDataResponse.getDevicesData() == null) {
                            deviceTaggingActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(deviceTaggingActivity, deviceTaggingActivity.getResources().getString(R.string.unknown_error_occurred), true);
                        } else {
                            if (fetchDeviceTaggingDataResponse.getDeviceTypesData() != null) {
                                deviceTaggingActivity.pendingList.addAll(fetchDeviceTaggingDataResponse.getDeviceTypesData());
                            }
                            if (fetchDeviceTaggingDataResponse.getDevicesData() != null) {
                                deviceTaggingActivity.deviceList.addAll(fetchDeviceTaggingDataResponse.getDevicesData());
                            }
                            // Spinner entries are a fixed "Select device" prompt at index 0
                            // followed by the device type names in pendingList order. Spinner
                            // position p therefore maps to pendingList index p - 1; for example,
                            // types A and B give [Select device, A, B].
                            ArrayList arrayList = new ArrayList();
                            arrayList.add("Select device");
                            if (deviceTaggingActivity.pendingList != null) {
                                for (int i2 = 0; i2 < deviceTaggingActivity.pendingList.size(); i2++) {
                                    arrayList.add(((DeviceTypesData) deviceTaggingActivity.pendingList.get(i2)).getDeviceName());
                                }
                            }
                            ArrayAdapter arrayAdapter = new ArrayAdapter(deviceTaggingActivity, 17367048, arrayList);
                            arrayAdapter.setDropDownViewResource(17367049);
                            deviceTaggingActivity.deviceTypeSpinner.setAdapter(arrayAdapter);
                        }
                        // sectionList is filled from submitted device data whether or not the
                        // spinner was built. A null list leaves it empty.
                        if (fetchDeviceTaggingDataResponse.getSubmittedDeviceData() != null) {
                            deviceTaggingActivity.sectionList.addAll(fetchDeviceTaggingDataResponse.getSubmittedDeviceData());
                            return;
                        }
                        return;
                    } else if (fetchDeviceTaggingDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(deviceTaggingActivity, fetchDeviceTaggingDataResponse.getResponseMessage());
                        return;
                    } else if (fetchDeviceTaggingDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(deviceTaggingActivity, fetchDeviceTaggingDataResponse.getResponseMessage());
                        return;
                    } else if (fetchDeviceTaggingDataResponse.getResponseMessage() != null) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        responseMessage = fetchDeviceTaggingDataResponse.getResponseMessage();
                    } else {
                        deviceTaggingActivity.getString(R.string.app_name);
                        responseMessage = deviceTaggingActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Fetch errors pass true, unlike the false used for both submission types.
                    Utils.showDialogWithCallback(deviceTaggingActivity, responseMessage, true);
                    return;
                } catch (Exception e2) {
                    deviceTaggingActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(deviceTaggingActivity, deviceTaggingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // Any type other than 0 and 1 repeats the type 0 submission handling. The one
            // difference is that the success alert's listener gets mode 2 instead of mode 1.
            default:
                Dialog dialog3 = deviceTaggingActivity.progressDialog;
                if (dialog3 != null && dialog3.isShowing() && !deviceTaggingActivity.isFinishing()) {
                    deviceTaggingActivity.progressDialog.dismiss();
                }
                try {
                    DeviceTaggingSubmissionResponse deviceTaggingSubmissionResponse2 = (DeviceTaggingSubmissionResponse) response.body();
                    if (deviceTaggingSubmissionResponse2 == null || deviceTaggingSubmissionResponse2.getResponseCode() == null) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        str = deviceTaggingActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (deviceTaggingSubmissionResponse2.getResponseCode().equalsIgnoreCase("200")) {
                        new TypedHolder(11);
                        Dialog showCustomAlert2 = TypedHolder.showCustomAlert(deviceTaggingActivity, deviceTaggingSubmissionResponse2.getResponseMessage());
                        showCustomAlert2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        Button button3 = (Button) showCustomAlert2.findViewById(R.id.yes);
                        Button button4 = (Button) showCustomAlert2.findViewById(R.id.no);
                        button3.setVisibility(View.VISIBLE);
                        button4.setVisibility(View.GONE);
                        // Mode 2 lets SwitchClickListener tell this success alert apart from the
                        // type 0 one.
                        button3.setOnClickListener(new SwitchClickListener(this, 2, showCustomAlert2, deviceTaggingSubmissionResponse2));
                        return;
                    } else if (deviceTaggingSubmissionResponse2.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(deviceTaggingActivity, deviceTaggingSubmissionResponse2.getResponseMessage());
                        return;
                    } else if (deviceTaggingSubmissionResponse2.getResponseCode().equalsIgnoreCase("302")) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(deviceTaggingActivity, deviceTaggingSubmissionResponse2.getResponseMessage());
                        return;
                    } else if (deviceTaggingSubmissionResponse2.getResponseMessage() != null) {
                        deviceTaggingActivity.getString(R.string.app_name);
                        str = deviceTaggingSubmissionResponse2.getResponseMessage();
                    } else {
                        deviceTaggingActivity.getString(R.string.app_name);
                        str = deviceTaggingActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(deviceTaggingActivity, str, z);
                    return;
                } catch (Exception e3) {
                    deviceTaggingActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(deviceTaggingActivity, deviceTaggingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), z);
                    return;
                }
        }
    }

    /**
     * Called when no usable response arrived. The throwable picks the message: a
     * SocketTimeoutException gives connection_time_out, any other IOException keeps
     * please_connect_to_internet, and anything else gives please_wait_for_some_time.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // The default message id, kept only for IOExceptions that are not timeouts.
        int i = R.string.please_connect_to_internet;
        int i2 = this.type;
        DeviceTaggingActivity deviceTaggingActivity = this.activity;
        boolean z = false;
        switch (i2) {
            case 0:
                Dialog dialog = deviceTaggingActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !deviceTaggingActivity.isFinishing()) {
                    deviceTaggingActivity.progressDialog.dismiss();
                }
                // SocketTimeoutException is itself an IOException, so it must be tested first;
                // otherwise timeouts would show the connectivity message.
                if (th instanceof SocketTimeoutException) {
                    deviceTaggingActivity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else {
                    // z holds the IOException test result. For example, an UnknownHostException is
                    // an IOException and keeps the connect-to-internet text, while an
                    // IllegalStateException switches to please_wait_for_some_time.
                    z = th instanceof IOException;
                    deviceTaggingActivity.getString(R.string.app_name);
                    if (!z) {
                        i = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(deviceTaggingActivity, deviceTaggingActivity.getResources().getString(i), false);
                return;
            case 1:
                Dialog dialog2 = deviceTaggingActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !deviceTaggingActivity.isFinishing()) {
                    deviceTaggingActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    deviceTaggingActivity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else {
                    z = th instanceof IOException;
                    deviceTaggingActivity.getString(R.string.app_name);
                    if (!z) {
                        i = R.string.please_wait_for_some_time;
                    }
                }
                // Type 1 passes true while the other two pass false, matching the flags used in
                // onResponse.
                Utils.showDialogWithCallback(deviceTaggingActivity, deviceTaggingActivity.getResources().getString(i), true);
                return;
            default:
                Dialog dialog3 = deviceTaggingActivity.progressDialog;
                if (dialog3 != null && dialog3.isShowing() && !deviceTaggingActivity.isFinishing()) {
                    deviceTaggingActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    deviceTaggingActivity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else {
                    z = th instanceof IOException;
                    deviceTaggingActivity.getString(R.string.app_name);
                    if (!z) {
                        i = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(deviceTaggingActivity, deviceTaggingActivity.getResources().getString(i), false);
                return;
        }
    }
}
