package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * The FLN attendance (the services' attendance tile opens it when the login's FlnAttendanceFlag is "Y"): the face
 * photo at the school, matched against the registered faces, and the day's capture submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class FlnAttendanceTest {
    private StubServer server;

    /** What this test's screens submitted is forgotten before and after it (the stand-in server outlives a test). */
    @After
    public void forget() {
        server.store.kept("flnAttendance").clear();
    }

    @Before
    public void setUp() {
        SQLCipherDatabaseHandler.instance = null;
        server = TestSupport.server();
        forget();
        TestSupport.login("hm101");
    }

    /**
     * The screen with the registered face as the employee attendance sync leaves it, the in photo of that face taken
     * at that place (the camera's photo handed back) and submitted.
     */
    private static FlnAttendanceActivity photographedAt(double latitude, double longitude) {
        Device.ready();
        Device.registerFace(Device.face(Color.DKGRAY, 150, 200));
        FlnAttendanceActivity screen = Robolectric.buildActivity(FlnAttendanceActivity.class).setup().get();
        TestSupport.idleUntil(() -> "IN".equals(screen.inStatusMessage) && !screen.progressDialog.isShowing());
        screen.inCapturedImageView.performClick();
        Intent asked = Device.nextScreen(screen, () -> Device.fix(latitude, longitude, 12f));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("image", Device.face(Color.DKGRAY, 150, 200)));
        TestSupport.idleUntil(() -> screen.inCapturedBitmap != null && !screen.progressDialog.isShowing());
        screen.inSubmitButton.performClick();
        return screen;
    }

    @Test
    public void theInPhotoAtTheSchoolIsSubmitted() {
        FlnAttendanceActivity screen = photographedAt(16.3068, 80.4366);
        List<JsonObject> kept = server.store.kept("flnAttendance");
        TestSupport.idleUntil(() -> !kept.isEmpty() && !screen.progressDialog.isShowing());
        assertEquals("IN", kept.get(0).get("AttendanceType").getAsString());
        assertEquals("16.3068", kept.get(0).get("Latitude").getAsString());
        assertEquals("FLN IN attendance submitted successfully", TestSupport.awaitAlert());

        // opened again, the screen lists the in capture and asks for the out one
        FlnAttendanceActivity again = Robolectric.buildActivity(FlnAttendanceActivity.class).setup().get();
        TestSupport.idleUntil(() -> "OUT".equals(again.inStatusMessage) && again.attendedRecyclerView.getAdapter() != null);
        assertEquals("Captured IN", ((TextView) TestSupport.row(again.attendedRecyclerView, 0).findViewById(R.id.capturedTv)).getText().toString());
    }

    @Test
    public void farFromTheSchoolTheServerRefusesIt() {
        photographedAt(16.40, 80.4366);
        assertTrue(TestSupport.awaitAlert().startsWith("You are 10"));
        assertTrue(server.store.kept("flnAttendance").isEmpty());
    }
}
