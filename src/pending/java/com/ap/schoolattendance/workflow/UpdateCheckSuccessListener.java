package com.ap.schoolattendance.workflow;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Handles the Play update check result. Mode 0 only resumes an update already in progress; other
 * modes also start one when available.
 */
public final class UpdateCheckSuccessListener implements OnSuccessListener {
    public final int mode;
    public final LoginActivity activity;

    public UpdateCheckSuccessListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        LoginActivity loginActivity = activity;
        switch (mode) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                int defaultFlag = LoginActivity.REQUEST_CODE_LOCATION_SETTINGS;
                // Availability 3 means a developer-triggered update is already in progress.
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        // Type 1 is an immediate update. 123 is the request code returned to the
                        // activity's result callback.
                        loginActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, loginActivity, 123);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                int flag = LoginActivity.REQUEST_CODE_LOCATION_SETTINGS;
                updateInfo.updateAvailability();
                // Availability 2 means an update is available. It is started only if the immediate
                // type is allowed.
                if ((updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(1)) || updateInfo.updateAvailability() == 3) {
                    try {
                        loginActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, 1, loginActivity, 123);
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
                break;
        }
    }
}
