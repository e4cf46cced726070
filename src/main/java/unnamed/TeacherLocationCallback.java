package unnamed;

import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * TeacherAttendanceActivity's location updates: each fix becomes the screen's last location, and the
 * screen opens the camera once a fix has an accuracy (launchCameraWithLocation).
 */
public final class TeacherLocationCallback extends LocationCallback {
    public final TeacherAttendanceActivity activity;

    public TeacherLocationCallback(TeacherAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        activity.lastLocation = result.getLastLocation();
        TeacherAttendanceActivity.launchCameraWithLocation(activity);
    }
}
