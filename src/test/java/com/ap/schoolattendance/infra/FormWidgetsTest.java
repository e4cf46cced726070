/*
 * Opens two widgets the way their callers do. The first is the form library's video player,
 * started by an intent with a VideoURL extra. The second is the app's searchable dropdown dialog
 * on the PTM details screen. The dropdown tests find the dialog by its fragment tag, lay out its
 * RecyclerView by hand so rows exist, and click a row. lastRequest then scans the server's
 * recorded requests, newest first, for the follow-up call that a pick causes.
 */
package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.tcs.dyamicfromlib.INFRA_Module.widgets.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import app.ui.SearchableDropdownDialog;
import stubserver.Request;

/** The library's video player and the app's searchable dropdown dialog, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class FormWidgetsTest {

    /**
     * Gives each test a freshly restarted Compose dispatcher before anything is drawn.
     */
    @Before
    public void restartCompose() {
        FormUi.restartComposeDispatcher();
    }

    /**
     * Searches the view tree depth first for the first PlayerView and returns null when there is
     * none.
     */
    private static PlayerView playerView(View view) {
        if (view instanceof PlayerView) return (PlayerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlayerView found = playerView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A recorded video (its "VideoURL" extra) is set in the player, which starts playing it. */
    @Test
    public void theVideoPlayerPlaysTheVideoItIsGiven() {
        // The file need not exist, because the test checks only the URI set on the player and that
        // it is told to play.
        String video = Uri.fromFile(new File(ApplicationProvider.getApplicationContext().getFilesDir(), "ptm_video.mp4")).toString();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity.class).putExtra("VideoURL", video);
        try (ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup()) {
            FormUi.settle();
            PlayerView view = playerView(controller.get().getWindow().getDecorView());
            // The player's current item must carry exactly the URI string passed in the extra.
            assertEquals(video, view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
            // playWhenReady true means the activity asked the player to start as soon as it can.
            assertTrue(view.getPlayer().getPlayWhenReady());
        }
    }

    /**
     * Clicks the dropdown, drains the main looper so the dialog fragment is committed, and returns
     * it by its tag; null if no dialog opened.
     */
    private static SearchableDropdownDialog open(AbstractDetailsOfParentAttActivity screen, SearchableDropdown dropdown) {
        dropdown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchableDropdownDialog) screen.getSupportFragmentManager().findFragmentByTag("SearchableDialog");
    }

    private static void pick(SearchableDropdownDialog dialog, int row) {
        RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerView);
        // Measures the list at 1080 wide and up to 2000 high, then lays it out so its view holders
        // exist. A list never laid out has no holder for the row and the click would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Runs the work that the row's click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Newest request of the given module, or null. The list is read under its own lock, since the
     * app's calls may add to it meanwhile.
     */
    private static Request lastRequest(String module) {
        synchronized (TestSupport.server().requests) {
            for (int i = TestSupport.server().requests.size() - 1; i >= 0; i--) {
                if (module.equals(TestSupport.server().requests.get(i).module())) return TestSupport.server().requests.get(i);
            }
        }
        return null;
    }

    /**
     * A PTM auditor's district and mandal dropdowns: the dialog lists the choices, its Cancel closes it unpicked, a search that matches none says so,
     * a matching one narrows the list, and the picked row is shown and its schools asked for.
     */
    @Test
    public void theSearchableDropdownFiltersAndPicks() {
        TestSupport.login("state01");
        AbstractDetailsOfParentAttActivity screen = Robolectric.buildActivity(AbstractDetailsOfParentAttActivity.class).setup().get();
        // The district list arrives asynchronously, and the dialog is opened only once it has
        // entries.
        TestSupport.idleUntil(() -> screen.districtSpinner.items != null && !screen.districtSpinner.items.isEmpty());
        // The first row is Guntur, and picking it loads that district's two mandals.
        pick(open(screen, screen.districtSpinner), 0);
        assertEquals("Guntur", screen.districtSpinner.dropdownTextView.getText().toString());
        TestSupport.idleUntil(() -> screen.mandalSpinner.items != null && screen.mandalSpinner.items.size() == 2);

        // Cancel closes the dialog, nothing picked
        String unpicked = screen.mandalSpinner.dropdownTextView.getText().toString();
        // Opens the mandal dialog and presses its Cancel view.
        open(screen, screen.mandalSpinner).getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel removes the dialog fragment and leaves the dropdown's text as it was.
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("SearchableDialog"));
        assertEquals(unpicked, screen.mandalSpinner.dropdownTextView.getText().toString());

        SearchableDropdownDialog mandals = open(screen, screen.mandalSpinner);
        assertEquals(2, mandals.adapter.getItemCount());
        // "xyz" matches no mandal, so the empty-state view shows.
        mandals.searchView.setQuery("xyz", false);
        assertEquals(View.VISIBLE, mandals.noItemView.getVisibility());
        // "rama" matches Ramapuram despite the capital R and leaves a single row.
        mandals.searchView.setQuery("rama", false);
        assertEquals(View.GONE, mandals.noItemView.getVisibility());
        assertEquals(1, mandals.adapter.getItemCount());
        pick(mandals, 0);
        assertEquals("Ramapuram", screen.mandalSpinner.dropdownTextView.getText().toString());
        // Picking a mandal asks for its schools by the mandal's id, 5012.
        TestSupport.idleUntil(() -> lastRequest("GetPTMMandalSchools") != null);
        assertEquals("5012", lastRequest("GetPTMMandalSchools").plain("MandalId"));
    }

    /** The screen recreated (turned) while a dropdown's dialog is open: it comes back without the dialog, and the dropdown opens and picks again. */
    @Test
    public void theSearchableDropdownSurvivesTheScreenRecreated() {
        TestSupport.login("state01");
        ActivityController<AbstractDetailsOfParentAttActivity> controller = Robolectric.buildActivity(AbstractDetailsOfParentAttActivity.class).setup();
        TestSupport.idleUntil(() -> controller.get().districtSpinner.items != null && !controller.get().districtSpinner.items.isEmpty());
        // Opens the district dialog, then recreates the activity while it is showing.
        open(controller.get(), controller.get().districtSpinner);
        controller.recreate();
        AbstractDetailsOfParentAttActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated screen keeps no dialog fragment from before.
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("SearchableDialog"));
        // Waits for the new screen's district list before the dropdown is opened again.
        TestSupport.idleUntil(() -> screen.districtSpinner.items != null && !screen.districtSpinner.items.isEmpty());
        pick(open(screen, screen.districtSpinner), 0);
        assertEquals("Guntur", screen.districtSpinner.dropdownTextView.getText().toString());
    }
}
