package dispatch;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;

/**
 * Back key of the exam screens; mode 3 is the exam dashboard, whose back returns to the student's
 * exam information screen (a teacher's run is marked "YB"), as its dialog's button does.
 */
public final class ExamBackPressedCallback extends OnBackPressedCallback {
    public final int mode;
    public final Object owner;

    public ExamBackPressedCallback(int mode, Object owner, boolean enabled) {
        super(enabled);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (mode) {
            case 3: {
                ExamDashboardActivity activity = (ExamDashboardActivity) owner;
                Intent intent = new Intent(activity, StudentInformationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (activity.isTeacher != null && activity.isTeacher.equalsIgnoreCase("Y")) {
                    intent.putExtra("isTeacher", "YB");
                }
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
