package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;

import java.util.List;

import stubserver.StubServer;

/** The teacher's daily attendance (InputServicesFragment's "att" tile opens it): a face photo at the school, matched against the registered face and submitted. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAttendanceTest {
    private StubServer server;

    /** What this test's screens submitted is forgotten before and after it (the stand-in server outlives a test). */
    @After
    public void forget() {
        server.store.kept("teacherAttendance").clear();
        System.clearProperty("standin.camera.image");
    }

    @Before
    public void setUp() {
        SQLCipherDatabaseHandler.instance = null;
        server = TestSupport.server();
        forget();
        TestSupport.login("hm101");
    }

    /** Taps the in photo at the school, and hands the camera's photo back; true when the camera opened as the screen asks. */
    private static void takeInPhoto(TeacherAttendanceActivityNew screen, byte[] photo) {
        screen.inTimeImage.performClick();
        Intent asked = Device.nextScreen(screen, () -> Device.fix(16.3068, 80.4366, 12f));
        assertEquals(CameraActivityWithAntiSpoofing.class.getName(), asked.getComponent().getClassName());
        assertEquals("front", asked.getStringExtra("CameraFacing"));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("image", photo));
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
    }

    @Test
    public void inPhotoMatchingTheRegisteredFaceIsSubmitted() {
        Device.ready();
        TeacherAttendanceActivityNew screen = Robolectric.buildActivity(TeacherAttendanceActivityNew.class).setup().get();

        // With no registered face on the device the photo is refused and nothing can be submitted.
        takeInPhoto(screen, Device.face(Color.DKGRAY, 150, 200));
        assertNull(screen.inTimeBitmap);
        assertFalse(screen.inTimeButton.isEnabled());
        screen.regEmbedding1 = screen.regEmbedding2 = screen.regEmbedding3 = screen.inTimeEmbedding;

        // Another face (higher up, on a light ground) is not the registered one.
        takeInPhoto(screen, Device.face(Color.LTGRAY, 150, 130));
        assertEquals(screen.getString(R.string.person_not_matched), Device.shownMessage());
        assertNull(screen.inTimeBitmap);
        assertFalse(screen.inTimeButton.isEnabled());

        takeInPhoto(screen, Device.face(Color.DKGRAY, 150, 200));
        assertEquals(View.VISIBLE, screen.inTimeTick.getVisibility());
        assertTrue(screen.inTimeButton.isEnabled());
        screen.inTimeButton.performClick();
        List<JsonObject> kept = server.store.kept("teacherAttendance");
        TestSupport.idleUntil(() -> !kept.isEmpty() && !screen.progressDialog.isShowing());
        assertEquals("hm101", kept.get(0).get("UserId").getAsString());
        assertEquals("16.3068", kept.get(0).get("InLatitude").getAsString());
        assertFalse(kept.get(0).get("InImage").getAsString().isEmpty());
    }

    /**
     * The camera screen the in photo opens analyses what the camera sees: an empty room is refused and the screen keeps
     * looking (a face can't be found in a frame here: the frame becomes a picture through the platform's YuvImage, which
     * Robolectric's default graphics leave blank).
     */
    @Test
    public void theCameraScreenRefusesAFrameWithNoOneInIt() {
        Device.ready();
        TeacherAttendanceActivityNew screen = Robolectric.buildActivity(TeacherAttendanceActivityNew.class).setup().get();
        screen.inTimeImage.performClick();
        Intent asked = Device.nextScreen(screen, () -> Device.fix(16.3068, 80.4366, 12f));
        BufferedImage room = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Device.cameraSees(room);
        ActivityController<CameraActivityWithAntiSpoofing> camera = Robolectric.buildActivity(CameraActivityWithAntiSpoofing.class, asked).setup();
        TestSupport.idleUntil(() -> camera.get().statusMessageView.getText().toString().equals("Please be in the frame"));
        assertFalse(camera.get().isFinishing());
        // the camera stops its frames; the screen is not paused, which would dispose a frame's check still running
        // (its error then goes to the thread's handler, and Crashlytics' handler ends the test process)
        try {
            androidx.camera.lifecycle.ProcessCameraProvider.getInstance(camera.get()).get().unbindAll();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aMockLocationStopsThePhoto() {
        Device.ready();
        TeacherAttendanceActivityNew screen = Robolectric.buildActivity(TeacherAttendanceActivityNew.class).setup().get();
        screen.inTimeImage.performClick();
        TestSupport.idleUntil(() -> {
            Device.fix(16.3068, 80.4366, 12f, true);
            return Device.shownMessage().startsWith("Mock Location Provider detected");
        });
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next == null || !CameraActivityWithAntiSpoofing.class.getName().equals(next.getComponent().getClassName()));
        assertNull(screen.inPhoto);
    }
}
