/*
 * Tests school visits as the mandal officer "meo5011". The selection screen loads the officer's
 * scope. The officer then picks the mandal's one school, or searches it by code, and proceeds. The
 * stub returns the school's radius "200", and VisitsSupport.fixAt supplies a location: a fix close
 * by starts the visit dashboard, while one far off only raises an alert. The dashboard test
 * answers its two modules in order through the questions screen, then submits. It checks the
 * record kept in the stub's "schoolVisits" store, which it clears first. The second module stays
 * closed until the first is answered, and submit stays disabled until both are.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.SchoolVisitQuestionsActivity;
import com.google.gson.JsonObject;
import app.adapters.NameViewHolder;
import com.ap.schoolattendance.workflow.SVDistrcitSelectionActivity;
import com.ap.schoolattendance.workflow.SchoolsVisitDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** School visits: the choice of school in the officer's scope, the visit proforma and the location check before it opens. */
@RunWith(RobolectricTestRunner.class)
public class SchoolVisitTest {

    /** The services tab's school visit tile (InputServicesFragment 16) for the mandal officer. */
    private static SVDistrcitSelectionActivity openVisit() {
        // The login comes first because the screen loads the scope of the user logged in.
        VisitsSupport.login("meo5011");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SVDistrcitSelectionActivity.class);
        SVDistrcitSelectionActivity screen = Robolectric.buildActivity(SVDistrcitSelectionActivity.class, intent).setup().get();
        // districtId is filled when the scope loads; the waits and clicks below need it loaded.
        TestSupport.idleUntil(() -> !screen.districtId.isEmpty());
        return screen;
    }

    /** The officer picks the mandal's school, proceeds and is at the school: the visit's dashboard that opens. */
    private static Intent visitOpened(SVDistrcitSelectionActivity screen) {
        // Opening the school field fills the list; measure and layout give it view holders to
        // click.
        screen.schoolLayoutRl.performClick();
        RecyclerView rows = screen.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        ((NameViewHolder) rows.findViewHolderForAdapterPosition(0)).nameText.performClick();
        assertEquals("28100100101", screen.schoolId);

        screen.proceedButton.performClick();
        // Proceeding fetches the school's radius; the fix is given only after it is set, so the
        // distance check has a radius to use.
        TestSupport.idleUntil(() -> "200".equals(screen.schoolRadius));
        VisitsSupport.fixAt(16.3068, 80.4366);
        // The dashboard is started once the fix is checked, so this waits with peek and then takes
        // the intent.
        TestSupport.idleUntil(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void officerPicksASchoolOfTheMandalAndTheVisitOpensAtTheSchool() {
        SVDistrcitSelectionActivity screen = openVisit();
        assertEquals("5011", screen.mandalId);
        // A mandal officer has the mandal fixed at 5011 and can't change it.
        assertEquals(false, screen.mandalsEnabled);
        Intent next = visitOpened(screen);
        assertEquals(SchoolsVisitDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("28100100101", next.getStringExtra("SchoolId"));
    }

    /** The dashboard's module row at that position. */
    private static View module(SchoolsVisitDashboardActivity dashboard, int position) {
        RecyclerView rows = dashboard.questionsRecyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // The module's rlModule view inside the row is what the test clicks.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlModule);
    }

    /** Answers the shown question ("Yes" to each choice, a remark in a text box) and taps next. */
    private static void answer(SchoolVisitQuestionsActivity screen, boolean fill) {
        // Idled so the pager has added the current page. The tag "f" plus the position is the tag
        // ViewPager2's FragmentStateAdapter gives a page when item ids are left at their default.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + screen.questionPager.getCurrentItem());
        // With fill false the page is left blank, to trigger the check for a missing answer.
        if (fill) {
            VisitsSupport.choose(page.requireView(), "Yes");
            VisitsSupport.type(page.requireView(), "Clean and well kept");
        }
        screen.nextButton.performClick();
    }

    /** Opens the dashboard's module and answers its pages; the screen that was open. */
    private static SchoolVisitQuestionsActivity answerModule(SchoolsVisitDashboardActivity dashboard, int position) {
        module(dashboard, position).performClick();
        SchoolVisitQuestionsActivity questions = Robolectric.buildActivity(SchoolVisitQuestionsActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // One next per question; the last one ends the module and finishes the screen.
        for (int i = 0; i < questions.questions.size(); i++) answer(questions, true);
        // The alert text is the failure message, so a rejected page shows why the screen stayed
        // open.
        assertTrue(VisitsSupport.alert(), questions.isFinishing());
        return questions;
    }

    @Test
    public void theOfficerAnswersEachModuleInTurnAndSubmitsTheVisit() {
        TestSupport.server().store.kept("schoolVisits").clear();
        ActivityController<SchoolsVisitDashboardActivity> controller = Robolectric.buildActivity(SchoolsVisitDashboardActivity.class,
                visitOpened(openVisit())).setup();
        SchoolsVisitDashboardActivity dashboard = controller.get();
        // Two modules, and submit starts disabled.
        assertEquals(2, dashboard.moduleList.size());
        assertFalse(dashboard.submitButton.isEnabled());
        module(dashboard, 1).performClick();
        // Module 1 starts nothing while module 0 is unanswered.
        assertEquals(null, Shadows.shadowOf(dashboard).getNextStartedActivity());

        // an unanswered question keeps its page
        module(dashboard, 0).performClick();
        SchoolVisitQuestionsActivity first = Robolectric.buildActivity(SchoolVisitQuestionsActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        answer(first, false);
        assertTrue(VisitsSupport.alert().contains("Please provide response for the current question"));
        // The rejected answer leaves the pager on page 0.
        assertEquals(0, first.questionPager.getCurrentItem());

        answerModule(dashboard, 0);
        // Paused and resumed after each module, as it would be on returning from the questions
        // screen; the dashboard's next check depends on that refresh.
        controller.pause().resume();
        answerModule(dashboard, 1);
        controller.pause().resume();
        assertTrue(dashboard.submitButton.isEnabled());
        dashboard.submitButton.performClick();
        // Submission is stored asynchronously, so this waits until the stub keeps a record.
        TestSupport.idleUntil(() -> !TestSupport.server().store.kept("schoolVisits").isEmpty());
        JsonObject visit = TestSupport.server().store.kept("schoolVisits").get(0);
        assertEquals("28100100101", visit.get("SchoolId").getAsString());
        // The remark typed on each page appears in the stored answers.
        assertTrue(visit.get("Answers").toString().contains("Clean and well kept"));
    }

    @Test
    public void aFixFarFromTheSchoolKeepsTheVisitClosed() {
        SVDistrcitSelectionActivity screen = openVisit();
        // Here the school is found by its code instead of through the list.
        screen.schoolIdInput.setText("28100100101");
        screen.searchButton.performClick();
        TestSupport.idleUntil(() -> "200".equals(screen.schoolRadius));
        // The fix is 0.0932 degrees of latitude north of the earlier one; at about 111 km a
        // degree, that is roughly 10.4 km from the school.
        VisitsSupport.fixAt(16.40, 80.4365);
        TestSupport.idleUntil(() -> VisitsSupport.alert().contains("kilometers away from school"));
        // No screen is started after the distance alert.
        assertEquals(null, Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
