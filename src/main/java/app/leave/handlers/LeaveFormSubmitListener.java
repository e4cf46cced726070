/*
 * Runs the leave form's buttons, with the action fixed per instance by which. Submitting reads the
 * rows that LeaveFormCallback placed in the activity's leaveList and checks the mandatory ones. It
 * then builds a LeaveFormDataSubmissionRequest from the global user and session plus every row,
 * and enqueues it with a LeaveFormCallback in mode 1, which dismisses the progress dialog shown
 * here. The teacher id depends on the activity's flag string.
 */
package app.leave.handlers;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LFCaptureData;
import com.ap.schoolattendance.beans.LeaveFormDataSubmissionRequest;
import com.ap.schoolattendance.beans.LeaveFormDetails;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;
import com.google.gson.Gson;

import app.network.ApiClient;

import java.util.ArrayList;

/**
 * Leave form buttons: (0) validates every mandatory row and submits the form,
 * (1) goes back, (default) returns to the home screen chosen by the SuperAppFlag preference.
 */
public final class LeaveFormSubmitListener implements View.OnClickListener {
    public final int which; public final LeaveFormActivity activity;
    public LeaveFormSubmitListener(LeaveFormActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.which) {
            case 0:
                // Validation stops at the first failing row, so one click reports at most one
                // missing value.
                boolean validate = true;
                int i1 = 0;
                while (i1 < this.activity.leaveList.size()) {
                    // Only rows marked Y, in any case, are checked, and for each the days value is
                    // tested before the availed value. For example, a mandatory row with available
                    // 3 and an empty availed value shows Please enter Availed days in, followed by
                    // its category and subcategory names.
                    if (((LeaveFormDetails) this.activity.leaveList.get(i1)).getIsMandatory().equalsIgnoreCase("Y")) {
                        if (((LeaveFormDetails) this.activity.leaveList.get(i1)).getLeavesAvailable().equalsIgnoreCase("")) {
                            Utils.showDialogForContext(this.activity, "Please enter No.of days in " + ((LeaveFormDetails) this.activity.leaveList.get(i1)).getCatName() + " " + ((LeaveFormDetails) this.activity.leaveList.get(i1)).getSubCatName());
                            validate = false;
                            break;
                        } else if (((LeaveFormDetails) this.activity.leaveList.get(i1)).getLeavesAvailed().equalsIgnoreCase("")) {
                            Utils.showDialogForContext(this.activity, "Please enter Availed days in " + ((LeaveFormDetails) this.activity.leaveList.get(i1)).getCatName() + " " + ((LeaveFormDetails) this.activity.leaveList.get(i1)).getSubCatName());
                            validate = false;
                            break;
                        }
                    }
                    i1++;
                }
                // Nothing is shown or sent after a failed check; the dialog has already named the
                // field to fill.
                if (!validate) return;
                this.activity.progressDialog.setMessage(this.activity.getString(R.string.please_wait));
                // The progress dialog is shown before the network check, so every later exit must
                // dismiss it, either directly or through LeaveFormCallback.
                this.activity.progressDialog.show();
                LeaveFormDataSubmissionRequest leaveRequestInputBean = new LeaveFormDataSubmissionRequest();
                leaveRequestInputBean.setUserId(GlobalDeclarations.user_name);
                leaveRequestInputBean.setVersion(this.activity.appVersion);
                leaveRequestInputBean.setModule("Save Leave Data Capture Form");
                leaveRequestInputBean.setSessionId(GlobalDeclarations.sessionId);
                // Teacher sends the logged-in user as the teacher, Approver sends the teacherId
                // stored on the activity, and any other flag leaves the teacher id unset.
                if (this.activity.flag.equalsIgnoreCase("Teacher")) {
                    leaveRequestInputBean.setTeacherId(GlobalDeclarations.user_name);
                } else if (this.activity.flag.equalsIgnoreCase("Approver")) {
                    leaveRequestInputBean.setTeacherId(this.activity.teacherId);
                }
                ArrayList<LFCaptureData> arrayList = new ArrayList();
                // Every row is copied in list order, mandatory or not, with leavesAvailable mapped
                // to No_Of_Days and leavesAvailed to AvailedDays.
                for (int s = 0; s < this.activity.leaveList.size(); s++) {
                    LFCaptureData LFCaptureData = new LFCaptureData();
                    LFCaptureData.setGroupId(((LeaveFormDetails) this.activity.leaveList.get(s)).getGroupId());
                    LFCaptureData.setCatId(((LeaveFormDetails) this.activity.leaveList.get(s)).getCatId());
                    LFCaptureData.setSubCatId(((LeaveFormDetails) this.activity.leaveList.get(s)).getSubCatId());
                    LFCaptureData.setNo_Of_Days(((LeaveFormDetails) this.activity.leaveList.get(s)).getLeavesAvailable());
                    LFCaptureData.setAvailedDays(((LeaveFormDetails) this.activity.leaveList.get(s)).getLeavesAvailed());
                    arrayList.add(LFCaptureData);
                }
                leaveRequestInputBean.setCaptureDataList(arrayList);
                new Gson().toJson(leaveRequestInputBean);
                // Without a connection the progress dialog is removed and the internet message is
                // shown, and the API is not called.
                if (!Utils.isNetworkConnected(this.activity)) {
                    this.activity.progressDialog.dismiss();
                    Utils.showDialogForContext(this.activity, this.activity.getString(R.string.please_connect_to_internet));
                    return;
                }
                try {
                    // The request runs asynchronously, and its result or failure arrives in
                    // LeaveFormCallback mode 1.
                    ApiClient.getInstance().getApi().submitLeaveFormData(leaveRequestInputBean).enqueue(new LeaveFormCallback(this.activity, 1));
                    return;
                } catch (Exception e) {
                    // Only failures while building or enqueueing the call are caught here.
                    this.activity.progressDialog.dismiss();
                    Utils.showDialogForContext(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
            case 1:
                this.activity.onBackPressed();
                return;

            default:
                // Uses the same home choice as the other leave screens: a Y from the SuperAppFlag
                // helper opens MainActivity, and anything else opens LandingActivityNew, both with
                // CLEAR_TOP.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent = new Intent(this.activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(this.activity, LandingActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                    return;
                }
        }
    }
}
