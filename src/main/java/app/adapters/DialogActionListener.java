/*
 * Handles clicks on the buttons of the owning LeaveDetailAdapter's driveDialog, with the action
 * chosen by the number given at construction.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;

public final class DialogActionListener implements View.OnClickListener {
    public final int actionType;
    public final LeaveDetailAdapter owner;

    public DialogActionListener(LeaveDetailAdapter leaveRequestAdapter, int i) {
        this.actionType = i;
        this.owner = leaveRequestAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        LeaveDetailAdapter leaveRequestAdapter = this.owner;
        switch (i) {
            // Dismisses the dialog, then opens a fixed web address through an ACTION_VIEW intent;
            // any exception, such as no app being able to open it, is swallowed.
            case 0:
                if (leaveRequestAdapter.driveDialog.isShowing()) {
                    leaveRequestAdapter.driveDialog.dismiss();
                }
                try {
                    leaveRequestAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs&hl=en_IN&pli=1")));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                if (leaveRequestAdapter.driveDialog.isShowing()) {
                    leaveRequestAdapter.driveDialog.dismiss();
                }
                // Dismisses first, then passes the resource link from GlobalDeclarations to the
                // adapter's downloadFile.
                LeaveDetailAdapter.downloadFile(leaveRequestAdapter, GlobalDeclarations.ptmResouresLink);
                return;
            case 2:
                if (leaveRequestAdapter.driveDialog.isShowing()) {
                    leaveRequestAdapter.driveDialog.dismiss();
                    return;
                }
                return;
            // Any other action number dismisses without first checking whether the dialog is
            // showing.
            default:
                leaveRequestAdapter.driveDialog.dismiss();
                return;
        }
    }
}
