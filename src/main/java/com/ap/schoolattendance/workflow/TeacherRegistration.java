/*
 * Shows the teacher registration screen: onCreate only inflates its layout, with no listeners or
 * data loaded, and onResume reads the shared application instance.
 */
package com.ap.schoolattendance.workflow;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

public class TeacherRegistration extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_registration);


    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
