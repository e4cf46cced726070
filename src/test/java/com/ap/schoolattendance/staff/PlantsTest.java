package com.ap.schoolattendance.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.MyPlantsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlantsTest {

    private static MyPlantsActivity open(String studentId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyPlantsActivity.class).putExtra("StudentId", studentId);
        return Robolectric.buildActivity(MyPlantsActivity.class, intent).setup().get();
    }

    /** My green points, opened for a student as the classes-students screen does: the student's plants are listed. */
    @Test
    public void studentsPlantsAreListed() {
        TestSupport.login("hm101");
        MyPlantsActivity screen = open("2810010010103001");
        TestSupport.idleUntil(() -> screen.plantsRecycler.getAdapter() != null);
        assertEquals(2, screen.plantsList.size());
        assertEquals(2, screen.plantsRecycler.getAdapter().getItemCount());
    }

    /** A student of another school is refused: the server's reason is shown and no list. */
    @Test
    public void studentOutsideTheSchoolIsRefused() {
        TestSupport.login("hm101");
        MyPlantsActivity screen = open("9999999999999999");
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != screen.progressDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertNull(screen.plantsRecycler.getAdapter());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(true, shown.isShowing());
    }
}
