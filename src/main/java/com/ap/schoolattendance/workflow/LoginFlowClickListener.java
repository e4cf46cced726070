/*
 * Stores the chosen login flow in the shared preferences, encrypted under the key "FlowType", and
 * then opens LoginActivity. Mode 0 stores "Student" and any other mode stores "Department".
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.encryption.Encrypt;

public final class LoginFlowClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginSelectionActivity activity;

    public LoginFlowClickListener(LoginSelectionActivity loginSelectionActivity, int i) {
        this.mode = i;
        this.activity = loginSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginSelectionActivity loginSelectionActivity = this.activity;
        switch (this.mode) {
            case 0:
                GlobalDeclarations.editor.putString("FlowType", Encrypt.encrypt("Student"));
                // commit() writes the preference synchronously, so the new flow type is already
                // stored when LoginActivity starts.
                GlobalDeclarations.editor.commit();
                loginSelectionActivity.startActivity(new Intent(loginSelectionActivity, LoginActivity.class));
                return;
            default:
                GlobalDeclarations.editor.putString("FlowType", Encrypt.encrypt("Department"));
                GlobalDeclarations.editor.commit();
                loginSelectionActivity.startActivity(new Intent(loginSelectionActivity, LoginActivity.class));
                return;
        }
    }
}
