package unnamed;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

/**
 * OK on the dialog shown when the shared storage is not mounted of TeacherAttendanceActivity: closes it.
 */
public final class NoSdCardOkListener extends MessageOkListener {
    public NoSdCardOkListener(TeacherAttendanceActivity activity) {
        super(activity);
    }
}
