package unnamed;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

/**
 * OK on the please-update dialog shown when the offline save fails of TeacherAttendanceActivity: closes it.
 */
public final class UpdateOkListener extends MessageOkListener {
    public UpdateOkListener(TeacherAttendanceActivity activity) {
        super(activity);
    }
}
