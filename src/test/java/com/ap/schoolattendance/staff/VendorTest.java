/*
 * Tests of the vendor's drill-down from the state issues screen through districts, mandals,
 * schools and issues to an issue's questions form. The selection screen keeps its level in
 * currentLevel: each click on a row moves one level down, and the back arrow moves one level up.
 * Choosing an issue stores the school name and issue id in GlobalDeclarations before the questions
 * screen starts, and that screen reads them from there.
 */
package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.staff.StaffSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.VendorDistMandalSchSelectionActivity;
import com.ap.schoolattendance.workflow.VendorIssueQuestionsActivity;
import com.ap.schoolattendance.workflow.VendorStateIssueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VendorTest {

    /** The vendor's state issues screen: its proceed opens the selection, a district, mandal, school and issue chosen open the issue's questions, shown as its form. */
    @Test
    public void vendorDrillsDownToAnIssue() {
        StaffSupport.loggedIn("state01");
        VendorStateIssueActivity state = Robolectric.buildActivity(VendorStateIssueActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), VendorStateIssueActivity.class)).setup().get();
        // The proceed button starts the selection screen, which is built from the intent it
        // started.
        state.submitButton.performClick();
        VendorDistMandalSchSelectionActivity selection = Robolectric.buildActivity(VendorDistMandalSchSelectionActivity.class, started()).setup().get();
        // Starting at districts, each click on the first row moves down one level, so the levels
        // seen after the clicks run Mandals, Schools, Issues.
        for (String level : new String[]{"Mandals", "Schools", "Issues"}) {
            row(selection.recyclerView, 0).performClick();
            assertEquals(level, selection.currentLevel);
        }
        // Read before the last click, while the issues level shows the chosen school's name.
        String school = selection.schoolNameView.getText().toString();
        row(selection.recyclerView, 0).performClick();
        Intent questions = started();
        assertEquals(VendorIssueQuestionsActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals(school, GlobalDeclarations.schoolName);
        // extraText6 holds the id of the issue chosen, which the click copied into
        // GlobalDeclarations.
        assertEquals(selection.extraText6, GlobalDeclarations.selectedIssueId);
        FormUi.restartComposeDispatcher();
        VendorIssueQuestionsActivity issue = Robolectric.buildActivity(VendorIssueQuestionsActivity.class, questions).setup().get();
        TestSupport.idleUntil(() -> !issue.progressDialog.isShowing());
        FormUi.settle();
        assertTrue(FormUi.shows("Issue reported on"));
        assertTrue(FormUi.shows("Issue resolved"));
    }

    /** The selection's back arrow steps up one level, as the back key does. */
    @Test
    public void backArrowStepsUpOneLevel() {
        StaffSupport.loggedIn("state01");
        // Built with no intent, the selection starts at the districts level.
        VendorDistMandalSchSelectionActivity selection = Robolectric.buildActivity(VendorDistMandalSchSelectionActivity.class).setup().get();
        // Two clicks reach the schools level, so one back step gives Mandals and another
        // Districts.
        row(selection.recyclerView, 0).performClick();
        row(selection.recyclerView, 0).performClick();
        selection.backArrowButton.performClick();
        assertEquals("Mandals", selection.currentLevel);
        // The note under the list follows the level it returns to.
        assertEquals("Please select mandal to proceed", selection.secondNoteView.getText().toString());
        selection.backArrowButton.performClick();
        assertEquals("Districts", selection.currentLevel);
    }
}
