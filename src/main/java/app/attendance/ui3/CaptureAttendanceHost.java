package app.attendance.ui3;

/**
 * Marks the screen that captures the parents' PTM attendance (CaptureParentsAttendanceActivity).
 */
public interface CaptureAttendanceHost {
}
