package unnamed;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

/**
 * The server's answer to TeacherAttendanceActivity's submit of the times saved on the device: as for
 * an online capture, but the saved rows are only marked submitted ("IN", "OUT" or "BOTH").
 */
public final class SubmitOutCallback extends SubmitInCallback {
    public SubmitOutCallback(TeacherAttendanceActivity activity) {
        super(activity);
    }

    @Override
    void stored() {
        String type = activity.attendanceType;
        if (type.equalsIgnoreCase("BOTH")) {
            activity.database.markAttendanceSubmitted();
        } else if (type.equalsIgnoreCase("IN")) {
            activity.database.markAttendanceSubmitted2();
        } else {
            activity.database.markAttendanceSubmitted3();
        }
    }
}
