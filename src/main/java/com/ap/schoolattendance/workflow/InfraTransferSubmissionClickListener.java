/*
 * Handles the buttons of the infra transfer screen, chosen by the case index passed in. 0 loads
 * mandals for the user's district, 1 loads schools for the selected mandal and infra type, 2
 * validates and submits a transfer, 3 goes back, and any other index returns to the home screen.
 * The three network branches follow one pattern: fill a request from the GlobalDeclarations
 * session values and the activity's fields, show the activity's progress dialog, and queue the
 * call with an InfraTransferSubmissionCallback tagged 2, 0 or 1. A successful enqueue returns at
 * once, while a thrown exception or a missing connection falls through to one shared error dialog.
 * A submission is accepted only when the activity's selectedMandal and selectedSchool are both
 * non-empty.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DistrictMandalSchoolReq;
import com.ap.schoolattendance.beans.InfraTransferGetSchoolsRequest;
import com.ap.schoolattendance.beans.InfraTransferSubmissionRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

public final class InfraTransferSubmissionClickListener implements View.OnClickListener {
    /**
     * Selects the branch. All values above 3 take the home-navigation branch.
     */
    public final int caseIndex;
    /**
     * Supplies the views, selections, balance and progress dialog that every branch reads.
     */
    public final InfraTransferSubmissionActivity activity;

    public InfraTransferSubmissionClickListener(InfraTransferSubmissionActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InfraTransferSubmissionActivity infraTransferSubmissionActivity;
        // resources and messageId are set on each failure path, so the single
        // showDialogWithCallback after each if/else can report either the retry message or the
        // no-internet message.
        Resources resources;
        int messageId;
        switch (this.caseIndex) {
            case 0:
                infraTransferSubmissionActivity = this.activity;
                // The current mandal is cleared before the list is reloaded, so case 2 refuses a
                // submission until a mandal is set again.
                infraTransferSubmissionActivity.selectedMandal = "";
                String districtCode = GlobalDeclarations.districtCode;
                infraTransferSubmissionActivity.progressDialog.setMessage("Please wait.");
                infraTransferSubmissionActivity.progressDialog.show();
                DistrictMandalSchoolReq districtMandalSchoolReq = new DistrictMandalSchoolReq();
                districtMandalSchoolReq.setSchoolId("");
                districtMandalSchoolReq.setDistrictId(districtCode);
                districtMandalSchoolReq.setMandalId("");
                districtMandalSchoolReq.setModule("Get Mandals for Infra transfer");
                districtMandalSchoolReq.setUserId(GlobalDeclarations.user_name);
                districtMandalSchoolReq.setSessionId(GlobalDeclarations.sessionId);
                districtMandalSchoolReq.setVersion(GlobalDeclarations.version);
                new Gson().toJson(districtMandalSchoolReq);
                if (Utils.isNetworkConnected(infraTransferSubmissionActivity)) {
                    try {
                        // On success this returns here and leaves the dialog up while the call
                        // tagged 2 is in flight. Only an exception or the offline branch reaches
                        // the shared error dialog below.
                        ApiClient.getInstance().getApiService().getInfraTransferMandalData(districtMandalSchoolReq).enqueue(new InfraTransferSubmissionCallback(infraTransferSubmissionActivity, 2));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Dismisses the dialog only if it exists, is showing and belongs to an
                        // activity that is not finishing, so no dismiss is attempted on a closing
                        // window.
                        if (infraTransferSubmissionActivity.progressDialog != null && infraTransferSubmissionActivity.progressDialog.isShowing() && !infraTransferSubmissionActivity.isFinishing()) {
                            infraTransferSubmissionActivity.progressDialog.dismiss();
                        }
                        infraTransferSubmissionActivity.getString(R.string.app_name);
                        resources = infraTransferSubmissionActivity.getResources();
                        messageId = R.string.Something_went_wrong_Please_Try_again;
                    }
                } else {
                    if (infraTransferSubmissionActivity.progressDialog != null && infraTransferSubmissionActivity.progressDialog.isShowing() && !infraTransferSubmissionActivity.isFinishing()) {
                        infraTransferSubmissionActivity.progressDialog.dismiss();
                    }
                    infraTransferSubmissionActivity.getString(R.string.app_name);
                    resources = infraTransferSubmissionActivity.getResources();
                    messageId = R.string.please_connect_to_internet;
                }
                Utils.showDialogWithCallback(infraTransferSubmissionActivity, resources.getString(messageId), false);
                return;
            case 1:
                InfraTransferSubmissionActivity schoolsActivity = this.activity;
                // The request is keyed by the activity's selectedMandal and infraId, together with
                // the session values.
                String mandalId = schoolsActivity.selectedMandal;
                String infraTypeId = schoolsActivity.infraId;
                schoolsActivity.progressDialog.setMessage(schoolsActivity.getString(R.string.please_wait));
                schoolsActivity.progressDialog.show();
                InfraTransferGetSchoolsRequest infraTransferGetSchoolsRequest = new InfraTransferGetSchoolsRequest();
                infraTransferGetSchoolsRequest.setUserId(GlobalDeclarations.user_name);
                infraTransferGetSchoolsRequest.setModule("Get Schools Data for Infra Transfer");
                infraTransferGetSchoolsRequest.setVersion(GlobalDeclarations.version);
                infraTransferGetSchoolsRequest.setSessionId(GlobalDeclarations.sessionId);
                infraTransferGetSchoolsRequest.setMandalId(mandalId);
                infraTransferGetSchoolsRequest.setInfraTypeId(infraTypeId);
                if (Utils.isNetworkConnected(schoolsActivity)) {
                    try {
                        // The reply goes to the callback tagged 0.
                        ApiClient.getInstance().getApiService().fetchInfraTransferSchoolsData(infraTransferGetSchoolsRequest).enqueue(new InfraTransferSubmissionCallback(schoolsActivity, 0));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (schoolsActivity.progressDialog != null && schoolsActivity.progressDialog.isShowing() && !schoolsActivity.isFinishing()) {
                            schoolsActivity.progressDialog.dismiss();
                        }
                        schoolsActivity.getString(R.string.app_name);
                        resources = schoolsActivity.getResources();
                        messageId = R.string.Something_went_wrong_Please_Try_again;
                    }
                } else {
                    if (schoolsActivity.progressDialog != null && schoolsActivity.progressDialog.isShowing() && !schoolsActivity.isFinishing()) {
                        schoolsActivity.progressDialog.dismiss();
                    }
                    schoolsActivity.getString(R.string.app_name);
                    resources = schoolsActivity.getResources();
                    messageId = R.string.please_connect_to_internet;
                }
                Utils.showDialogWithCallback(schoolsActivity, resources.getString(messageId), false);
                return;
            case 2:
                boolean quantityValid;
                // The quantity checks run in the order empty, not positive, above balance, and
                // only the first failure shows a dialog. With a balance of 10, "0" is told it must
                // be greater than 0, "11" is told it exceeds the balance, and "5" passes.
                if (this.activity.balanceEditText.getText().toString().isEmpty()) {
                    quantityValid = false;
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, "Please enter transfer quantity", false);
                } else if (parseQuantity(this.activity.balanceEditText.getText().toString()) <= 0) {
                    quantityValid = false;
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, "Transfer quantity should be greater than 0", false);
                } else if (parseQuantity(this.activity.balanceEditText.getText().toString()) > this.activity.balanceInfra) {
                    quantityValid = false;
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, "Transfer quantity should not exceed balance quantity", false);
                } else {
                    quantityValid = true;
                }
                // Each later check starts from the result of the one before and runs only if that
                // passed, so one click shows at most one message.
                boolean mandalSelected = quantityValid;
                if (quantityValid) {
                    // A null selection and an empty one both count as not chosen.
                    if (this.activity.selectedMandal == null || this.activity.selectedMandal.equalsIgnoreCase("")) {
                        mandalSelected = false;
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, "Please select mandal to transfer Infra", false);
                    }
                }
                boolean schoolSelected = mandalSelected;
                if (mandalSelected) {
                    if (this.activity.selectedSchool == null || this.activity.selectedSchool.equalsIgnoreCase("")) {
                        schoolSelected = false;
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, "Please select school to transfer Infra", false);
                    }
                }
                if (schoolSelected) {
                    this.activity.progressDialog.setMessage("Please wait.");
                    this.activity.progressDialog.show();
                    InfraTransferSubmissionRequest infraTransferSubmissionRequest = new InfraTransferSubmissionRequest();
                    infraTransferSubmissionRequest.setUserId(GlobalDeclarations.user_name);
                    infraTransferSubmissionRequest.setModule("INFRA TRANSFER SUBMISSION");
                    infraTransferSubmissionRequest.setSessionId(GlobalDeclarations.sessionId);
                    infraTransferSubmissionRequest.setVersion(GlobalDeclarations.version);
                    infraTransferSubmissionRequest.setInfraId(this.activity.infraId);
                    // The source is the activity's own school, and the destination is the selected
                    // school id.
                    infraTransferSubmissionRequest.setSchoolIdSrc(this.activity.school.getSchoolId());
                    infraTransferSubmissionRequest.setSchoolIdDestination(this.activity.selectedSchool);
                    // The quantity is sent as typed, not as the parsed number, so "05" is sent as
                    // "05".
                    infraTransferSubmissionRequest.setInfraTransferQuantity(this.activity.balanceEditText.getText().toString());
                    new Gson().toJson(infraTransferSubmissionRequest);
                    if (Utils.isNetworkConnected(this.activity)) {
                        try {
                            // The reply goes to the callback tagged 1.
                            ApiClient.getInstance().getApiService().fetchInfraTransferSubmissionResponse(infraTransferSubmissionRequest).enqueue(new InfraTransferSubmissionCallback(this.activity, 1));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            this.activity.getString(R.string.app_name);
                            resources = this.activity.getResources();
                            messageId = R.string.Something_went_wrong_Please_Try_again;
                        }
                    } else {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(R.string.app_name);
                        resources = this.activity.getResources();
                        messageId = R.string.please_connect_to_internet;
                    }
                    Utils.showDialogWithCallback(this.activity, resources.getString(messageId), false);
                    return;
                }
                return;
            case 3:
                // Case 3 behaves like the system back button.
                this.activity.onBackPressed();
                return;
            default:
                Intent intent;
                // Home is MainActivity when AppHelpers.decryptedPreferenceEquals matches the
                // SuperAppFlag preference against "Y", and LandingActivityNew otherwise.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                // If that home activity is already in the task, CLEAR_TOP closes the screens above
                // it, including this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
        }
    }

    /**
     * Returns Long.MAX_VALUE instead of throwing for text that is not a whole number or is outside
     * the long range, such as "2.5" or "12a". Such input therefore reaches the
     * greater-than-balance comparison instead of crashing the click, while "-3" parses and fails
     * the greater-than-zero check.
     */
    private static long parseQuantity(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
