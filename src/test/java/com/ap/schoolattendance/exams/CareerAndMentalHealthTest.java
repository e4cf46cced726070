/*
 * Tests SchoolDetailsActivity, CareerAndMentalHealthDashboard and ViewDetailsActivity for meo5011.
 * The first test submits the school form empty and expects a District prompt and no started
 * screen. It then answers all three levels and opens the dashboard the proceed button starts.
 * There, row 1 must start nothing and row 0 must open BasicDetailsActivity. The second test stores
 * the encrypted career ids, lists the school's two students, deletes the first through the confirm
 * dialog, and rebuilds the screen from the intent the result dialog starts to find one student
 * left.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.CareerAndMentalHealthDashboard;
import com.ap.schoolattendance.workflow.careerandmentalhealth.SchoolDetailsActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.ViewDetailsActivity;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Career and mental health, from the sub-modules: the school is picked on its form (each level required), its
 * modules are listed in order, a module is read-only until the one before it is complete, an open one opens. The
 * students' details (from student details' view) list the school's students, and a deleted one goes.
 */
@RunWith(RobolectricTestRunner.class)
public class CareerAndMentalHealthTest {

    @Test
    public void thePickedSchoolsModulesOpenInOrder() {
        TestSupport.login("meo5011");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), SchoolDetailsActivity.class).putExtra("ModuleName", "Career and Mental Health");
        SchoolDetailsActivity school = Robolectric.buildActivity(SchoolDetailsActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> !school.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // The form holds three questions, matching the three levels answered below.
        assertEquals(3, school.itemList.size());
        DynamicFormViewModelInfra form = new ViewModelProvider(school, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null))
                .get(DynamicFormViewModelInfra.class);
        school.proceedButton.performClick();
        // With nothing picked, proceeding names District and starts no screen.
        assertTrue(ExamsSupport.alert().contains("District"));
        assertNull(shadowOf(school).getNextStartedActivity());

        // Each answer carries the label shown and the id used, down to the school id 28100100101.
        form.updateFormValue(new QuestionValueinfra("1", "Guntur", "501", "Dropdown", "", null));
        form.updateFormValue(new QuestionValueinfra("2", "Kondapur", "5011", "Dropdown", "", null));
        form.updateFormValue(new QuestionValueinfra("3", "MPP School Kondapur", "28100100101", "Dropdown", "", null));
        school.proceedButton.performClick();
        // The dashboard is built from the intent that proceeding started, so it carries what the
        // school form passed on.
        CareerAndMentalHealthDashboard dashboard = Robolectric.buildActivity(CareerAndMentalHealthDashboard.class, shadowOf(school).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> !dashboard.progressDialog.isShowing());
        assertEquals(3, dashboard.moduleItems.size());
        // ExamsSupport.tap taps a row of the modules list. Row 1 starts nothing here, while row 0
        // opens the basic details form.
        ExamsSupport.tap(dashboard.modulesList, 1);              // student details wait for the school's basic details
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        ExamsSupport.tap(dashboard.modulesList, 0);
        assertEquals(BasicDetailsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStudentsDetailsAreDeleted() {
        TestSupport.login("meo5011");
        android.content.SharedPreferences prefs = ApplicationProvider.getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
        // The screen reads these ids encrypted from the same preferences the career screens use,
        // and commit writes them before the screen starts.
        prefs.edit().putString("CareerSchoolId", com.ap.schoolattendance.encryption.Encrypt.encrypt("28100100101"))
                .putString("CareerObservationId", com.ap.schoolattendance.encryption.Encrypt.encrypt("CMH-28100100101")).commit();
        ViewDetailsActivity view = Robolectric.buildActivity(ViewDetailsActivity.class).setup().get();
        TestSupport.idleUntil(() -> !view.progressDialog.isShowing());
        assertEquals(2, view.students.size());
        ExamsSupport.row(view.studentsRecyclerView, 0).findViewById(com.ap.schoolattendance.R.id.deleteBtn).performClick();
        // Yes on the confirm dialog sends the delete, and the wait then holds until the alert ends
        // with "deleted".
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ap.schoolattendance.R.id.yes).performClick();
        TestSupport.idleUntil(() -> ExamsSupport.alert().endsWith("deleted"));
        assertEquals("Details of Anil Kumar deleted", ExamsSupport.alert());
        // Yes on the result dialog starts ViewDetailsActivity again. That intent is built into a
        // new screen, which lists one student.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ap.schoolattendance.R.id.yes).performClick();
        ViewDetailsActivity again = Robolectric.buildActivity(ViewDetailsActivity.class, shadowOf(view).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> !again.progressDialog.isShowing());
        assertEquals(1, again.students.size());
        assertEquals("Chandu", ((com.ap.schoolattendance.beans.StudentView) again.students.get(0)).getChildname());
    }
}
