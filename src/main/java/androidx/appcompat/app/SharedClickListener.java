package androidx.appcompat.app;

import android.view.View;

import app.hubs.OwnerClickListener;

/**
 * The app's shared click handler for screens and adapters that hand in only themselves: mode
 * decides what a click does with target. Each screen's mode is handled here once that screen is in the
 * build.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SharedClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 2: { // LeaveApprovalAdapter: the request's attachment full screen
                app.adapters.LeaveApprovalAdapter adapter = (app.adapters.LeaveApprovalAdapter) this.target;
                com.ap.schoolattendance.beans.LeaveData leave = (com.ap.schoolattendance.beans.LeaveData) adapter.currentLeave;
                adapter.context.startActivity(new android.content.Intent(adapter.context, com.ap.schoolattendance.adapters.ShowFullImageActivity.class)
                        .putExtra("caption", leave.getLeaveType()).putExtra("imageUrl", leave.getImageUrl()));
                break;
            }
            case 3: { // MultiModeAdapter: a read notification's link (its text after "$^", the tapped notifURL's text) opens in a browser
                app.adapters.MultiModeAdapter adapter = (app.adapters.MultiModeAdapter) this.target;
                ((android.content.Context) adapter.context).startActivity(android.content.Intent.createChooser(
                        new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(((android.widget.TextView) view).getText().toString())), "Choose browser of your choice"));
                break;
            }
            case 4: // SwitchClickListener 0: the FAQ's close mark closes its help
                ((app.adapters.AuditQuestionAdapter) ((app.adapters.SwitchClickListener) this.target).owner).dialog.dismiss();
                break;
            case 7: // SearchableDropdownDialog: cancel closes the dialog, nothing picked
                ((app.ui.SearchableDropdownDialog) this.target).dismiss();
                break;
            case 8: // CameraActivityWithAntiSpoofing: switch the lens
                new OwnerClickListener(this.target, 12).onClick(view);
                break;
            case 10: // NotAuthorisedActivtiy: back to login
                new OwnerClickListener(this.target, 14).onClick(view);
                break;
            case 13: // SuperAppLoginActivity: log in
                new OwnerClickListener(this.target, 18).onClick(view);
                break;
            case 14: // ExamDashboardActivity: confirm and submit the exam
                new OwnerClickListener(this.target, 19).onClick(view);
                break;
            case 19: // ScorecardActivity: home
                new OwnerClickListener(this.target, 23).onClick(view);
                break;
            default:
                break;
        }
    }
}
