/*
 * Handles clicks for the device tagging screen, one instance per control, with the action code
 * picking the behaviour: 0 closes the device details sheet, 1 goes back, 2 returns to the home
 * screen, 3 opens and wires the received-devices sheet, 4 validates and submits received device
 * data, and any other code closes the received-devices sheet. Every branch reads or changes fields
 * of the shared DeviceTaggingActivity, such as its sheets, receivedList, selectedIndex and
 * progressDialog. Submission builds a DeviceTaggingSubmissionRequest from GlobalDeclarations
 * session values and sends it asynchronously through ApiClient, leaving the response to
 * DeviceTaggingCallback.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeviceTaggingSubmissionRequest;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import app.network.ApiClient;

public final class DeviceTaggingClickHandler implements View.OnClickListener {
    /**
     * Set once at construction; the values 0 to 4 have their own branches and everything else,
     * such as the 5 used for the sheet's close button, dismisses the received-devices sheet.
     */
    public final int action;
    public final DeviceTaggingActivity activity;

    public DeviceTaggingClickHandler(DeviceTaggingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Intent intent = null;
        switch (action) {
            case 0:
                DeviceTaggingActivity dialogActivity = activity;
                dialogActivity.deviceDetailsSheet.dismiss();
                return;
            case 1:
                DeviceTaggingActivity backActivity = activity;
                backActivity.onBackPressed();
                return;
            case 2:
                DeviceTaggingActivity activity = this.activity;
                // Home is MainActivity when the AppHelpers.decryptedPreferenceEquals check on "SuperAppFlag" against "Y" passes,
                // LandingActivityNew otherwise.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // An existing home instance is reused and the activities above it are finished
                // rather than stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 3:
                DeviceTaggingActivity sheetActivity = this.activity;
                ImageView closeBtn = (ImageView) sheetActivity.receivedDevicesSheet.findViewById(R.id.close_bottom_sheet_iv);
                ImageButton minusBtn = (ImageButton) sheetActivity.receivedDevicesSheet.findViewById(R.id.minusBtn);
                ImageButton plusBtn = (ImageButton) sheetActivity.receivedDevicesSheet.findViewById(R.id.plusBtn);
                TextInputEditText devicesReceivedEt = (TextInputEditText) sheetActivity.receivedDevicesSheet.findViewById(R.id.devicesReceivedEt);
                TextView doneBtn = (TextView) sheetActivity.receivedDevicesSheet.findViewById(R.id.doneBtn);
                // The selection index and the count field are reset to 0 on every open, so values
                // from an earlier opening do not carry over.
                sheetActivity.selectedIndex = 0;
                devicesReceivedEt.setText("0");
                // RangeInputFilter receives the bounds "0" and the selected type's sanctioned
                // count, for example "0" and "12" when 12 devices are sanctioned.
                devicesReceivedEt.setFilters(new InputFilter[]{new RangeInputFilter("0", String.valueOf(sheetActivity.selectedDeviceType.getSanctioned()))});
                // Action 5 has no case of its own and reaches the default branch, which dismisses
                // this sheet.
                closeBtn.setOnClickListener(new DeviceTaggingClickHandler(sheetActivity, 5));
                // The plus, minus and done buttons get DeviceCountClickListener codes 0, 1 and 2
                // over the same edit text; setting them on each open replaces the earlier
                // listeners.
                plusBtn.setOnClickListener(new DeviceCountClickListener(sheetActivity, devicesReceivedEt, 0));
                minusBtn.setOnClickListener(new DeviceCountClickListener(sheetActivity, devicesReceivedEt, 1));
                doneBtn.setOnClickListener(new DeviceCountClickListener(sheetActivity, devicesReceivedEt, 2));
                sheetActivity.receivedDevicesSheet.show();
                return;
            case 4:
                DeviceTaggingActivity activity2 = this.activity;
                int aEdClick = 1;
                int count = 0;
                // aEdClick drops to 0 once any row is marked "Y", and count counts rows marked "Y"
                // or "S", ignoring case. For rows Y, S, N: count 2 and aEdClick 0, so the
                // all-details message shows; for S, S, N: count 2 and aEdClick 1, so the request
                // is sent.
                for (int i = 0; i < activity2.receivedList.size(); i++) {
                    if (activity2.receivedList.get(i).getIsEditable().equalsIgnoreCase("Y")) {
                        aEdClick = 0;
                        count++;
                    } else if (activity2.receivedList.get(i).getIsEditable().equalsIgnoreCase("S")) {
                        count++;
                    }
                }
                // No Y or S rows means nothing was entered; any Y row blocks submission until it
                // is completed.
                if (count == 0) {
                    Utils.showDialogForContext(activity2, "Please provide received device details to submit.");
                } else if (aEdClick != 0) {
                    // Shown before the request; the error paths below dismiss it, while the
                    // enqueue path leaves it showing when onClick returns.
                    activity2.progressDialog.setMessage(activity2.getString(R.string.please_wait));
                    activity2.progressDialog.show();
                    DeviceTaggingSubmissionRequest deviceTaggingSubmissionRequest = new DeviceTaggingSubmissionRequest();
                    deviceTaggingSubmissionRequest.setUserId(GlobalDeclarations.user_name);
                    deviceTaggingSubmissionRequest.setModule("Submit device tagging data");
                    deviceTaggingSubmissionRequest.setVersion(GlobalDeclarations.version);
                    deviceTaggingSubmissionRequest.setSessionId(GlobalDeclarations.sessionId);
                    deviceTaggingSubmissionRequest.setSchoolId(GlobalDeclarations.schoolId);
                    ArrayList<SubmittedDeviceData> submissionData = new ArrayList<>();
                    if (activity2.receivedList != null) {
                        // Only rows marked "S" are sent; the checks above guarantee at least one
                        // exists and that no row is marked "Y".
                        for (int i2 = 0; i2 < activity2.receivedList.size(); i2++) {
                            if (activity2.receivedList.get(i2).getIsEditable().equalsIgnoreCase("S")) {
                                submissionData.add(activity2.receivedList.get(i2));
                            }
                        }
                    }
                    deviceTaggingSubmissionRequest.setSubmissionData(submissionData);
                    if (Utils.isNetworkConnected(activity2)) {
                        try {
                            // enqueue runs the call asynchronously and DeviceTaggingCallback with
                            // code 2 gets the outcome; the catch covers only exceptions thrown
                            // while building or enqueuing the call.
                            ApiClient.getInstance().getService().submitDeviceTaggingData(deviceTaggingSubmissionRequest).enqueue(new DeviceTaggingCallback(activity2, 2));
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            // The dialog is dismissed only if it exists, is showing and the
                            // activity is not finishing.
                            if (!(activity2.progressDialog == null || !activity2.progressDialog.isShowing() || activity2.isFinishing())) {
                                activity2.progressDialog.dismiss();
                            }
                            activity2.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity2, activity2.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                            return;
                        }
                    } else {
                        // Without a network no call is made: the progress dialog is closed and the
                        // user is asked to connect.
                        if (!(activity2.progressDialog == null || !activity2.progressDialog.isShowing() || activity2.isFinishing())) {
                            activity2.progressDialog.dismiss();
                        }
                        activity2.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity2, activity2.getResources().getString(R.string.please_connect_to_internet), false);
                    }
                } else {
                    Utils.showDialogForContext(activity2, "Please provide details for all the received devices.");
                }
                return;
            default:
                DeviceTaggingActivity dismissActivity = this.activity;
                dismissActivity.receivedDevicesSheet.dismiss();
                return;
        }
    }
}
