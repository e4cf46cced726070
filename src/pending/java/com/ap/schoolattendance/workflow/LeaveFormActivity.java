/*
 * Loads and submits a leave data capture form in one of two modes, chosen by the "flag" intent
 * extra: "Teacher" fetches the signed-in user's own form, and "Approver" fetches the form of the
 * teacher named by the "teacherId" extra. onCreate builds a request from SessionData and the
 * installed version name, shows a blocking progress dialog, and enqueues the fetch with a callback
 * that is given this activity. The submit button reads leaveFormDetails, checks its mandatory
 * rows, and posts every row back. That field is never assigned in this class, so the button does
 * nothing while it is still null. showConfirmDialog shows a single-button message dialog.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LFCaptureData;
import com.ap.schoolattendance.beans.LeaveApproverDataRequest;
import com.ap.schoolattendance.beans.LeaveFormDataRequest;
import com.ap.schoolattendance.beans.LeaveFormDataSubmissionRequest;
import com.ap.schoolattendance.beans.LeaveFormDetails;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import unnamed.AppUtils;
import unnamed.ApproverDataCallback;
import unnamed.BaseActivity;
import unnamed.ConfirmYesListener;
import unnamed.LeaveFormAdapter;
import unnamed.MessageDialogBuilder;
import unnamed.RequestLogger;
import unnamed.SessionData;
import unnamed.SubmitCallback;
import unnamed.TeacherDataCallback;

public class LeaveFormActivity extends BaseActivity {

    /**
     * The launching intent must carry a "flag" extra: getStringExtra returns null for a missing
     * key, which would replace the empty default before the mode checks below call
     * equalsIgnoreCase on it.
     */
    public String flag = "", teacherId = "";

    public RecyclerView recyclerView;
    public LeaveFormAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public Button submitButton;
    public String appVersion;

    /**
     * Form rows shown and edited through the list. The submit handler treats null as "nothing
     * loaded yet".
     */
    public List<LeaveFormDetails> leaveFormDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_form);

        if (getIntent() != null) {
            flag = getIntent().getStringExtra("flag");
            teacherId = getIntent().getStringExtra("teacherId");
        }
        recyclerView = findViewById(R.id.leave_Recycler_View);

        submitButton = findViewById(R.id.submit_btn_LF);

        // Any flag other than these two, compared without regard to case, keeps the layout's
        // button text and also skips both fetches below.
        if (flag.equalsIgnoreCase("Teacher")) {
            submitButton.setText("Submit");
        } else if (flag.equalsIgnoreCase("Approver")) {
            submitButton.setText("Approve");
        }

        // The version name is sent with every request. If the lookup fails, appVersion stays null
        // and is sent that way.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The dialog cannot be cancelled by back or by an outside touch, so the user cannot act on
        // the screen while a request is in flight.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        if(flag.equalsIgnoreCase("Teacher")) {
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            LeaveFormDataRequest leaveFormDataRequest = new LeaveFormDataRequest();
            leaveFormDataRequest.setUserId(SessionData.userId);
            leaveFormDataRequest.setVersion(appVersion);
            leaveFormDataRequest.setSchoolId(SessionData.schoolId);
            leaveFormDataRequest.setModule("Get Leave Data Capture Form");
            leaveFormDataRequest.setSessionId(SessionData.sessionId);
            new RequestLogger().log(leaveFormDataRequest);
            // Connectivity is checked before enqueueing. On the offline branch the progress dialog
            // has to be dismissed here, since no callback will run.
            if (Utils.isNetworkAvailable(this)) {
                try {
                    ApiClient.getInstance().getService().getLeaveFormData(leaveFormDataRequest)
                            .enqueue(new TeacherDataCallback(LeaveFormActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                    getString(R.string.app_name);
                    Utils.showAlertDialog(this, getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            }  else {
                progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showAlertDialog(this,getString(R.string.please_connect_to_internet), true);
            }
        }
        else if (flag.equalsIgnoreCase("Approver")) {
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            LeaveApproverDataRequest leaveApproverDataRequest = new LeaveApproverDataRequest();
            leaveApproverDataRequest.setUserId(SessionData.userId);
            leaveApproverDataRequest.setVersion(appVersion);
            leaveApproverDataRequest.setSchoolId(SessionData.schoolId);
            leaveApproverDataRequest.setModule("GET LEAVE DATA CAPTURE FROM BY TEACHER");
            leaveApproverDataRequest.setSessionId(SessionData.sessionId);
            leaveApproverDataRequest.setTeacherId(teacherId);
            new RequestLogger().log(leaveApproverDataRequest);
            if (Utils.isNetworkAvailable(this)) {
                try {
                    ApiClient.getInstance().getService().getTeacherLeaveFormData(leaveApproverDataRequest)
                            .enqueue(new ApproverDataCallback(LeaveFormActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                    getString(R.string.app_name);
                    Utils.showAlertDialog(this, getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            } else {
                progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showAlertDialog(this,getString(R.string.please_connect_to_internet), true);
            }
        }

        // Validates the loaded rows and, if they pass, sends all of them in one submission
        // request.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every mandatory row needs both the number of days and the availed days
                boolean mandatoryEdEmpty = true;
                // Before any data is loaded, a tap returns silently without a message.
                if (leaveFormDetails == null) {
                    return;
                }
                // Only rows whose isMandatory is "Y", in any case, are checked, and the loop stops
                // at the first failure. For example, if the second mandatory row has an empty
                // available-days value, only its "No.of days" message is shown and nothing is
                // sent. A row with both fields empty reports available days first.
                for (int i = 0; i < leaveFormDetails.size(); i++) {
                    if (leaveFormDetails.get(i).getIsMandatory().equalsIgnoreCase("Y")) {
                        if (leaveFormDetails.get(i).getLeavesAvailable().equalsIgnoreCase("")) {
                            Utils.showMessage("Please enter No.of days in "+ leaveFormDetails.get(i).getCatName() + " " + leaveFormDetails.get(i).getSubCatName(), LeaveFormActivity.this);
                            mandatoryEdEmpty = false;
                            break;
                        }else if (leaveFormDetails.get(i).getLeavesAvailed().equalsIgnoreCase("")) {
                            Utils.showMessage("Please enter Availed days in "+  leaveFormDetails.get(i).getCatName() + " " + leaveFormDetails.get(i).getSubCatName(), LeaveFormActivity.this);
                            mandatoryEdEmpty = false;
                            break;
                        }
                    }
                }

                // The flag stays true only when every mandatory row has both values filled in.
                if (mandatoryEdEmpty) {

                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                    LeaveFormDataSubmissionRequest leaveFormDataSubmissionRequest = new LeaveFormDataSubmissionRequest();
                    leaveFormDataSubmissionRequest.setUserId(SessionData.userId);
                    leaveFormDataSubmissionRequest.setVersion(appVersion);
                    leaveFormDataSubmissionRequest.setSchoolId(SessionData.schoolId);
                    leaveFormDataSubmissionRequest.setModule("Save Leave Data Capture Form");
                    leaveFormDataSubmissionRequest.setSessionId(SessionData.sessionId);

                    // The owning teacher is the signed-in user in teacher mode and the intent's
                    // teacherId in approver mode, matching the id used when the form was fetched.
                    if (flag.equalsIgnoreCase("Teacher")) {
                        leaveFormDataSubmissionRequest.setTeacherId(SessionData.userId);
                    }else if (flag.equalsIgnoreCase("Approver")) {
                        leaveFormDataSubmissionRequest.setTeacherId(teacherId);
                    }

                    // Every row is copied, in list order, with non-mandatory rows included even
                    // when their values are empty. Three rows produce three LFCaptureData entries.
                    ArrayList<LFCaptureData> lfCaptureData = new ArrayList<>();
                    for (int i = 0; i < leaveFormDetails.size(); i++) {
                        LFCaptureData lfcd = new LFCaptureData();
                        lfcd.setGroupId(leaveFormDetails.get(i).getGroupId());
                        lfcd.setCatId(leaveFormDetails.get(i).getCatId());
                        lfcd.setSubCatId(leaveFormDetails.get(i).getSubCatId());
                        // The "available" field maps to No_Of_Days and the "availed" field maps to
                        // AvailedDays.
                        lfcd.setNo_Of_Days(leaveFormDetails.get(i).getLeavesAvailable());
                        lfcd.setAvailedDays(leaveFormDetails.get(i).getLeavesAvailed());
                        lfCaptureData.add(lfcd);
                    }
                    leaveFormDataSubmissionRequest.setCaptureDataList(lfCaptureData);

                    new RequestLogger().log(leaveFormDataSubmissionRequest);
                    // On both failure branches the progress dialog is dismissed before the
                    // message, because the enqueued callback will never run.
                    if (Utils.isNetworkAvailable(LeaveFormActivity.this)) {
                        try {

                            ApiClient.getInstance().getService().submitLeaveFormData(leaveFormDataSubmissionRequest)
                                    .enqueue(new SubmitCallback(LeaveFormActivity.this));
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            Utils.showMessage(getString(R.string.Something_went_wrong_Please_Try_again), LeaveFormActivity.this);
                        }
                    } else {
                        progressDialog.dismiss();
                        Utils.showMessage(getString(R.string.please_connect_to_internet), LeaveFormActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Shows the message only while the given activity is still alive, since a dialog on a
     * finishing activity has no window to attach to. The "no" control is hidden, so the yes image
     * is the only way forward, and its listener receives the success flag along with both the
     * activity and the dialog.
     */
    public void showConfirmDialog(final LeaveFormActivity context, String inputMsg, boolean success) {
        Dialog confirmDialog;
        if (context != null && !context.isFinishing()) {
            confirmDialog = new MessageDialogBuilder().create(context, inputMsg);
            // The yes view is looked up through AppUtils with the dialog's window, while the no
            // view is found directly on the dialog.
            ImageView ok = (ImageView) AppUtils.findDialogView(0, confirmDialog.getWindow(), confirmDialog, R.id.yes);
            ImageView no = confirmDialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);

            ok.setOnClickListener(new ConfirmYesListener(this, success, context, confirmDialog));
        }
    }
}
