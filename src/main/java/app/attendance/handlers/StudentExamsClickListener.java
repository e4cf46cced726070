/*
 * Dispatches the exams list screen's clicks by the action code set at construction: 0 toggles the
 * analysis view, 1 opens the marks comparison screen, 2 shows a dialog with a years list and a
 * select button, 3 returns to MainActivity, and any other code acts as a back press. Each branch
 * reads the activity's fields directly, so tvAnalysis must be set before the toggle action is
 * clicked.
 */
package app.attendance.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksComparisonActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentExamsListActivity;
import com.google.android.material.button.MaterialButton;

import app.listeners.ConstantClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class StudentExamsClickListener implements View.OnClickListener {
    public final int action;
    public final StudentExamsListActivity activity;

    public StudentExamsClickListener(StudentExamsListActivity studentExamsListActivity, int i) {
        this.action = i;
        this.activity = studentExamsListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StudentExamsListActivity studentExamsListActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = StudentExamsListActivity.defaultValue;
                Intrinsics.checkNotNullParameter(studentExamsListActivity, "this$0");
                View view2 = studentExamsListActivity.tvAnalysis;
                // A null tvAnalysis means the activity never set it, so Kotlin's
                // uninitialized-property exception is thrown instead of toggling.
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvAnalysis");
                    throw null;
                } else if (view2.getVisibility() == View.GONE) {
                    View view3 = studentExamsListActivity.tvAnalysis;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvAnalysis");
                        throw null;
                    }
                } else {
                    View view4 = studentExamsListActivity.tvAnalysis;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvAnalysis");
                        throw null;
                    }
                }
            case 1:
                int i3 = StudentExamsListActivity.defaultValue;
                Intrinsics.checkNotNullParameter(studentExamsListActivity, "this$0");
                studentExamsListActivity.startActivity(new Intent(studentExamsListActivity, MarksComparisonActivity.class));
                return;
            case 2:
                int i4 = StudentExamsListActivity.defaultValue;
                Intrinsics.checkNotNullParameter(studentExamsListActivity, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(studentExamsListActivity);
                LayoutInflater layoutInflater = studentExamsListActivity.getLayoutInflater();
                // Inflating with a null parent means the root layout params of the layout are not
                // applied, and the dialog built from the builder hosts the view.
                View inflate = layoutInflater.inflate(R.layout.student_years_layout_list, (ViewGroup) null);
                builder.setView(inflate);
                Dialog create = builder.create();
                View findViewById = inflate.findViewById(R.id.rvYears);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                RecyclerView yearsList = (RecyclerView) findViewById;
                View findViewById2 = inflate.findViewById(R.id.btnSelect);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                ((MaterialButton) findViewById2).setOnClickListener(new ConstantClickListener(1));
                create.show();
                return;
            case 3:
                int i5 = StudentExamsListActivity.defaultValue;
                Intrinsics.checkNotNullParameter(studentExamsListActivity, "this$0");
                Intent intent = new Intent(studentExamsListActivity, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, everything
                // above it is closed instead of a new screen being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                studentExamsListActivity.startActivity(intent);
                return;
            default:
                int i6 = StudentExamsListActivity.defaultValue;
                Intrinsics.checkNotNullParameter(studentExamsListActivity, "this$0");
                // Any code other than 0 to 3 behaves like the system back action for this screen.
                studentExamsListActivity.onBackPressed();
                return;
        }
    }
}
