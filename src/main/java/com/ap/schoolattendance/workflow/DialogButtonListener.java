package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.view.View;

/**
 * A button of a reply's message dialog; mode 3: the student basic details were submitted, so OK
 * closes the message and the form screen.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Dialog dialog;

    public DialogButtonListener(int mode, Object owner, Dialog dialog) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 3:
                dialog.dismiss();
                ((StudentBasicDetailsCallback) owner).activity.finish();
                return;
            default:
                dialog.dismiss();
        }
    }
}
