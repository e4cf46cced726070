package unnamed;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

/**
 * OK on the no-internet dialog of the saved-attendance submit of TeacherAttendanceActivity: closes it.
 */
public final class InternetRequiredOkListener extends MessageOkListener {
    public InternetRequiredOkListener(TeacherAttendanceActivity activity) {
        super(activity);
    }
}
