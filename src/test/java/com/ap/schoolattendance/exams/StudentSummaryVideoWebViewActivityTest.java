package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.workflow.StudentSummaryVideoWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ap.schoolattendance.workflow.VideoFullScreenBridge;

/**
 * The students' summary videos, a child module: the portal's videos page in the web view, its wait ended after 10 s;
 * the page's full-screen request turns the screen to landscape, and leaving full screen turns it back.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentSummaryVideoWebViewActivityTest {

    @Test
    public void thePagesFullScreenRequestsTurnTheScreen() {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentSummaryVideoWebViewActivity.class)
                .putExtra("ModuleName", "Student Summary Videos").putExtra("IsTeacher", "N");
        StudentSummaryVideoWebViewActivity screen = Robolectric.buildActivity(StudentSummaryVideoWebViewActivity.class, start).setup().get();
        assertEquals("https://school-portal.example/videos/", shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("N", screen.isTeacher);
        // the page's start shows the wait, which ends 10 s after the screen opened
        shadowOf(screen.webView).getWebViewClient().onPageStarted(screen.webView, shadowOf(screen.webView).getLastLoadedUrl(), null);
        assertTrue(screen.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertFalse(screen.progressDialog.isShowing());
        int before = screen.getRequestedOrientation();

        VideoFullScreenBridge page = new VideoFullScreenBridge(screen);
        page.handleFullScreenRequest("true");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
        page.handleFullScreenRequest("false");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, screen.getRequestedOrientation());
    }
}
