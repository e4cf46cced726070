package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The app's photo screen (the screens that take a photo, e.g. the lesson plans', open it): the back camera's picture handed back. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void theCapturedPictureGoesBackToTheCaller() {
        Device.ready();
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class)
                .putExtra("CameraFacing", "back").putExtra("WhichModule", "LessonPlanPreparation");
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        // a free-hand module's photo: no face box
        assertEquals(View.GONE, screen.boxView.getVisibility());
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.cameraManager != null;
        });

        screen.captureButton.performClick();
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File picture = new File(shadowOf(screen).getResultIntent().getData().getPath());
        assertTrue(picture.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(picture.getPath()));
    }
}
