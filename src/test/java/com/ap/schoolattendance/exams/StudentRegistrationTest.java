package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Sports registration from the input services: gender, age category, game and its sub-category, class; the
 * class's students of that gender and age are listed, a submit with none ticked is refused, the ticked ones
 * are registered.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentRegistrationTest {

    private static void pick(StudentRegistration screen, Spinner spinner, int position) {
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner, position, position);
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
    }

    @Test
    public void tickedGirlsAreRegisteredForAGame() {
        TestSupport.login("hm101");
        StudentRegistration screen = Robolectric.buildActivity(StudentRegistration.class).setup().get();
        // tapped as a user does: the group's check() reports a pick twice, asking for the age categories twice
        screen.genderGroup.findViewById(R.id.noRadio).performClick();   // Female
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(3, screen.ageCatSpinner.getAdapter().getCount());
        pick(screen, screen.ageCatSpinner, 1);                  // Under 14
        pick(screen, screen.gameSpinner, 2);                    // Athletics
        pick(screen, screen.subCatGameSpinner, 2);
        assertEquals(3, screen.classSpinner.getAdapter().getCount());
        pick(screen, screen.classSpinner, 1);                   // class 3: its girls
        assertEquals(1, screen.childRecyclerView.getAdapter().getItemCount());

        screen.submitButton.performClick();
        assertEquals("Please select atleast one Student", ExamsSupport.alert());

        ((CheckBox) ExamsSupport.row(screen.childRecyclerView, 0).findViewById(R.id.checkCB)).setChecked(true);
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertTrue(ExamsSupport.alert().contains("1 student(s) registered for Athletics"));
        List<JsonObject> kept = TestSupport.server().store.kept("gameRegistrations");
        assertEquals("2810010010103002", kept.get(kept.size() - 1).get("StudentId").getAsString());
    }
}
