/*
 * Drives the teach-tools videos screen as teacher tch102. The first content's quiz is refused
 * until its view button has opened the web view screen; after that, the quiz button starts the
 * quiz activity. That activity is then built from the very intent the screen started. It refuses
 * an empty submission, and once the right radio button is chosen it posts a result that the
 * server's store keeps as passed. idleUntil waits for the loading, starting and saving steps
 * before each check that depends on them.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.CalriNexQuizActivity;
import com.ap.schoolattendance.workflow.CalriNexVideosModule;
import com.ap.schoolattendance.workflow.MisconceptionWebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapters.ResourceViewHolder;

/** Teach tools (the services tab's tile 14): the contents in order, each quiz opened once its content was viewed. */
@RunWith(RobolectricTestRunner.class)
public class TeachToolsTest {

    /**
     * Zero specs measure UNSPECIFIED, and the 1000×4000 layout makes the RecyclerView bind its
     * rows; without a layout, findViewHolderForAdapterPosition finds no holder and returns null.
     */
    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows;
    }

    @Test
    public void aTeacherViewsTheContentThenPassesItsQuiz() {
        VisitsSupport.login("tch102");
        CalriNexVideosModule screen = Robolectric.buildActivity(CalriNexVideosModule.class,
                new Intent(ApplicationProvider.getApplicationContext(), CalriNexVideosModule.class)).setup().get();
        // The adapter exists only once the contents have loaded, so the size check below would
        // otherwise run too early.
        TestSupport.idleUntil(() -> screen.urlsAdapter != null);
        assertEquals(2, screen.calriNexUrls.size());
        ResourceViewHolder first = (ResourceViewHolder) laidOut(screen.urlsList).findViewHolderForAdapterPosition(0);

        // A quiz started before its content was viewed only raises this alert and starts nothing.
        first.quizButton.performClick();
        assertTrue(VisitsSupport.alert().contains("Please view the Learning objectives content before starting the quiz"));

        first.viewButton.performClick();
        // getNextStartedActivity also takes the intent off the queue, so the checks below see only
        // what the quiz button starts.
        assertEquals(MisconceptionWebViewActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        first.quizButton.performClick();
        // peek leaves the intent queued, so the get on the next line still returns it.
        TestSupport.idleUntil(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(CalriNexQuizActivity.class.getName(), next.getComponent().getClassName());

        // The quiz is built from the started intent, so it receives whatever extras the videos
        // screen put there.
        CalriNexQuizActivity quiz = Robolectric.buildActivity(CalriNexQuizActivity.class, next).setup().get();
        quiz.submitButton.performClick();
        assertTrue(VisitsSupport.alert().contains("Please provide your response"));
        RecyclerView questions = laidOut(quiz.questionsList);
        RadioButton right = null;
        // Searches every bound question row for the answer's radio button; if no row shows it,
        // right stays null and the click below throws.
        for (int i = 0; i < questions.getChildCount(); i++) {
            for (android.view.View v : questions.getChildAt(i).getTouchables()) {
                if (v instanceof RadioButton && ((RadioButton) v).getText().toString().equals("At the start of the lesson")) right = (RadioButton) v;
            }
        }
        right.performClick();
        quiz.submitButton.performClick();
        // A one-element array lets the lambda keep what it found, because a lambda can only
        // capture effectively final locals.
        JsonObject[] result = new JsonObject[1];
        TestSupport.idleUntil(() -> (result[0] = TestSupport.server().store.kept("quizResults").stream()
                .filter(r -> r.get("UserId").getAsString().equals("tch102") && r.get("ModuleId").getAsString().equals("TT1")).findAny().orElse(null)) != null);
        assertEquals("Y", result[0].get("Passed").getAsString());
    }
}
