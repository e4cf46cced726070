/*
 * Runs one of five click actions chosen by mode, each casting the untyped owner, bound and data
 * objects to the types it needs. Mode 0 reports an audit FAQ view to the server and shows the FAQ
 * text in a dialog. Modes 1 and 2 close a dialog and rebuild the device tagging screen's lists
 * from a submission response, and mode 3 unlocks the PTM invitee form. Any other mode validates an
 * SMC Y/N choice, then either shows the designation list or submits election remarks. Server
 * requests read the user name, version, session id and school id from GlobalDeclarations.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DeviceTaggingSubmissionResponse;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.SmcElectionConductionSubRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DeviceTaggingActivity;
import com.ap.schoolattendance.workflow.DeviceTaggingCallback;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;
import com.ap.schoolattendance.workflow.smc.SmcDesignationActivity;
import com.ap.schoolattendance.workflow.smc.SmcDesignationCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import helpers.ViewInflater;
import app.network.ApiClient;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public final class SwitchClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int mode;

    /**
     * The types these need depend on mode. For example, mode 1 needs a DeviceTaggingCallback
     * owner, a Dialog as bound and a DeviceTaggingSubmissionResponse as data, and any mismatch
     * throws ClassCastException at the cast.
     */
    public final Object owner;
    public final Object bound;

    public final Object data;

    public SwitchClickListener(Object owner, int mode, Object bound, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.bound = bound;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object data = this.data;
        Object bound = this.bound;
        Object owner = this.owner;
        switch (mode) {
            // Mode 0: owner is an AuditQuestionAdapter and data the AuditSubQuestionsList whose FAQ
            // text is shown (a radio question's; RowAndDialogClickListener 7 a dropdown question's).
            case 0:
                AuditQuestionAdapter auditQuestionAdapter = (AuditQuestionAdapter) owner;
                // The view is counted for the question itself.
                String moduleID = ((AuditSubQuestionsList) data).getModuleID();
                String subComponentID = ((AuditSubQuestionsList) data).getSubComponentID();
                String componentID = ((AuditSubQuestionsList) data).getComponentID();
                // The count request is enqueued asynchronously and its reply goes to
                // AttendanceCallback, so the dialog below opens without waiting for the server.
                CommonRequest commonRequest = new CommonRequest();
                commonRequest.setModule("SaveFAQCount");
                commonRequest.setUserId(GlobalDeclarations.user_name);
                commonRequest.setVersion(GlobalDeclarations.version);
                commonRequest.setSessionId(GlobalDeclarations.sessionId);
                commonRequest.setComponentId(componentID);
                commonRequest.setSubComponentId(subComponentID);
                commonRequest.setModuleId(moduleID);
                ApiClient.getInstance().getApi().saveFaqCount(commonRequest).enqueue(new AttendanceCallback(auditQuestionAdapter, 1));
                Activity activity = auditQuestionAdapter.activity;
                // The content view is passed only to give the inflated layout its parent's layout
                // parameters; attachToRoot is false, so the layout reaches the screen through the
                // dialog instead.
                ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
                View inflate = LayoutInflater.from(auditQuestionAdapter.context).inflate(R.layout.teach_tool_faq_item, viewGroup, false);
                TextView faqTv = (TextView) inflate.findViewById(R.id.faqTv);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.close_btn);
                faqTv.setText(((AuditSubQuestionsList) data).getFaq());
                imageView.setOnClickListener(new androidx.appcompat.app.SharedClickListener(this, 4));
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
                builderSingle.setView(inflate);
                AlertDialog create = builderSingle.create();
                // Stored on the adapter, replacing any earlier FAQ dialog reference held there.
                auditQuestionAdapter.dialog = create;
                // A transparent window background lets only the inflated layout's own background
                // show; setCancelable(true) also lets the back button close the dialog.
                create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                auditQuestionAdapter.dialog.setCancelable(true);
                auditQuestionAdapter.dialog.show();
                return;
            case 1:
                ((Dialog) bound).dismiss();
                // Non-null submitted data replaces sectionList; receivedList then keeps only the
                // entries whose device id matches selectedDeviceType's, ignoring case. Example:
                // ids "1", "2", "1" with "1" selected leave two entries and the label "Received
                // devices : 2".
                DeviceTaggingSubmissionResponse deviceTaggingSubmissionResponse = (DeviceTaggingSubmissionResponse) data;
                if (deviceTaggingSubmissionResponse.getSubmittedDeviceData() != null) {
                    DeviceTaggingCallback deviceTaggingCallback = (DeviceTaggingCallback) owner;
                    deviceTaggingCallback.activity.sectionList.clear();
                    DeviceTaggingActivity deviceTaggingActivity = deviceTaggingCallback.activity;
                    deviceTaggingActivity.sectionList.addAll(((DeviceTaggingSubmissionResponse) data).getSubmittedDeviceData());
                    deviceTaggingCallback.activity.receivedList.clear();
                    for (int i = 0; i < deviceTaggingCallback.activity.sectionList.size(); i++) {
                        if (((SubmittedDeviceData) deviceTaggingCallback.activity.sectionList.get(i)).getDeviceId().equalsIgnoreCase(deviceTaggingCallback.activity.selectedDeviceType.getDeviceId())) {
                            deviceTaggingCallback.activity.receivedList.add((SubmittedDeviceData) deviceTaggingCallback.activity.sectionList.get(i));
                        }
                    }
                    DeviceTaggingActivity deviceTaggingActivity2 = deviceTaggingCallback.activity;
                    deviceTaggingActivity2.receivedDevicesText.setText("Received devices : " + deviceTaggingActivity2.receivedList.size());
                    // The list view is refreshed only when the presenter adapter exists; the lists
                    // and the label are updated either way.
                    if (deviceTaggingCallback.activity.presenter != null) {
                        deviceTaggingCallback.activity.presenter.notifyDataSetChanged();
                        return;
                    }
                    return;
                } else {
                    // A response without submitted data empties both lists, so the label reads
                    // "Received devices : 0".
                    DeviceTaggingCallback deviceTaggingCallback2 = (DeviceTaggingCallback) owner;
                    deviceTaggingCallback2.activity.sectionList.clear();
                    DeviceTaggingActivity deviceTaggingActivity3 = deviceTaggingCallback2.activity;
                    deviceTaggingActivity3.receivedList.clear();
                    DeviceTaggingActivity deviceTaggingActivity4 = deviceTaggingCallback2.activity;
                    deviceTaggingActivity4.receivedDevicesText.setText("Received devices : " + deviceTaggingActivity4.receivedList.size());
                    if (deviceTaggingCallback2.activity.presenter != null) {
                        deviceTaggingCallback2.activity.presenter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
            case 2:
                ((Dialog) bound).dismiss();
                // Does the same refresh as mode 1 for non-null data, but a response without data
                // leaves the lists and label unchanged once the dialog closes.
                DeviceTaggingSubmissionResponse deviceTaggingSubmissionResponse2 = (DeviceTaggingSubmissionResponse) data;
                if (deviceTaggingSubmissionResponse2.getSubmittedDeviceData() != null) {
                    DeviceTaggingCallback deviceTaggingCallback3 = (DeviceTaggingCallback) owner;
                    deviceTaggingCallback3.activity.sectionList.clear();
                    DeviceTaggingActivity deviceTaggingActivity5 = deviceTaggingCallback3.activity;
                    deviceTaggingActivity5.sectionList.addAll(((DeviceTaggingSubmissionResponse) data).getSubmittedDeviceData());
                    deviceTaggingCallback3.activity.receivedList.clear();
                    for (int i = 0; i < deviceTaggingCallback3.activity.sectionList.size(); i++) {
                        if (((SubmittedDeviceData) deviceTaggingCallback3.activity.sectionList.get(i)).getDeviceId().equalsIgnoreCase(deviceTaggingCallback3.activity.selectedDeviceType.getDeviceId())) {
                            deviceTaggingCallback3.activity.receivedList.add((SubmittedDeviceData) deviceTaggingCallback3.activity.sectionList.get(i));
                        }
                    }
                    DeviceTaggingActivity deviceTaggingActivity6 = deviceTaggingCallback3.activity;
                    deviceTaggingActivity6.receivedDevicesText.setText("Received devices : " + deviceTaggingActivity6.receivedList.size());
                    if (deviceTaggingCallback3.activity.presenter != null) {
                        deviceTaggingCallback3.activity.presenter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            // Mode 3 re-enables the invitee form and sets loadingFlag. It hides bound and
            // shows data.
            case 3:
                PtmInviteesActivity ptmInviteesActivity = (PtmInviteesActivity) owner;
                ptmInviteesActivity.nameEt.setEnabled(true);
                ptmInviteesActivity.addressEt.setEnabled(true);
                ptmInviteesActivity.mobileNumberEt.setEnabled(true);
                ptmInviteesActivity.designationEt.setEnabled(true);
                ptmInviteesActivity.donorSpinner.setEnabled(true);
                ((Button) bound).setVisibility(View.GONE);
                ((Button) data).setVisibility(View.VISIBLE);
                ptmInviteesActivity.loadingFlag = true;
                return;
            default:
                // Here owner is the SMC designation screen, bound is its remarks field, and data
                // holds the items for the designation list, which may be null.
                SmcDesignationActivity smcDesignationActivity = (SmcDesignationActivity) owner;
                TextInputEditText textInputEditText = (TextInputEditText) bound;
                ArrayList arrayList = (ArrayList) data;
                // Remarks of at least five characters are required when "N" is selected.
                boolean valid = true;
                // An empty selectedOption is rejected first. With "N", empty remarks are rejected
                // next, then trimmed remarks under five characters: " abc " trims to 3 and fails,
                // while "abcde" passes. Each failure shows one message and leaves the remarks
                // dialog open.
                if (!smcDesignationActivity.selectedOption.equalsIgnoreCase("")) {
                    if (smcDesignationActivity.selectedOption.equalsIgnoreCase("N")) {
                        if (ViewInflater.textEquals(textInputEditText, "")) {
                            Utils.showDialogForContext(smcDesignationActivity, "Please enter remarks");
                            valid = false;
                        } else if (textInputEditText.getText().toString().trim().length() < 5) {
                            Utils.showDialogForContext(smcDesignationActivity, "Please enter minimum of characters");
                            valid = false;
                        }
                    }
                } else {
                    Utils.showDialogForContext(smcDesignationActivity, "Please select the value");
                    valid = false;
                }
                if (valid) {
                    // With "Y", a non-empty list closes the remarks dialog and installs a fresh
                    // MixedListAdapter, built from data and the screen's designations, with a
                    // left-to-right animation; a null or empty list does nothing and leaves the
                    // dialog open.
                    if (smcDesignationActivity.selectedOption.equalsIgnoreCase("Y")) {
                        if (arrayList != null && arrayList.size() > 0) {
                            if (smcDesignationActivity.remarksDialog.isShowing()) {
                                smcDesignationActivity.remarksDialog.dismiss();
                            }
                            smcDesignationActivity.designationList.setLayoutManager(new LinearLayoutManager(smcDesignationActivity.getApplicationContext()));
                            ArrayList arrayList2 = smcDesignationActivity.designations;
                            smcDesignationActivity.adapter = new MixedListAdapter(arrayList, arrayList2, smcDesignationActivity, smcDesignationActivity);
                            smcDesignationActivity.designationList.startAnimation(AnimationUtils.loadAnimation(smcDesignationActivity, R.anim.left_to_right));
                            smcDesignationActivity.designationList.setAdapter(smcDesignationActivity.adapter);
                            return;
                        }
                        return;
                    }
                    if (smcDesignationActivity.selectedOption.equalsIgnoreCase("N")) {
                        if (smcDesignationActivity.remarksDialog.isShowing()) {
                            smcDesignationActivity.remarksDialog.dismiss();
                        }
                        // With "N", the remarks dialog closes, the progress dialog opens, and the
                        // trimmed remarks go out in a SubmitElectionConduction request for the
                        // global school id.
                        String trim = textInputEditText.getText().toString().trim();
                        smcDesignationActivity.progressDialog.setMessage("Please wait.");
                        smcDesignationActivity.progressDialog.show();
                        SmcElectionConductionSubRequest smcElectionConductionSubRequest = new SmcElectionConductionSubRequest();
                        smcElectionConductionSubRequest.setUserId(GlobalDeclarations.user_name);
                        smcElectionConductionSubRequest.setModule("SubmitElectionConduction");
                        smcElectionConductionSubRequest.setSessionId(GlobalDeclarations.sessionId);
                        smcElectionConductionSubRequest.setVersion(GlobalDeclarations.version);
                        smcElectionConductionSubRequest.setSchoolId(GlobalDeclarations.schoolId);
                        smcElectionConductionSubRequest.setRemarks(trim);
                        new Gson().toJson(smcElectionConductionSubRequest);
                        // The network check comes after the progress dialog is shown, so the
                        // offline path has to hide it again before showing the connect message.
                        if (Utils.isNetworkConnected(smcDesignationActivity)) {
                            try {
                                ApiClient.getInstance().getApi().submitElectionConduction(smcElectionConductionSubRequest).enqueue(new SmcDesignationCallback(smcDesignationActivity, 1));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Dialog progressDialog = smcDesignationActivity.progressDialog;
                                // The progress dialog is dismissed only when it exists, is showing
                                // and the screen is not finishing, which avoids touching a window
                                // that is going away.
                                if (progressDialog != null && progressDialog.isShowing() && !smcDesignationActivity.isFinishing()) {
                                    smcDesignationActivity.progressDialog.dismiss();
                                }
                                smcDesignationActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(smcDesignationActivity, smcDesignationActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                                return;
                            }
                        }
                        Dialog progressDialog2 = smcDesignationActivity.progressDialog;
                        if (progressDialog2 != null && progressDialog2.isShowing() && !smcDesignationActivity.isFinishing()) {
                            smcDesignationActivity.progressDialog.dismiss();
                        }
                        smcDesignationActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(smcDesignationActivity, smcDesignationActivity.getResources().getString(R.string.please_connect_to_internet), false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
