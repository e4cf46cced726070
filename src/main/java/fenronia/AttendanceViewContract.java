package fenronia;

/**
 * The screen that shows a vocational trainer's attended days (ViewVtAttendedActivity), as InfraAdapter and
 * its row clicks hold it.
 */
public interface AttendanceViewContract {
}
