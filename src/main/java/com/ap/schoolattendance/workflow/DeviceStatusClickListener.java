/*
 * Handles clicks for three buttons on the device working-status screen, and the case index picks
 * which one: 0 goes back, 1 opens a home screen chosen by a stored flag, and any other value
 * validates and submits. Validation checks the selected device, brand and serial number in that
 * order and stops at the first one missing. It then requires an issue for every accessory whose
 * working status is "N". A valid form is turned into one DeviceDetailsSubmission per accessory
 * row, all sharing the same device, brand and serial. The request goes out through a
 * DeviceStatusCallback with index 1 when connected; otherwise the progress dialog is closed and
 * the user is asked to connect.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeviceDetailsSubmission;
import com.ap.schoolattendance.beans.DeviceDetailsSubmissionReq;
import com.ap.schoolattendance.beans.DeviceTypes;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import app.network.ApiClient;

import java.util.ArrayList;

public final class DeviceStatusClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is back, 1 is home, and anything else is submit.
     */
    public final int caseIndex;
    public final DeviceWorkingStatusActivity activity;

    public DeviceStatusClickListener(DeviceWorkingStatusActivity deviceWorkingStatusActivity,
                                     int i) {
        this.caseIndex = i;
        this.activity = deviceWorkingStatusActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        DeviceWorkingStatusActivity deviceWorkingStatusActivity = activity;
        switch (i) {
            case 0:
                deviceWorkingStatusActivity.onBackPressed();
                return;
            case 1:
                Intent intent;
                // The helper's check of the SuperAppFlag preference against "Y" chooses
                // MainActivity; otherwise LandingActivityNew is opened.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(deviceWorkingStatusActivity, MainActivity.class);
                } else {
                    intent = new Intent(deviceWorkingStatusActivity, LandingActivityNew.class);
                }
                // CLEAR_TOP finishes any activities above an existing instance of the target in
                // the task instead of adding another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                deviceWorkingStatusActivity.startActivity(intent);
                return;
            default:
                // z records whether validation passed. Each failing check shows its own dialog and
                // clears z, so only one message appears per click.
                boolean z = true;
                if (deviceWorkingStatusActivity.selectedDevice == null || deviceWorkingStatusActivity.selectedDevice.equalsIgnoreCase("")) {
                    Utils.showDialogForContext(deviceWorkingStatusActivity, "Please select device name");
                    z = false;
                } else if (deviceWorkingStatusActivity.selectedDeviceId == null || deviceWorkingStatusActivity.selectedDeviceId.equalsIgnoreCase("")) {
                    Utils.showDialogForContext(deviceWorkingStatusActivity, "Please select brand name");
                    z = false;
                } else if (deviceWorkingStatusActivity.selectedStatus == null || deviceWorkingStatusActivity.selectedStatus.equalsIgnoreCase("")) {
                    Utils.showDialogForContext(deviceWorkingStatusActivity, "Please select serial number");
                    z = false;
                } else {
                    // Rows with a null working status are skipped. The loop stops at the first row
                    // marked "N" with an empty issue and names that accessory in the dialog.
                    for (int i2 = 0; i2 < deviceWorkingStatusActivity.detailsList.size(); i2++) {
                        if (deviceWorkingStatusActivity.detailsList.get(i2).getWorkingStatus() != null && deviceWorkingStatusActivity.detailsList.get(i2).getWorkingStatus().equalsIgnoreCase("N") && deviceWorkingStatusActivity.detailsList.get(i2).getIssue().equalsIgnoreCase("")) {
                            Utils.showDialogForContext(deviceWorkingStatusActivity, "Please select issue for "
                                    + deviceWorkingStatusActivity.detailsList.get(i2).getAccessoryName());
                            z = false;
                            break;
                        }
                    }
                }
                if (z) {
                    deviceWorkingStatusActivity.progressDialog.setMessage(deviceWorkingStatusActivity.getString(R.string.please_wait));
                    deviceWorkingStatusActivity.progressDialog.show();
                    DeviceDetailsSubmissionReq deviceDetailsSubmissionReq = new DeviceDetailsSubmissionReq();
                    deviceDetailsSubmissionReq.setUserId(GlobalDeclarations.user_name);
                    deviceDetailsSubmissionReq.setModule("Submit device working status");
                    deviceDetailsSubmissionReq.setSchoolId(GlobalDeclarations.schoolId);
                    deviceDetailsSubmissionReq.setVersion(GlobalDeclarations.version);
                    deviceDetailsSubmissionReq.setSessionId(GlobalDeclarations.sessionId);
                    // A new list on each submit, so an earlier attempt's rows are never resent.
                    deviceWorkingStatusActivity.statusList = new ArrayList<>();
                    // An empty detailsList still sends a request, with an empty submission list.
                    if (deviceWorkingStatusActivity.detailsList != null && deviceWorkingStatusActivity.detailsList.size() > 0) {
                        for (int i3 = 0; i3 < deviceWorkingStatusActivity.detailsList.size(); i3++) {
                            DeviceDetailsSubmission deviceDetailsSubmission = new DeviceDetailsSubmission();
                            // The activity's deviceSubmission field is reused as the current row.
                            // After the loop it refers to the last row added.
                            deviceWorkingStatusActivity.deviceSubmission = deviceDetailsSubmission;
                            deviceDetailsSubmission.setDeviceId(deviceWorkingStatusActivity.selectedDevice);
                            deviceWorkingStatusActivity.deviceSubmission.setBrandId(deviceWorkingStatusActivity.selectedDeviceId);
                            deviceWorkingStatusActivity.deviceSubmission.setSerialNo(deviceWorkingStatusActivity.selectedStatus);
                            deviceWorkingStatusActivity.deviceSubmission.setAccessoryId(deviceWorkingStatusActivity.detailsList.get(i3).getAccessoryId());
                            deviceWorkingStatusActivity.deviceSubmission.setWorkingStatus(deviceWorkingStatusActivity.detailsList.get(i3).getWorkingStatus());
                            deviceWorkingStatusActivity.deviceSubmission.setIssue(deviceWorkingStatusActivity.detailsList.get(i3).getIssue());
                            deviceWorkingStatusActivity.statusList.add(deviceWorkingStatusActivity.deviceSubmission);
                        }
                    }
                    deviceDetailsSubmissionReq.setDeviceDetailsSubmissionList(deviceWorkingStatusActivity.statusList);
                    new Gson().toJson(deviceDetailsSubmissionReq);
                    // When not connected, control skips the try and continues to the offline
                    // dialog below.
                    if (Utils.isNetworkConnected(deviceWorkingStatusActivity)) {
                        try {
                            // Returning here leaves the progress dialog showing for the callback's
                            // response.
                            ApiClient.getInstance().getApiService().submitDeviceWorkingStatus(deviceDetailsSubmissionReq).enqueue(new DeviceStatusCallback(deviceWorkingStatusActivity, 1));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (deviceWorkingStatusActivity.progressDialog != null && deviceWorkingStatusActivity.progressDialog.isShowing() && !deviceWorkingStatusActivity.isFinishing()) {
                                deviceWorkingStatusActivity.progressDialog.dismiss();
                            }
                            deviceWorkingStatusActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(deviceWorkingStatusActivity, deviceWorkingStatusActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                            return;
                        }
                    }
                    // Offline: nothing is queued or saved locally, so the user has to retry once
                    // connected.
                    if (deviceWorkingStatusActivity.progressDialog != null && deviceWorkingStatusActivity.progressDialog.isShowing() && !deviceWorkingStatusActivity.isFinishing()) {
                        deviceWorkingStatusActivity.progressDialog.dismiss();
                    }
                    deviceWorkingStatusActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(deviceWorkingStatusActivity, deviceWorkingStatusActivity.getResources().getString(R.string.please_connect_to_internet), false);
                    return;
                }
                return;
        }
    }
}
