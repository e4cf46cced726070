package com.ap.schoolattendance.workflow.smc;

import android.view.View;

/**
 * Shared click handler of the confirmation dialogs and list rows that the form and SMC screens
 * open: code picks what a click does with owner and argument (usually the dialog). Each screen's
 * code is handled here once that screen is in the build.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int code;
    public final Object owner;
    public final Object argument;

    public ActionClickListener(int code, Object owner, Object argument) {
        this.code = code;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (this.code) {
            default:
                break;
        }
    }
}
