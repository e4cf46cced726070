package unnamed;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the location-updates removal once TeacherAttendanceActivity has its fix; nothing more
 * is needed then.
 */
public final class LocationCapturedCallback implements OnCompleteListener<Void> {
    public final TeacherAttendanceActivity activity;

    public LocationCapturedCallback(TeacherAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
