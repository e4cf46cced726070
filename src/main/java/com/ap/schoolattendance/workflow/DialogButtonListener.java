package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.view.View;

/**
 * Shared click handler of the reply dialogs' buttons (another build's name for one): mode picks
 * what the click does with host, the reply callback or screen, and dialog. Each caller's mode is
 * handled here once that caller is in the build.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final Object host;
    public final Dialog dialog;

    public DialogButtonListener(int mode, Object host, Dialog dialog) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 5: // TabTaggingStudentListActivity: the untag went through; the list is loaded again
                dialog.dismiss();
                ((ResponseCallback) host).activity.loadStudents();
                break;
            case 3: // StudentBasicDetailsActivity: the details were submitted; OK closes the message and the form
                dialog.dismiss();
                ((StudentBasicDetailsCallback) host).activity.finish();
                break;
            default:
                break;
        }
    }
}
