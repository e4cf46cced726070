/*
 * Tests the ELP video screen opened from the module list: the class dropdown is filled from the
 * server, and picking a class loads that class's video id and URL and shows the player. pickClass
 * works the dropdown through its dialog, and the test waits for each step to load before
 * asserting.
 */
package com.ap.schoolattendance.staff;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.elp_emdp_actizen.VideoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /** Opens the screen's class dropdown and taps the class at that index. */
    private static void pickClass(VideoViewActivity screen, int index) {
        // The dropdown lists its classes in a dialog rather than inline.
        screen.gradesDropdown.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Under Robolectric the dialog's list has no child rows until it is measured and laid out;
        // 500 by 2000 pixels is room enough for every class row to be bound.
        items.measure(0, 0);
        items.layout(0, 0, 500, 2000);
        items.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The ELP videos from the module list: the classes with a video offered, a class's video loaded into the player. */
    @Test
    public void teacherOpensAClasssElpVideo() {
        StaffSupport.loggedIn("tch102");
        VideoViewActivity screen = Robolectric.buildActivity(VideoViewActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), VideoViewActivity.class).putExtra("ModuleName", "ELP")).setup().get();
        // The dropdown's items stay null until the classes arrive, and two classes are offered.
        TestSupport.idleUntil(() -> screen.gradesDropdown.items != null);
        assertEquals(2, screen.gradesDropdown.items.size());
        pickClass(screen, 1);
        // The video id is empty until the chosen class's video has loaded.
        TestSupport.idleUntil(() -> !screen.getVideoId().isEmpty());
        assertEquals("V501", screen.getVideoId());
        assertEquals(true, screen.getVideoURL().endsWith("media/elp-class5.mp4"));
        assertEquals(View.VISIBLE, screen.playerView.getVisibility());
    }
}
