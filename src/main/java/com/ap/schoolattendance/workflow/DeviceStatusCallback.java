/*
 * Handles Retrofit replies for DeviceWorkingStatusActivity in two modes. Mode 0 loads device
 * details: it stores the device-type and issue lists on the activity, builds a list of devices
 * with each id kept once, and fills deviceSpinner with a prompt followed by the device names.
 * Every other mode handles a submission reply and reports its message. In both modes, network
 * failures and non-200 codes end in a dialog chosen from the response code or the exception type.
 * The callback writes straight into the activity's fields, so those fields hold whatever the
 * latest mode 0 reply put there.
 */
package com.ap.schoolattendance.workflow;

import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeviceDetailsResponse;
import com.ap.schoolattendance.beans.DeviceDetailsSubmissionRes;
import com.ap.schoolattendance.beans.DevicesList;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeviceStatusCallback implements Callback {
    /**
     * 0 means the reply is a DeviceDetailsResponse for the load; any other value means a
     * DeviceDetailsSubmissionRes for a submission.
     */
    public final int mode;
    public final DeviceWorkingStatusActivity activity;
    public DeviceStatusCallback(DeviceWorkingStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        // Both modes choose the message the same way; the only difference is the boolean passed to
        // showDialogWithCallback, which is true for mode 0 and false otherwise.
        switch (mode){
            case 0:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                String failureMessage;

                // SocketTimeoutException is tested before IOException because it is a subclass;
                // with the order swapped, timeouts would report the internet message.
                if (t instanceof java.net.SocketTimeoutException) {
                    String connectionTimeTxt = activity.getString(R.string.app_name);
                    failureMessage = activity.getResources().getString(R.string.connection_time_out);
                } else if (t instanceof java.io.IOException) {
                    String txt = activity.getString(R.string.app_name);
                    failureMessage = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    String unknownErrorTxt = activity.getString(R.string.app_name);
                    failureMessage = activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, failureMessage, true);
                break;

            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                String subFailureMessage;

                if (t instanceof java.net.SocketTimeoutException) {
                    String connectionTimeTxt = activity.getString(R.string.app_name);
                    subFailureMessage = activity.getResources().getString(R.string.connection_time_out);
                } else if (t instanceof java.io.IOException) {
                    String txt = activity.getString(R.string.app_name);
                    subFailureMessage = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    String unknownErrorTxt = activity.getString(R.string.app_name);
                    subFailureMessage = activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, subFailureMessage, false);
                break;
        }
    }
    @Override
    public void onResponse(Call call, Response response) {
        DeviceDetailsResponse deviceDetailsResponse = null;
        switch (mode){
            case 0:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();

                try {
                    deviceDetailsResponse = (DeviceDetailsResponse) response.body();
                    String message;
                    // A null body or a null code skips every code check and shows
                    // unknown_error_occurred.
                    if (deviceDetailsResponse != null && deviceDetailsResponse.getResponseCode() != null) {
                        if (deviceDetailsResponse.getResponseCode().equalsIgnoreCase("200")) {//success
                            // Both lists are replaced by the server's lists, which may be null;
                            // the null case is handled just below.
                            activity.selectedList = deviceDetailsResponse.getDeviceTypesList();
                            activity.pendingList = deviceDetailsResponse.getIssuesList();
                            // deviceNameList is cleared here and refilled with each device id once,
                            // so entries from earlier loads do not reappear in the spinner.
                            activity.deviceNameList.clear();
                            // Collects each device id the first time it is seen, so duplicates are
                            // skipped. For example, entries with ids A, B, A yield two devices, A
                            // and B, and A keeps the name from its first entry.
                            Set<Object> seenIds = new HashSet<>();
                            if (activity.selectedList != null && activity.selectedList.size() > 0) {
                                for (int i = 0; i < activity.selectedList.size(); i++) {
                                    if(seenIds.add(activity.selectedList.get(i).getDeviveId())){
                                        DevicesList devicesList = new DevicesList();
                                        devicesList.setDeviceId(activity.selectedList.get(i).getDeviveId());
                                        devicesList.setDeviceName(activity.selectedList.get(i).getDeviceName());
                                        activity.deviceNameList.add(devicesList);
                                    }
                                }
                            } else {
                                // A null or empty list shows "No Data Found", but execution goes
                                // on, so the spinner is still rebuilt with just the prompt entry.
                                String txt = activity.getString(R.string.app_name);
                                String txt1 = "No Data Found";
                                Utils.showDialogWithCallback(activity, txt1, true);
                            }


                            // A new list replaces devicesList on each load. Items are copied from
                            // deviceNameList, skipping any that contains(), and therefore
                            // DevicesList.equals, reports as already present. The spinner is built
                            // from this list.
                            activity.devicesList = new ArrayList<>();
                            for (DevicesList MyData : activity.deviceNameList) {
                                if (!activity.devicesList.contains(MyData))
                                    activity.devicesList.add(MyData);
                            }


                            List<String> spinnerVal = new ArrayList<>();
                            // The prompt sits at position 0, so spinner position n matches
                            // devicesList index n-1. Three devices give four spinner entries.
                            spinnerVal.add("Select Device Name");
                            for (DevicesList value : activity.devicesList) {
                                spinnerVal.add(value.getDeviceName());
                            }

                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, spinnerVal);
                            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.deviceSpinner.setAdapter(spinnerArrayAdapter);
                            // Returning here skips the trailing message dialog.
                            return;
                        } else if (deviceDetailsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            // A 205 shows the server's message in a dismiss-only dialog, and a 302
                            // shows it in a retry dialog; both return at once.
                            message = deviceDetailsResponse.getResponseMessage();
                            Utils.showDialogDismiss(activity, message);
                            return;
                        } else if (deviceDetailsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            String txt = activity.getString(R.string.app_name);
                            String message1 = deviceDetailsResponse.getResponseMessage();
                            Utils.showDialogRetry(activity, message1);
                            return;
                        } else if (deviceDetailsResponse.getResponseMessage() != null) {
                            String txt = activity.getString(R.string.app_name);
                            message = deviceDetailsResponse.getResponseMessage();
                        } else {
                            String txt = activity.getString(R.string.app_name);
                            message = activity.getResources().getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        String txt = activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);
                    }

                    Utils.showDialogWithCallback(activity, message, true);
                } catch (Exception e) {
                    String txt = activity.getString(R.string.app_name);
                    String Something_went_wrong = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, Something_went_wrong, true);
                    return;
                }
                break;

            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();

                try {
                    DeviceDetailsSubmissionRes detailsResponse = (DeviceDetailsSubmissionRes) response.body();
                    String message;

                    if (detailsResponse != null && detailsResponse.getResponseCode() != null) {

                        // On success the server's own message is shown with the flag true. The
                        // non-success outcomes that reach the final dialog pass false instead.
                        if (detailsResponse.getResponseCode().equalsIgnoreCase("200")) {
                            String txt = activity.getString(R.string.app_name);
                            String message1 = detailsResponse.getResponseMessage();
                            Utils.showDialogWithCallback(activity, message1, true);

                            return;
                        } else if (detailsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            message = detailsResponse.getResponseMessage();
                            Utils.showDialogDismiss(activity, message);
                            return;
                        } else if (detailsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            String txt = activity.getString(R.string.app_name);
                            String message1 = detailsResponse.getResponseMessage();
                            Utils.showDialogRetry(activity, message1);
                            return;
                        } else if (detailsResponse.getResponseMessage() != null) {
                            String txt = activity.getString(R.string.app_name);
                            message = detailsResponse.getResponseMessage();
                        } else {
                            String txt = activity.getString(R.string.app_name);
                            message = activity.getResources().getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        String txt = activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Both fall-through cases end here with the flag false; the explicit return
                    // stops control from reaching the end of the switch.
                    Utils.showDialogWithCallback(activity, message, false);
                    return;
                } catch (Exception e) {
                    String txt = activity.getString(R.string.app_name);
                    String Something_went_wrong = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, Something_went_wrong, false);
                    return;
                }
        }
    }
}
