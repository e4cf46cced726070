package app.attendance.ui3;

/**
 * Marks the screen that lists the parents' attendance abstract of a PTM (AbstractDetailsOfParentAttActivity).
 */
public interface ParentAttendanceContract {
}
