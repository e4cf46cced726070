/*
 * Handles clicks on the class selection screen, with the int kind fixed at construction choosing
 * the action: 0 opens and 1 closes the classes dialog, 2 submits only when a class row is flagged,
 * 3 acts as Back, and any other value opens a home screen. Everything it touches is a public field
 * of the ClassesSelectionActivity passed in.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.workflow.AttendanceTask;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ClassesSelectionActivity;

public final class ClassesSelectionClickListener implements View.OnClickListener {
    private final int kind;
    public final ClassesSelectionActivity activity;

    public ClassesSelectionClickListener(ClassesSelectionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.activity.classesDialog.show();
                return;
            case 1:
                this.activity.classesDialog.dismiss();
                return;
            case 2: {
                // Index 2 of each class row holds its "Y"/"N" selection flag
                boolean isSelected = false;
                // A null or empty classItems leaves isSelected false, so the user gets the toast;
                // otherwise the scan stops at the first row whose flag is Y in any case, e.g. rows
                // flagged N, y, N stop at the second.
                if (this.activity.classItems != null && this.activity.classItems.size() > 0) {
                    for (int i = 0; i < this.activity.classItems.size(); i++) {
                        if (this.activity.classItems.get(i).get(2).equalsIgnoreCase("Y")) {
                            isSelected = true;
                            break;
                        }
                    }
                }
                if (isSelected) {
                    this.activity.progressDialog.show();
                    new AttendanceTask(3,this.activity,this).execute();
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "Please select classes", Toast.LENGTH_SHORT)
                            .show();
                }
                return;
            }
            case 3:
                this.activity.onBackPressed();
                return;
            default: {
                // Any kind outside 0 to 3 lands here; the SuperAppFlag preference check through
                // AppHelpers picks MainActivity when it matches Y and LandingActivityNew
                // otherwise.
                Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")
                        ? new Intent(activity, MainActivity.class)
                        : new Intent(activity, LandingActivityNew.class);

                // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
                // activities above it are finished instead of a second copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
