/*
 * Both buttons of the plant enrollment dialog start by dismissing that dialog if it is still
 * showing, then reach MainActivity through holder.owner cast to HomeModuleAdapter. Opening the
 * dashboard passes the current student and a fixed module name as intent extras. Requesting plant
 * details builds a GetPlantDetails request from the shared GlobalDeclarations session values and
 * queues it, with MainActivityCallback mode 2 handling the reply.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.ClickHandler2;
import app.network.ApiClient;
import helpers.ViewInflater;

/**
 * Click handler for the plant enrollment dialog.
 * mode 0 opens the plant enrollment dashboard, any other mode requests the plant details.
 */
public final class ModuleClickListener implements View.OnClickListener {
    public final int mode;
    public final ClickHandler2 holder;
    /**
     * The dialog that holds the tapped view; it is dismissed only while it is showing.
     */
    public final AlertDialog dialog;

    public ModuleClickListener(ClickHandler2 holder, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // holder.owner must be the home screen's HomeModuleAdapter, or this cast throws
                // ClassCastException.
                HomeModuleAdapter listener = (HomeModuleAdapter) holder.owner;
                Intent intent = new Intent(listener.activity, DynamicLibraryDashboardActivity.class);
                // The module name extra is a fixed string, so the dashboard always opens for plant
                // enrollment of GlobalDeclarations.childid.
                intent.putExtra("StudentId", GlobalDeclarations.childid);
                intent.putExtra("ModuleName", "My Plant Enrollment");
                listener.activity.startActivity(intent);
                return;
            }
            default: {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                MainActivity activity = ((HomeModuleAdapter) holder.owner).activity;
                activity.progressDialog.setMessage("Please wait...");
                // The request is built from the activity's progress dialog after its message is
                // set, then filled with session values; IsStudentLogin is always "Y" here.
                CommonRequest request = ViewInflater.createRequest(activity.progressDialog);
                request.setUserId(GlobalDeclarations.user_name);
                request.setModule("GetPlantDetails");
                request.setVersion(GlobalDeclarations.version);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setStudentId(GlobalDeclarations.childid);
                request.setIsStudentLogin("Y");
                Resources resources;
                int messageId;
                // On success the call is queued and the method returns, leaving the progress
                // dialog for the callback to close. Only a thrown exception or a missing network
                // connection falls through to the message dialog at the end.
                if (Utils.isNetworkAvailable(activity)) {
                    try {
                        ApiClient.getInstance().getApiService().getPlantDetails(request)
                                .enqueue(new MainActivityCallback(activity, 2));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Dialog progress = activity.progressDialog;
                        // The progress dialog is dismissed only when it exists, is showing and its
                        // activity is not finishing.
                        if (progress != null && progress.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(R.string.app_name);
                        resources = activity.getResources();
                        messageId = R.string.Something_went_wrong_Please_Try_again;
                    }
                } else {
                    Dialog progress = activity.progressDialog;
                    if (progress != null && progress.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(R.string.app_name);
                    resources = activity.getResources();
                    messageId = R.string.please_connect_to_internet;
                }
                // resources and messageId are assigned on both fall-through paths, so this one
                // call shows the dialog for both the exception case and the offline case.
                Utils.showDialogWithCallback(activity, resources.getString(messageId), true);
                return;
            }
        }
    }
}
