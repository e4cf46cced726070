/*
 * Handles the button that ends a successful login. It stores the device-security choice, username
 * and password in the security_GCM preferences with each value passed through Encrypt.encrypt,
 * then opens the next screen with the extra fromLogin=Y. Mode 0 stores "true" as the
 * device-security value and every other mode stores "false"; the rest of the path is identical.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.encryption.Encrypt;
import android.content.Context;

public final class LoginSaveClickListener implements View.OnClickListener {

    /**
     * Fixes the device_security value written on click: 0 writes "true", anything else writes
     * "false".
     */
    public final int mode;
    /**
     * Supplies the LoginActivity used as context along with the userName and encryptedPassword
     * values to store.
     */
    public final LoginResponseCallback target;

    public LoginSaveClickListener(LoginResponseCallback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        LoginResponseCallback target = this.target;
        switch (mode) {
            case 0: {
                // The preferences file is private to the app. The stored password is
                // Encrypt.encrypt applied to target.encryptedPassword exactly as it is held.
                SharedPreferences.Editor editor = target.activity.getSharedPreferences("security_GCM", Context.MODE_PRIVATE).edit();
                editor.putString("device_security", Encrypt.encrypt("true"));
                editor.putString("username", Encrypt.encrypt(target.userName));
                editor.putString("password", Encrypt.encrypt(target.encryptedPassword));
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen can already read these values.
                editor.apply();
                LoginActivity loginActivity = target.activity;
                String status = loginActivity.notificationStatus;
                Intent intent;
                // Routing checks run in order. A notificationStatus of READ, in any case, wins.
                // Next, a flowType of Student leads to the student dashboard. Otherwise the
                // SuperAppFlag check decides. For example, status "read" with flowType Student
                // opens NotificationListActivity.
                if (status != null && status.equalsIgnoreCase("READ")) {
                    intent = new Intent(target.activity, NotificationListActivity.class);
                } else if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                    intent = new Intent(target.activity, StudentDashboardActivity.class);
                } else {
                    // Calls AppHelpers.decryptedPreferenceEquals with key SuperAppFlag, default ""
                    // and expected "Y". A true result opens MainActivity; false opens
                    // NotAuthorisedActivtiy.
                    boolean isMobileSuperApp = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y");
                    if (isMobileSuperApp) {
                        intent = new Intent(target.activity, MainActivity.class);
                    } else {
                        intent = new Intent(target.activity, NotAuthorisedActivtiy.class);
                    }
                }
                intent.putExtra("fromLogin", "Y");
                // The login activity is not finished here, so it stays on the back stack beneath
                // the new screen.
                target.activity.startActivity(intent);
            }
            return;
            default: {
                // Matches mode 0 step for step except that device_security is stored as "false".
                SharedPreferences.Editor editor = target.activity.getSharedPreferences("security_GCM", Context.MODE_PRIVATE).edit();
                editor.putString("device_security", Encrypt.encrypt("false"));
                editor.putString("username", Encrypt.encrypt(target.userName));
                editor.putString("password", Encrypt.encrypt(target.encryptedPassword));
                editor.apply();
                LoginActivity loginActivity = target.activity;
                String status = loginActivity.notificationStatus;
                Intent intent;
                if (status != null && status.equalsIgnoreCase("READ")) {
                    intent = new Intent(target.activity, NotificationListActivity.class);
                } else if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                    intent = new Intent(target.activity, StudentDashboardActivity.class);
                } else {
                    boolean isMobileSuperApp = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y");
                    if (isMobileSuperApp) {
                        intent = new Intent(target.activity, MainActivity.class);
                    } else {
                        intent = new Intent(target.activity, NotAuthorisedActivtiy.class);
                    }
                }
                intent.putExtra("fromLogin", "Y");
                target.activity.startActivity(intent);
            }
            return;
        }
    }
}
