/*
 * Drives the AI student registration flow under Robolectric, starting from the services fragment
 * that StudentAttendanceTest.syncedServices() returns. It opens the sixth module and waits until a
 * GPS fix clears the screen's dialog. It then picks the first class section and its first student,
 * and hands the registration screen a camera result holding a synthetic face before submitting.
 * The test passes once the server's "crp" store holds a row for that student with latitude
 * "17.25", so the latitude fixed on the first screen has to reach the submission.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.attendance.AiStudentRegistrationActivity;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** The AI student registration module: a class's student chosen once the place is fixed, the student's face registered there. */
@RunWith(RobolectricTestRunner.class)
public class AiStudentRegistrationTest {

    @Test
    public void aChosenStudentsFaceIsRegisteredWhereTheScreenFixedThePlace() {
        Context app = Device.ready();
        // The GPS provider is switched on before the screen is built, and Device.fix later
        // simulates locations through this same LocationManager.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        InputServicesFragment services = StudentAttendanceTest.syncedServices();
        RecyclerView modules = services.requireActivity().findViewById(R.id.modulesRecyclerView);
        // The module list fills asynchronously, so the wait is for all 7 rows before row 5 is
        // clicked; clicking a row that does not exist yet would fail.
        TestSupport.idleUntil(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 7);
        TestSupport.row(modules, 5).performClick();
        // Device.nextScreen collects the intent the click started and answers any Dexter
        // permission screen that comes first.
        AiStudentRegistrationActivity screen = Robolectric.buildActivity(AiStudentRegistrationActivity.class,
                Device.nextScreen(services.requireActivity(), () -> { })).setup().get();

        // location asked through Dexter's screen; the wait lasts until a fix is accurate enough
        TestSupport.idleUntil(() -> {
            // Each pass builds any Dexter screen the activity started, so the granted permissions
            // are reported, and then sends a fresh fix with 5 m accuracy; the loop ends once the
            // screen's waiting dialog has closed.
            Intent asked = shadowOf(screen).getNextStartedActivity();
            if (asked != null) Robolectric.buildActivity(DexterActivity.class, asked).setup();
            Device.fix(17.25, 78.5, 5f);
            return !screen.Asyncdialog.isShowing();
        });
        // 17.25 is the latitude passed to Device.fix, read back from the screen as a string.
        assertEquals("17.25", screen.getLatitude());

        // Position 1 is chosen without animation, and idling the looper lets that section's
        // students load, which should give two rows.
        screen.classSectionSpinner.setSelection(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, screen.getStudentsRv().getAdapter().getItemCount());
        TestSupport.row(screen.getStudentsRv(), 0).performClick();
        // The student row's click starts CRPStudentRegistrationActivity, and that intent, with the
        // "AI" flag and section "A", is used as-is to build the screen.
        Intent registration = shadowOf(screen).getNextStartedActivity();
        assertEquals("AI", registration.getStringExtra("FLAG"));
        assertEquals("A", registration.getStringExtra("SectionName"));
        CRPStudentRegistrationActivity crp = Robolectric.buildActivity(CRPStudentRegistrationActivity.class, registration).setup().get();

        // the camera's photo at the size the screen scales it to (Robolectric's graphics leave a scaled bitmap blank): a
        // face (a patch apart from the background), and the full photo in the file the screen gave
        crp.captureStudentImage.performClick();
        Intent camera = Device.nextScreen(crp, () -> { });
        // The 300x400 patch is placed at (230, 200), so it covers x 230..529 and y 200..599, with
        // its centre at (380, 400), the centre of the 760x800 frame.
        Bitmap face = Bitmap.createBitmap(760, 800, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.WHITE);
        int[] patch = new int[300 * 400];
        Arrays.fill(patch, Color.rgb(141, 85, 36));
        face.setPixels(patch, 0, 300, 230, 200, 300, 400);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.PNG, 100, photo);
        // The same PNG bytes go to crp.file1, so the "FullFace" URI in the result points at a
        // readable photo; a write failure fails the test.
        try (FileOutputStream full = new FileOutputStream(crp.file1)) {
            full.write(photo.toByteArray());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The camera's answer is replayed on the screen: "image" carries the PNG bytes and
        // "FullFace" the file URI.
        shadowOf(crp).receiveResult(camera, Activity.RESULT_OK, new Intent()
                .putExtra("image", photo.toByteArray()).putExtra("FullFace", Uri.fromFile(crp.file1).toString()));
        // Submit is clicked only after strImg is non-empty, which is the test's sign that the
        // photo was taken in.
        TestSupport.idleUntil(() -> crp.strImg != null && !crp.strImg.isEmpty());
        crp.submitBtn.performClick();
        // The expected student is the first in the screen's list, the one clicked above.
        String student = screen.getStudentsList().get(0).getChildId();
        // The one-element array lets the lambda keep the matching row, and the wait ends only when
        // a "crp" row for that student carries Latitude "17.25".
        JsonObject[] kept = new JsonObject[1];
        TestSupport.idleUntil(() -> (kept[0] = TestSupport.server().store.kept("crp").stream()
                .filter(row -> row.get("StudentId").getAsString().equals(student)).findFirst().orElse(null)) != null
                && kept[0].get("Latitude").getAsString().equals("17.25"));
    }
}
