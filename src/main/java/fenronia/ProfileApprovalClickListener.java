/*
 * Serves as the click listener for two buttons of VocationalTrainerProfileApprovalActivity,
 * choosing its behaviour from the action code fixed at construction.
 */
package fenronia;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerProfileApprovalActivity;

public final class ProfileApprovalClickListener implements View.OnClickListener
{
    public final int action;
    public final VocationalTrainerProfileApprovalActivity activity;

    public ProfileApprovalClickListener(VocationalTrainerProfileApprovalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Action 0 goes back to the main screen; any other action closes this one.
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // Throws if the activity is null, before any navigation starts.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                final Intent intent = new Intent(this.activity, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are closed, and that instance comes forward rather than a new
                // copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            }
        }
    }
}
