/*
 * Tests check the landing screen's module tiles and the module search for users signed in by name.
 * shows searches a view tree depth-first for a TextView whose text equals a label. open uses it to
 * find the tile with a resource string's text, taps it, and returns the class name from the intent
 * that tap started. Each tap first waits just over two seconds, so successive taps are not
 * ignored.
 */
package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.academic.AcademicSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.SearchModulesActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.MassDrillActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeamFormationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services tab's tiles (InputServicesFragment) of a user who is no super-app user, by the flags of the login. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    private static boolean shows(View view, String text) {
        // contentEquals compares the String with the view's CharSequence by content, so a styled
        // text still matches; a null view fails both instanceof checks and gives false.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            // Children are searched depth-first and the search stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the tile that shows the name, and returns the screen it started. */
    private static String open(LandingActivityNew landing, RecyclerView tiles, int name) {
        // The label is resolved through the activity so it matches the tile text as the app shows
        // it.
        String label = landing.getString(name);
        // Rows are scanned in order and the first tile showing the label is the one tapped.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = row(tiles, i);
            if (shows(tile, label)) {
                try {
                    Thread.sleep(2100); // the tiles take no second tap within 2 s
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                tap(tile);
                // getNextStartedActivity removes the intent it returns, so each call sees the
                // activity started by this tap.
                return shadowOf(landing).getNextStartedActivity().getComponent().getClassName();
            }
        }
        // Failing here names the missing label when no row shows it.
        throw new AssertionError("no tile " + label);
    }

    @Test
    public void academicTilesOpenTheirScreens() {
        // This user's login flags decide which tiles the services tab shows; four of them are
        // opened in turn, each after its two-second wait.
        AcademicSupport.loggedInAs("meo5011");
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        RecyclerView tiles = landing.findViewById(R.id.modulesRecyclerView);
        TestSupport.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        assertEquals(MassDrillActivity.class.getName(), open(landing, tiles, R.string.mass_drill));
        assertEquals(LessonApprovalActivity.class.getName(), open(landing, tiles, R.string.lesson_plan_approval));
        assertEquals(HMMeetingVsPCMActivity.class.getName(), open(landing, tiles, R.string.hm_meeting_vs_pcm));
        assertEquals(TeamFormationActivity.class.getName(), open(landing, tiles, R.string.team_formation));
    }

    @Test
    public void findAModuleListsEveryModuleOfTheUser() {
        AcademicSupport.loggedInAs("tch102");
        SearchModulesActivity screen = Robolectric.buildActivity(SearchModulesActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.modulesList.getAdapter() != null);
        // tch102 is expected to see seven modules in the search list, the first row being "Teacher
        // Services".
        assertEquals(7, screen.modulesList.getAdapter().getItemCount());
        assertEquals(true, shows(row(screen.modulesList, 0), "Teacher Services"));
    }
}
