package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.StudentsPlantApprovalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plant approval, opened from the child modules: the school's students' plants; a plant opens its approval form. */
@RunWith(RobolectricTestRunner.class)
public class StudentsPlantApprovalActivityTest {

    @Test
    public void aStudentsPlantOpensItsApproval() {
        TestSupport.login("hm101");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentsPlantApprovalActivity.class).putExtra("ModuleName", "Plant Approval");
        StudentsPlantApprovalActivity screen = Robolectric.buildActivity(StudentsPlantApprovalActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(3, screen.students.size());
        ExamsSupport.tap(screen.studentsRv, 2);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicLibraryDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2810010010103002 PL1003 Plant Approval", next.getStringExtra("StudentId") + " " + next.getStringExtra("PlantId")
                + " " + next.getStringExtra("ModuleName"));
    }
}
