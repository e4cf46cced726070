/*
 * Opens DailyStudentAttendanceActivity and TeacherRegistration with Robolectric and checks that
 * each put a view into its content frame and did not finish itself during setup.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.ap.schoolattendance.workflow.DailyStudentAttendanceActivity;
import com.ap.schoolattendance.workflow.TeacherRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two screens that only show their layout open and stay open. */
@RunWith(RobolectricTestRunner.class)
public class LayoutOnlyScreensTest {

    private static void opens(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The content frame has a first child only after a layout was set, so a null here means
        // the screen showed nothing.
        assertNotNull(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dailyStudentAttendanceOpens() {
        opens(DailyStudentAttendanceActivity.class);
    }

    @Test
    public void teacherRegistrationOpens() {
        opens(TeacherRegistration.class);
    }
}
