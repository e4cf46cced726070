package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.StudentBasicDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The student home's "Student Profile": the child's details (name, date of birth and class from the school's
 * records) shown read-only on the form, the mother tongue asked for before the form is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentBasicDetailsActivityTest {

    @Test
    public void theChildsDetailsAreShownAndTheMotherTongueAskedFor() {
        FormUi.restartComposeDispatcher();
        TestSupport.loginStudent("100200300401");
        // the child the student screens read (this build's student login names none; the portal tests do the same)
        ApplicationProvider.getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit()
                .putString("childid", Encrypt.encrypt("2810010010103001")).putString("childname", Encrypt.encrypt("Anil Kumar")).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView buckets = home.findViewById(R.id.rcv_student_modules);
        TestSupport.row(buckets, 0).findViewById(R.id.ll_app).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        StudentBasicDetailsActivity screen = Robolectric.buildActivity(StudentBasicDetailsActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> screen.listItems != null);
        FormUi.settle();
        assertEquals("Anil Kumar 2810010010103001", screen.studentNameTv.getText() + " " + screen.studentIdTv.getText());
        assertTrue(FormUi.shows("12/06/2016"));

        screen.submitBtn.performClick();
        FormUi.settle();
        assertEquals("Please enter Mother tongue", TestSupport.awaitAlert());
    }
}
