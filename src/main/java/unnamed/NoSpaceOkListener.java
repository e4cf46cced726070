package unnamed;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

/**
 * OK on the not-enough-space dialog of TeacherAttendanceActivity: closes it.
 */
public final class NoSpaceOkListener extends MessageOkListener {
    public NoSpaceOkListener(TeacherAttendanceActivity activity) {
        super(activity);
    }
}
