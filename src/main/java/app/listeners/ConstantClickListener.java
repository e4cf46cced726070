/*
 * Click handler whose action code picks which static int is read. Code 0 reads
 * ImageCaptureActivity.DEFAULT_CODE, and any other code reads
 * StudentExamsListActivity.defaultValue; each value is kept only in a local variable.
 */
package app.listeners;

import android.view.View;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentExamsListActivity;

public final class ConstantClickListener implements View.OnClickListener {
    public final int action;

    public ConstantClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0 -> {
                int i = ImageCaptureActivity.DEFAULT_CODE;
            }
            default -> {
                int i = StudentExamsListActivity.defaultValue;
            }
        }
    }
}
