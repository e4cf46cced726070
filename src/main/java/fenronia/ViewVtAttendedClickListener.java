/*
 * One click listener class shared by buttons of ViewVtAttendedActivity, branching on an action
 * code fixed at construction; both branches act only on that activity.
 */
package fenronia;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ap.schoolattendance.workflow.lighthouse.ViewVtAttendedActivity;

public final class ViewVtAttendedClickListener implements View.OnClickListener
{
    public final int action;
    public final ViewVtAttendedActivity activity;

    public ViewVtAttendedClickListener(ViewVtAttendedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Action 0 closes the screen; any other action dismisses the bottom sheet.
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Dismisses whatever dialog the activity currently returns; the activity stays
                // open and this listener can fire again later.
                this.activity.getBottomSheetDialog().dismiss();
                return;
            }
        }
    }
}
