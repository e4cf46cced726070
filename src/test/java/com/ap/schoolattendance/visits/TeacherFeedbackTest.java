/*
 * Seeds one submitted observation of teacher 1002, opens the observation dashboard as tch102 and
 * follows its prompt for pending feedback into the feedback form. The form is submitted twice. The
 * first time only the yes/no question is answered, so the form stops at the missing text answer.
 * Once that answer is typed, the store keeps the feedback with the observation id and both
 * answers, and a success alert shows.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsDashboardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherFeedbackFormActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The teacher's feedback on an observation (the dashboard asks for it while one is pending): the form filled and submitted. */
@RunWith(RobolectricTestRunner.class)
public class TeacherFeedbackTest {

    /**
     * Runs both before and after each test because the store outlives a test; a leftover
     * observation or feedback would change whether the dashboard prompts at all.
     */
    @Before
    @After
    public void forget() {
        VisitsSupport.forgetObservations();
    }

    @Test
    public void thePendingFeedbackIsFilledInAndSubmitted() {
        // Restarted before any screen is built, so the form's composition is not left waiting on
        // an earlier test's dispatch.
        FormUi.restartComposeDispatcher();
        // "1/11/11/002" matches 00[123], so observed stores it as option 002; "Questioning" does
        // not, so it is stored as a written value.
        VisitsSupport.observed("1002", "OBS-F1", "2026-11-20", "1/11/11/002", "4/41/411/Questioning");
        VisitsSupport.login("tch102");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CalriNexObservationsDashboardActivity.class)
                .putExtra("ModuleName", "Teach Tool Observations");
        CalriNexObservationsDashboardActivity dashboard = Robolectric.buildActivity(CalriNexObservationsDashboardActivity.class, intent).setup().get();
        // The prompt appears only because the seeded observation has no feedback in the store.
        TestSupport.idleUntil(() -> VisitsSupport.alert().contains("Please complete the feedback for completed observations."));
        // The dialog's yes button is what starts the form; the intent is read from the dashboard's
        // queue.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TeacherFeedbackFormActivity.class.getName(), next.getComponent().getClassName());

        TeacherFeedbackFormActivity form = Robolectric.buildActivity(TeacherFeedbackFormActivity.class, next).setup().get();
        // questionList is set only after the questions have loaded, and settle then lets the form
        // draw them.
        TestSupport.idleUntil(() -> form.questionList != null);
        FormUi.settle();
        assertTrue(FormUi.shows("Was the observation feedback useful?"));
        FormUi.click("Yes");
        form.submitButton.performClick();
        FormUi.settle();
        // Only the yes/no answer is given at this point, so submission stops at the first missing
        // required answer.
        assertEquals("Please enter What support do you need?", TestSupport.awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();

        FormUi.type("What support do you need?", "Demonstration lessons");
        form.submitButton.performClick();
        // kept returns the store's list itself, so the wait below sees the entry that submission
        // adds later.
        List<JsonObject> kept = TestSupport.server().store.kept("teacherFeedback");
        TestSupport.idleUntil(() -> !kept.isEmpty());
        assertEquals("OBS-F1", kept.get(0).get("ObservationId").getAsString());
        String answers = kept.get(0).get("Answers").toString();
        // The answers text is the failure message; the "Yes" tapped above is recorded as optionId
        // "1".
        assertTrue(answers, answers.contains("Demonstration lessons") && answers.contains("\"optionId\":\"1\""));
        assertEquals("Feedback submitted successfully", TestSupport.awaitAlert());
    }
}
