/*
 * Routes the marks comparison screen's button clicks by the action code fixed at construction: 0
 * closes the screen, 1 returns to MainActivity, 2 opens the year selection and any other value
 * opens the exam selection.
 */
package app.attendance.handlers;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksComparisonActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MarksComparisonButtonListener implements View.OnClickListener {
    public final int action;
    public final MarksComparisonActivity activity;

    public MarksComparisonButtonListener(MarksComparisonActivity marksComparisonActivity, int i) {
        this.action = i;
        this.activity = marksComparisonActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MarksComparisonActivity marksComparisonActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MarksComparisonActivity.ZERO;
                Intrinsics.checkNotNullParameter(marksComparisonActivity, "this$0");
                marksComparisonActivity.finish();
                return;
            case 1:
                int i3 = MarksComparisonActivity.ZERO;
                Intrinsics.checkNotNullParameter(marksComparisonActivity, "this$0");
                Intent intent = new Intent(marksComparisonActivity, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it are closed rather than left on the back stack, and this
                // screen is one of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marksComparisonActivity.startActivity(intent);
                return;
            case 2:
                int i4 = MarksComparisonActivity.ZERO;
                Intrinsics.checkNotNullParameter(marksComparisonActivity, "this$0");
                marksComparisonActivity.showSelectionDialog('Y');
                return;
            // The default covers every code other than 0 to 2, so an unexpected code still opens
            // the exam dialog instead of doing nothing.
            default:
                int i5 = MarksComparisonActivity.ZERO;
                Intrinsics.checkNotNullParameter(marksComparisonActivity, "this$0");
                marksComparisonActivity.showSelectionDialog('E');
                return;
        }
    }
}
