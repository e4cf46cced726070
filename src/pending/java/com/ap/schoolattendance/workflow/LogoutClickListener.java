package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LogOutRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;
import retrofit2.Call;

public final class LogoutClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;
    public final Dialog dialog;

    public LogoutClickListener(MainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.emptyText = "Y";
                activity.loadingDialog.setMessage("Please wait...");
                activity.loadingDialog.show();
                LogOutRequest request = new LogOutRequest();
                request.setUserId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
                request.setModule("Logout");
                request.setVersion(activity.versionName);
                request.setSessionId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
                new Gson().toJson(request);
                if (Utils.isNetworkConnected(activity)) {
                    try {
                        Call call;
                        if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                            call = ApiClient.getInstance()
                                    .getStudentApi()
                                    .studentLogout(request);
                        } else {
                            call = ApiClient.getInstance()
                                    .getApi()
                                    .studentLogOut(request);
                        }
                        call.enqueue(new MainActivityCallback(activity, 1));
                    } catch (Exception e) {
                        if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing()) {
                            activity.loadingDialog.dismiss();
                        }
                        Utils.showDialogForContext(activity, activity.getString(R.string.unknown_error_occurred));
                    }
                } else {
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing()) {
                        activity.loadingDialog.dismiss();
                    }
                    if (activity.emptyText.equals("Y")) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } else {
                        activity.finishAffinity();
                    }
                }
                dialog.dismiss();
                break;

            case 1:
            default:
                activity.emptyText = "";
                dialog.dismiss();
                break;
        }
    }
}
