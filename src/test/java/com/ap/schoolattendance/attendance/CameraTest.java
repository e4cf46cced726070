/*
 * Runs CameraActivity directly with the back-camera and lesson-plan extras a caller would pass.
 * One test presses capture and checks that the returned file is non-empty and decodes as an image.
 * The other adds an accelerometer, checks that the screen listens to it, and then checks that
 * destroying the screen removes every sensor listener.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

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
        // Each pass moves the main looper on by 100 ms, and capture waits until cameraManager is
        // set, because the screen sets it some time after setup.
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.cameraManager != null;
        });

        screen.captureButton.performClick();
        // The screen finishes itself after capturing, so the result code and data are read only
        // after that.
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result's data URI holds a file path, and a non-empty file that BitmapFactory decodes
        // shows an image was really written.
        File picture = new File(shadowOf(screen).getResultIntent().getData().getPath());
        assertTrue(picture.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(picture.getPath()));
    }

    @Test
    public void leavingTheScreenStopsTheOrientationSensor() {
        Device.ready();
        ShadowSensorManager sensors = shadowOf((SensorManager) ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer is added before the screen starts, so the screen has a sensor to
        // register with.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));   // a phone that can tell its orientation
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class)
                .putExtra("CameraFacing", "back").putExtra("WhichModule", "LessonPlanPreparation");
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, start).setup();
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return controller.get().cameraManager != null;
        });
        assertFalse(sensors.getListeners().isEmpty());   // the camera follows the phone's turns

        // Going through pause, stop and destroy must leave the sensor manager with no listener.
        controller.pause().stop().destroy();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
