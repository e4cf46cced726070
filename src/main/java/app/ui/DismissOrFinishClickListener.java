/*
 * Click handler that closes either the hosting activity or a dialog, chosen once at construction
 * by finishActivity. The action code picks a switch branch, and both branches, action 0 and any
 * other value alike, finish the activity when finishActivity is true and otherwise dismiss the
 * dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DialogUtils;

public final class DismissOrFinishClickListener implements View.OnClickListener {
    public final int action;
    public final boolean finishActivity;
    public final Activity activity;
    public final Dialog dialog;

    /**
     * Only the reference the chosen branch uses must be non-null: activity when finishActivity is
     * true, dialog when it is false.
     */
    public DismissOrFinishClickListener(boolean finishActivity, Activity activity, Dialog dialog, int action) {
        this.action = action;
        this.finishActivity = finishActivity;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int hidden_inactive = Utils.zeroValue;

                if (this.finishActivity) {
                    this.activity.finish();
                } else {
                    this.dialog.dismiss();
                }


                break;
            default:

                boolean z = this.finishActivity;
                int default_flag = DialogUtils.DEFAULT_FLAG;
                if (z) {
                    this.activity.finish();
                } else {
                    this.dialog.dismiss();
                }
                break;
        }
    }
}
