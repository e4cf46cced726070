/*
 * Robolectric tests of the teach-tool observations dashboard for a mandal officer ("meo5011") and
 * a teacher ("tch102"). Each test opens the dashboard activity through open and waits for its
 * fragment to load. It then taps a tile or row and reads the intent that tap started from the
 * activity's shadow. From that intent it builds the next screen and checks what it loads.
 * PerformanceAnalysisTest reuses open. Observations seeded through VisitsSupport live in shared
 * test state, so the test that seeds them also clears them, before it starts and again in a
 * finally block.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsDashboardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationDashboardFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexOfficerActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.OfficerObservationProgressActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScorecardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherObservationsActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import org.robolectric.Shadows;

import app.adapters2.ObservationPeriodViewHolder;
import app.adapters2.CompletedObservationViewHolder;
import com.ap.schoolattendance.beans.teachtoolobservations.ScoreCardData;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The teach-tool observations dashboard (a module of the dashboard's list) with its fragment. */
@RunWith(RobolectricTestRunner.class)
public class ObservationsDashboardTest {

    /**
     * Logs in first, because the dashboard reads the logged-in user while it sets up. setup()
     * takes the activity through create, start and resume. The fragment is then looked up in
     * R.id.fragment_container and returned only once its list is filled, so callers can read its
     * fields right away.
     */
    static ObservationDashboardFragment open(String user) {
        VisitsSupport.login(user);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CalriNexObservationsDashboardActivity.class)
                .putExtra("ModuleName", "Teach Tool Observations");
        CalriNexObservationsDashboardActivity screen = Robolectric.buildActivity(CalriNexObservationsDashboardActivity.class, intent).setup().get();
        ObservationDashboardFragment fragment = (ObservationDashboardFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The observation list is filled after setup returns, so this waits until it stops being
        // null; reading summaryAdapter or tileList earlier would see an unloaded fragment.
        TestSupport.idleUntil(() -> fragment.observationList != null);
        return fragment;
    }

    @Test
    public void theOfficerSeesTheCycleSummaryOfTheMandal() {
        ObservationDashboardFragment fragment = open("meo5011");
        // The officer login gets the flag "O"; the teacher login further down gets "T", and the
        // tiles shown follow that flag.
        assertEquals("O", fragment.userFlag);
        assertFalse(fragment.observationList.isEmpty());
        // The summary adapter shows exactly one row per loaded observation entry.
        assertEquals(fragment.observationList.size(), fragment.summaryAdapter.getItemCount());
    }

    @Test
    public void theOfficersTileOpensTheTeachersOfTheMandal() {
        ObservationDashboardFragment fragment = open("meo5011");
        // The first tile is cast to StatisticsSummaryData, and its type id is passed to
        // onTileSelected as a tap would pass it.
        StatisticsSummaryData tile = (StatisticsSummaryData) fragment.tileList.get(0);
        fragment.onTileSelected(tile.getStatisticTypeId());
        // getNextStartedActivity removes the intent from the shadow's queue as it returns it, so
        // each start is read once.
        Intent next = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(CalriNexOfficerActivity.class.getName(), next.getComponent().getClassName());
        // The officer flag travels on to the next screen as the "FLAG" extra.
        assertEquals("O", next.getStringExtra("FLAG"));

        CalriNexOfficerActivity officer = Robolectric.buildActivity(CalriNexOfficerActivity.class, next).setup().get();
        // Proceed is pressed only after the districts have loaded and the progress dialog has
        // closed, so it runs with the loaded selection.
        TestSupport.idleUntil(() -> !officer.districts.isEmpty() && !officer.progressDialog.isShowing());
        officer.proceedButton.performClick();
        TestSupport.idleUntil(() -> !officer.observations.isEmpty());
        // Proceeding loads the mandal's teachers, and more than one is expected.
        assertTrue(officer.observations.size() > 1);
    }

    @Test
    public void aTeachersTilesOpenItsObservationsPerformanceAndScoreCard() {
        ObservationDashboardFragment fragment = open("tch102");
        assertEquals("T", fragment.userFlag);
        // The RecyclerView is measured and laid out by hand. Without this,
        // findViewHolderForAdapterPosition returns null. The 4000-pixel height leaves room for the
        // first three rows.
        fragment.summaryRecyclerView.measure(0, 0);
        fragment.summaryRecyclerView.layout(0, 0, 1000, 4000);
        String[] screens = {TeacherObservationsActivity.class.getName(), PerformanceAnalysisActivity.class.getName(), ScorecardActivity.class.getName()};
        Intent[] started = new Intent[3];
        // Rows 0, 1 and 2 open the observations, performance and score card screens, in that
        // order; each intent is kept in started[i] to build its screen below.
        for (int i = 0; i < 3; i++) {
            ((ObservationPeriodViewHolder) fragment.summaryRecyclerView.findViewHolderForAdapterPosition(i)).container.performClick();
            started[i] = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
            assertEquals(screens[i], started[i].getComponent().getClassName());
        }

        TeacherObservationsActivity observations = Robolectric.buildActivity(TeacherObservationsActivity.class, started[0]).setup().get();
        // Waits for the observations screen's load to finish, marked by its progress dialog
        // closing.
        TestSupport.idleUntil(() -> !observations.progressDialog.isShowing());
        PerformanceAnalysisActivity performance = Robolectric.buildActivity(PerformanceAnalysisActivity.class, started[1]).setup().get();
        // The performance screen places a fragment in fragmentContainer during setup.
        assertTrue(performance.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null);
        // no observation of the teacher was submitted: the score card has nothing to show
        Robolectric.buildActivity(ScorecardActivity.class, started[2]).setup();
        TestSupport.idleUntil(() -> VisitsSupport.alert().contains("No observations submitted yet"));
    }

    @Test
    public void aTeachersObservationsAndScoreCardShowTheSubmittedOnes() {
        // Cleared before seeding too, so records left by another test don't change the counts
        // asserted here.
        VisitsSupport.forgetObservations();
        VisitsSupport.observed("1002", "OBS-T1", "2026-10-15", "1/11/11/002");
        VisitsSupport.observed("1002", "OBS-T2", "2026-11-20", "1/11/11/003");
        // Both observations get the teacher's feedback; with it they count among the two completed
        // rows asserted below.
        VisitsSupport.feedbackGiven("OBS-T1", "OBS-T2");
        try {
            ObservationDashboardFragment fragment = open("tch102");
            ((ObservationPeriodViewHolder) VisitsSupport.row(fragment.summaryRecyclerView, 0)).container.performClick();
            TeacherObservationsActivity observations = Robolectric.buildActivity(TeacherObservationsActivity.class,
                    Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity()).setup().get();
            TestSupport.idleUntil(() -> !observations.progressDialog.isShowing());
            // The count and the last observer are read from the text views, as shown on screen.
            assertEquals("2", observations.observationCountTv.getText().toString());
            assertEquals("meo5011", observations.lastObservedByTv.getText().toString());
            assertEquals(2, observations.completedObservationsRv.getAdapter().getItemCount());
            CompletedObservationViewHolder second = (CompletedObservationViewHolder) VisitsSupport.row(observations.completedObservationsRv, 1);
            // Row 1 holds OBS-T2. Its stored date "2026-11-20" is shown day first as "20-11-2026".
            assertEquals("20-11-2026", second.visitDateText.getText().toString());
            second.viewButton.performClick();
            // The view button starts its intent from the observations activity, so the intent is
            // read from that activity's shadow, not the dashboard's.
            Intent view = Shadows.shadowOf(observations).getNextStartedActivity();
            assertEquals(CalriNexObservationsViewActivity.class.getName(), view.getComponent().getClassName());
            // The observation's id is passed on as the "ObservationId" extra.
            assertEquals("OBS-T2", view.getStringExtra("ObservationId"));

            // the score card tile: each element's mean answer as a percentage of "fully observed" (2 and 3 of 3: 83)
            ((ObservationPeriodViewHolder) VisitsSupport.row(fragment.summaryRecyclerView, 2)).container.performClick();
            // As a worked number: the mean of 2 and 3 is 2.5, and 2.5 of 3 is 83.3%, shown as 83.
            ScorecardActivity card = Robolectric.buildActivity(ScorecardActivity.class, Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity()).setup().get();
            // The criteria arrive after setup, so this waits for the tab list to fill before
            // reading entry 0.
            TestSupport.idleUntil(() -> !card.tabNames.isEmpty());
            ScoreCardData introduction = (ScoreCardData) card.tabNames.get(0);
            assertEquals("Lesson introduction 83", introduction.getCriteriaName() + " " + introduction.getCriteriaRating());
        } finally {
            // Clears the seeded observations even when an assertion above fails, so later tests
            // start with none.
            VisitsSupport.forgetObservations();
        }
    }

    @Test
    public void theOfficersProgressTileShowsTheSchoolsTable() {
        ObservationDashboardFragment fragment = open("meo5011");
        // Row 0 of the info list is the officer's progress tile.
        VisitsSupport.row(fragment.observationInfoRecyclerView, 0).itemView.performClick();
        Intent next = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(OfficerObservationProgressActivity.class.getName(), next.getComponent().getClassName());
        OfficerObservationProgressActivity progress = Robolectric.buildActivity(OfficerObservationProgressActivity.class, next).setup().get();
        // Waits until a school code is chosen and the loading dialog has closed; with only one
        // school in the mandal, no choice is needed.
        TestSupport.idleUntil(() -> !progress.schoolCode.isEmpty() && !progress.progressDialog.isShowing());
        // the mandal's one school is taken at once, with its name for the PDF report's header
        assertEquals("MPP School Kondapur", progress.schoolName);
        progress.proceedButton.performClick();
        // The table is built after proceed's load, so this waits for its first child row.
        TestSupport.idleUntil(() -> progress.tableLayout.getChildCount() > 0);
        // the header and the mandal's one school: its two teachers, none observed
        assertEquals(2, progress.tableLayout.getChildCount());
        // VisitsSupport.texts joins the row's cell texts, each followed by "|": school code, name,
        // then the three counts.
        assertEquals("28100100101|MPP School Kondapur|2|0|2|", VisitsSupport.texts(progress.tableLayout.getChildAt(1)));
    }
}
