/*
 * Shows the daily student attendance layout; onCreate only sets the content view, with no data
 * loading or listeners.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.os.Bundle;

import com.ap.schoolattendance.R;

public class DailyStudentAttendanceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_student_attendance);
    }
}
