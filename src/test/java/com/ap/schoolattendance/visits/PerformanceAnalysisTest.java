/*
 * Tests the teacher's performance analysis screen, reached from the observations dashboard. Two
 * observations of teacher 1002 are seeded, one per month, and the dashboard is opened as "tch102"
 * through ObservationsDashboardTest.open. Tapping row 1 gives the intent the screen is built from.
 * The test then walks the three tabs in order. The score card tab has a bar chart and an element's
 * bottom sheet. The month tab has a chart and two lists. A missed practice jumps to the resources
 * tab, where a dropdown dialog picks a video and the button opens it. The seeded observations are
 * shared state, cleared around each test.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationDashboardFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.adapters2.BehaviorViewHolder;
import app.adapters2.BehaviourClickViewHolder;
import app.adapters2.BehaviourViewHolder;
import app.adapters2.ObservationPeriodViewHolder;
import app.adapters2.ScoreViewHolder;
import app.calrinex.performance.MonthlyScoreCardFragment;
import app.calrinex.performance.ResourceFragment;
import app.calrinex.performance.ScoreConstants;

/** A teacher's performance analysis (the dashboard's second tile): its score card, the month's focus and the practices' resources. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceAnalysisTest {

    /**
     * Runs both before and after each test, so no seeded observations leak in or out.
     */
    @Before
    @After
    public void forget() {
        VisitsSupport.forgetObservations();
    }

    /** Two observations of P Ravi (1002), in October and November, each with the teacher's feedback given. */
    private static PerformanceAnalysisActivity opened() {
        VisitsSupport.observed("1002", "OBS-P1", "2026-10-15", "1/11/11/001", "1/11/12/003", "1/12/21/002", "1/12/22/003");
        // The second observation carries one more entry, holding the text "Use of teaching
        // material"; the month tab later shows that text in its individual list.
        VisitsSupport.observed("1002", "OBS-P2", "2026-11-20", "1/11/11/001", "1/11/12/003", "1/12/21/003", "1/12/22/003",
                "4/41/411/Use of teaching material");
        VisitsSupport.feedbackGiven("OBS-P1", "OBS-P2");
        ObservationDashboardFragment dashboard = ObservationsDashboardTest.open("tch102");
        ((ObservationPeriodViewHolder) VisitsSupport.row(dashboard.summaryRecyclerView, 1)).container.performClick();
        Intent next = Shadows.shadowOf(dashboard.requireActivity()).getNextStartedActivity();
        // The intent comes from row 1 of the dashboard, the performance tile.
        return Robolectric.buildActivity(PerformanceAnalysisActivity.class, next).setup().get();
    }

    /**
     * Idles the main looper so pending fragment transactions are committed, then returns the
     * fragment in fragmentContainer. The unchecked cast takes the caller's variable type, so a
     * different fragment fails with ClassCastException at the assignment.
     */
    private static <T> T shown(PerformanceAnalysisActivity screen) {
        ShadowLooper.idleMainLooper();
        return (T) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void theTabsShowTheScoresTheMonthsFocusAndAPracticesResources() {
        PerformanceAnalysisActivity screen = opened();
        assertEquals(3, screen.tabLayout.getTabCount());

        // the score card: a bar per observation (its mean choice), the elements, an element's practices
        ScoreConstants card = shown(screen);
        // The score data loads after the fragment appears; the chart and lists are read only once
        // the response is set.
        TestSupport.idleUntil(() -> card.response != null);
        // Entries 0 and 1 are the October and November observations, compared within 0.01.
        assertEquals(2.3f, card.barChart.getData().getDataSets().get(0).getEntries().get(0).getY(), 0.01f);
        assertEquals(2.5f, card.barChart.getData().getDataSets().get(0).getEntries().get(1).getY(), 0.01f);
        assertEquals(2, card.behaviorRecycler.getAdapter().getItemCount());
        BehaviourViewHolder element = (BehaviourViewHolder) VisitsSupport.row(card.behaviorRecycler, 0);
        assertEquals("Lesson introduction", element.behaviourNameView.getText().toString());
        // Tapping the element card opens a bottom sheet whose rvBehaviorScoreCard list holds that
        // element's practices.
        element.cardView.performClick();
        RecyclerView practices = card.bottomSheet.findViewById(R.id.rvBehaviorScoreCard);
        ScoreViewHolder objective = (ScoreViewHolder) VisitsSupport.row(practices, 0);
        assertEquals(2, practices.getAdapter().getItemCount());
        // The practice's name and its low, medium and high counts are joined with "|": "2" in low,
        // none in medium or high.
        assertEquals("Teacher states the learning objective|2|0|0", objective.behaviourNameView.getText() + "|" + objective.lowValueView.getText()
                + "|" + objective.mediumValueView.getText() + "|" + objective.highValueView.getText());
        card.bottomSheet.dismiss();

        // the month's focus: the teacher's and the mandal's line, the mentor's choice, the mandal's missed practice
        screen.tabLayout.getTabAt(1).select();
        MonthlyScoreCardFragment month = shown(screen);
        TestSupport.idleUntil(() -> month.mandalRecycler.getAdapter() != null);
        // Two data sets, with four entries across them.
        assertEquals(2, month.chart.getData().getDataSetCount());
        assertEquals(4, month.chart.getData().getEntryCount());
        assertEquals("Use of teaching material", ((BehaviourClickViewHolder) VisitsSupport.row(month.individualRecycler, 0)).nameView.getText().toString());
        // One missed practice is listed for the mandal.
        assertEquals(1, month.mandalRecycler.getAdapter().getItemCount());
        BehaviorViewHolder missed = (BehaviorViewHolder) VisitsSupport.row(month.mandalRecycler, 0);
        assertEquals("Teacher states the learning objective", missed.behaviorNameTv.getText().toString());

        // the missed practice opens its resources; the video picked opens in the viewer
        missed.cardView.performClick();
        ResourceFragment resources = shown(screen);
        assertEquals(2, screen.tabLayout.getSelectedTabPosition());
        // The resources load after the tab switch; the progress dialog closing marks the end of
        // that load.
        TestSupport.idleUntil(() -> resources.resources != null && !resources.progressDialog.isShowing());
        assertEquals(1, resources.resources.size());
        resources.downloadButton.performClick();
        // Pressing download with nothing picked only shows this alert.
        assertEquals("Please select resource to download", TestSupport.alert());
        // The alert is dismissed; the dropdown's dialog, shown next, is then the latest dialog
        // read below.
        ShadowDialog.getLatestDialog().dismiss();
        resources.resourceDropdown.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog's list is laid out by hand so that its child 0 exists to be clicked.
        items.measure(0, 0);
        items.layout(0, 0, 500, 2000);
        // Picks the single resource.
        items.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        resources.downloadButton.performClick();
        // With a video picked, download starts an ACTION_VIEW intent for the video's address, and
        // the button's label becomes "View".
        Intent viewer = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://www.youtube.com/watch?v=objective01", viewer.getDataString());
        assertEquals("View", resources.downloadButton.getText().toString());
    }
}
