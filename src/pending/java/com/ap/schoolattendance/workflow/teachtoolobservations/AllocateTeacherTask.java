package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.AllocateUnAllocateTeacherRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.network.ApiClient;

import java.util.concurrent.Callable;

/**
 * Sends an allocate or deallocate request for one teacher at the activity's school. call() shows
 * and dismisses the activity's dialogs, so it must run on the UI thread. It always returns null.
 */
public final class AllocateTeacherTask implements Callable {

    public final CalriNexObservationDetailsActivity activity;
    public final boolean allocate;

    public final String teacherId;

    public AllocateTeacherTask(CalriNexObservationDetailsActivity calriNexObservationDetailsActivity, String str, boolean z2) {
        this.activity = calriNexObservationDetailsActivity;
        this.teacherId = str;
        this.allocate = z2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CalriNexObservationDetailsActivity calriNexObservationDetailsActivity = this.activity;
        // progressDialog is used here without a null check, so it must exist before call() runs.
        // The later dismiss paths do check it.
        calriNexObservationDetailsActivity.progressDialog.setMessage("Please wait...");
        calriNexObservationDetailsActivity.progressDialog.show();
        AllocateUnAllocateTeacherRequest allocateUnAllocateTeacherRequest = new AllocateUnAllocateTeacherRequest();
        allocateUnAllocateTeacherRequest.setUserId(GlobalDeclarations.user_name);
        // The module string selects the operation: true sends "AllocateTeacher", false sends
        // "DeAllocateTeacher".
        allocateUnAllocateTeacherRequest.setModule(this.allocate ? "AllocateTeacher" : "DeAllocateTeacher");
        allocateUnAllocateTeacherRequest.setVersion(GlobalDeclarations.version);
        allocateUnAllocateTeacherRequest.setSessionId(GlobalDeclarations.sessionId);
        allocateUnAllocateTeacherRequest.setSchoolId(calriNexObservationDetailsActivity.schoolCode);
        allocateUnAllocateTeacherRequest.setTeacherID(this.teacherId);
        if (Utils.isNetworkConnected(calriNexObservationDetailsActivity)) {
            try {
                // The reply goes to CalriNexObservationDetailsCallback with action 1. Network
                // failures after enqueue arrive in its onFailure, not in the catch below.
                ApiClient.getInstance().getApiService().allocateTeacherCalriNexObservation(allocateUnAllocateTeacherRequest).enqueue(new CalriNexObservationDetailsCallback(calriNexObservationDetailsActivity, 1));
            } catch (Exception e) {
                // This catch covers only building or enqueuing the call. It clears the dialog and
                // shows the generic retry text.
                e.printStackTrace();
                Dialog dialog = calriNexObservationDetailsActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !calriNexObservationDetailsActivity.isFinishing()) {
                    calriNexObservationDetailsActivity.progressDialog.dismiss();
                }
                calriNexObservationDetailsActivity.getString(R.string.app_name);
                Utils.showDialogWithCallback(calriNexObservationDetailsActivity, calriNexObservationDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // When offline, no request is made; the dialog is cleared and the connect message is
            // shown.
            Dialog dialog2 = calriNexObservationDetailsActivity.progressDialog;
            if (dialog2 != null && dialog2.isShowing() && !calriNexObservationDetailsActivity.isFinishing()) {
                calriNexObservationDetailsActivity.progressDialog.dismiss();
            }
            calriNexObservationDetailsActivity.getString(R.string.app_name);
            Utils.showDialogWithCallback(calriNexObservationDetailsActivity, calriNexObservationDetailsActivity.getResources().getString(R.string.please_connect_to_internet), true);
        }
        return null;
    }
}
