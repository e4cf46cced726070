/*
 * Starts the library's video camera under Robolectric, where no camera is available, with the
 * extras the Video question passes: durations in seconds, size in bytes and orientation. The
 * activity must finish itself with RESULT_CANCELED and show a toast beginning "Camera
 * initialization failed". The result code is read only after isFinishing turns true.
 */
package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.tcs.dyamicfromlib.INFRA_Module.widgets.VideoCameraActivity;

import com.ap.schoolattendance.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoCameraActivityTest {

    /** Opened as the Video question opens it, on a device without a camera: it says so and gives no video back. */
    @Test
    public void withoutACameraItReportsTheFailureAndReturnsNothing() {
        // The size limit is 10 MB in bytes: 10 × 1024 × 1024 = 10485760.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VideoCameraActivity.class)
                .putExtra("max_duration", 30L).putExtra("min_duration", 5L).putExtra("max_file_size", 10L * 1024 * 1024)
                .putExtra("is_landscape", false);
        try (ActivityController<VideoCameraActivity> controller = Robolectric.buildActivity(VideoCameraActivity.class, intent).setup()) {
            TestSupport.idleUntil(() -> controller.get().isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Camera initialization failed"));
        }
    }
}
