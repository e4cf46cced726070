/*
 * Exercises AttendanceWithMealActivity from user tch102's landing screen. syncedServices downloads
 * the school's students through the sync menu and returns the services fragment, and tile index 1
 * opens the class screen. The tests submit a class with an absentee, check that the egg count is
 * asked for when chikki is off, save a class offline and let the worker send it once online, and
 * check that a mandatory time window blocks the tile. setUp and forget clear the server's
 * studentAttendance and classAttendance lists around each test.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.SharedLists;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** A class's daily attendance with meals (the services' student attendance tile), after the students' sync. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceTest {
    private StubServer server;

    /** What this test's screens submitted is forgotten before and after it (the stand-in server outlives a test). */
    @After
    public void forget() {
        server.store.kept("studentAttendance").clear();
        server.store.kept("classAttendance").clear();
    }

    @Before
    public void setUp() {
        // The static handler instance is cleared so each test's screens open their own database
        // handler rather than one left by an earlier test.
        SQLCipherDatabaseHandler.instance = null;
        server = TestSupport.server();
        forget();
    }

    /** The services tab once the teacher's sync menu downloaded the school's students. */
    static InputServicesFragment syncedServices() {
        LandingActivityNew landing = Device.services("tch102");
        landing.syncDataFab.performClick();
        landing.studentAttFab.performClick();
        TestSupport.idleUntil(() -> !landing.progressDialog.isShowing());
        // The download must have given three students for today across the school; class 3A later
        // lists two of them.
        assertEquals("3", landing.masterDb.getTodayStudentCount());
        // A second FAB tap closes the sync menu, because while it is open tile selections are
        // ignored.
        landing.syncDataFab.performClick();
        return (InputServicesFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The class screen the student attendance tile opens. */
    static AttendanceWithMealActivity classScreen() {
        return classScreenController().get();
    }

    /**
     * The controller is returned so the offline test can pause the screen later; classScreen keeps
     * only the activity.
     */
    private static ActivityController<AttendanceWithMealActivity> classScreenController() {
        InputServicesFragment services = syncedServices();
        services.onIndexSelected(1);
        return Robolectric.buildActivity(AttendanceWithMealActivity.class, Device.nextScreen(services.requireActivity(), () -> { })).setup();
    }

    /** The row as the list shows it. */
    private static View row(AttendanceWithMealActivity screen, int position) {
        // Each call builds a fresh row view from the adapter with no view to reuse, so a test
        // keeps the returned view and works its checkbox and spinner directly.
        return screen.studentAdapter.getView(position, null, screen.studentListView);
    }

    @Test
    public void classAttendanceWithAnAbsenteeAndItsReasonIsSubmitted() {
        AttendanceWithMealActivity screen = classScreen();
        // The shared class list starts with the prompt, so position 1 is 3A.
        assertEquals("[Select Class, 3A, 5A]", SharedLists.primaryTempList.toString());
        screen.classSpinner.setSelection(1);
        // The listener is called directly with position 1, so 3A's students load without waiting
        // for the spinner to report the selection.
        screen.classSpinner.getOnItemSelectedListener().onItemSelected(screen.classSpinner, null, 1, 1);
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(2, screen.studentAdapter.getCount());

        // Bhavani is marked absent: without a reason the submission is refused.
        View absentee = row(screen, 1);
        ((CheckBox) absentee.findViewById(R.id.attendance_status)).performClick();
        // Egg and chikki counts are filled so the only missing input left is the absentee's
        // reason.
        screen.eggsRequiredInput.setText("1");
        screen.chikkiRequiredInput.setText("1");
        screen.submitButton.performClick();
        assertTrue(Device.shownMessage().startsWith("Please select not attending reason for Bhavani"));

        Spinner reason = absentee.findViewById(R.id.select_not_attended_reason);
        reason.setSelection(1);
        // Reason position 1 is what the server later keeps as NotAttendedReasonId 1.
        reason.getOnItemSelectedListener().onItemSelected(reason, null, 1, 1);
        screen.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        List<JsonObject> kept = server.store.kept("studentAttendance");
        // The wait covers both students' records and the dialog closing. The first record is
        // present and the second, Bhavani at row 1, absent, so the class summary counts 1
        // attended.
        TestSupport.idleUntil(() -> kept.size() == 2 && !screen.progressDialog.isShowing());
        assertEquals("Y", kept.get(0).get("AttendanceFlag").getAsString());
        assertEquals("N", kept.get(1).get("AttendanceFlag").getAsString());
        assertEquals("1", kept.get(1).get("NotAttendedReasonId").getAsString());
        assertEquals("1", server.store.kept("classAttendance").get(0).get("StudentsAttended").getAsString());
    }

    /** A school that serves eggs but neither chikki nor ragi: the class is not sent while its egg count is blank. */
    @Test
    public void withEggsAloneTheEggCountIsAskedFor() {
        InputServicesFragment services = syncedServices();
        // CHIKKI_FLAG is stored encrypted in the SCHOOL_EDU_ATT_GCM preferences, so N goes through
        // Encrypt.encrypt and is committed before the tile opens the class screen.
        services.requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit()
                .putString("CHIKKI_FLAG", com.ap.schoolattendance.encryption.Encrypt.encrypt("N")).commit();
        services.onIndexSelected(1);
        AttendanceWithMealActivity screen = Robolectric.buildActivity(AttendanceWithMealActivity.class,
                Device.nextScreen(services.requireActivity(), () -> { })).setup().get();
        screen.classSpinner.setSelection(1);
        screen.classSpinner.getOnItemSelectedListener().onItemSelected(screen.classSpinner, null, 1, 1);
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        // Dialogs left from loading are cleared so the null check below shows that the submit
        // opened no confirmation.
        ShadowDialog.reset();
        screen.submitButton.performClick();
        // The refusal appears as an error on the egg input, not as a dialog.
        assertEquals(screen.getString(R.string.enter_egg_number), String.valueOf(screen.eggsRequiredInput.getError()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The state of the saved attendance's daily reminder (StudentAttendanceSavedWorker). */
    private static WorkInfo.State reminder(Context context) {
        try {
            // The future's get waits for the tag's work list and only the first entry is read; any
            // failure becomes an AssertionError, so the waiting check fails the test instead of
            // looping.
            return WorkManager.getInstance(context).getWorkInfosByTag("StudentAttendanceSavedWorker").get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void offlineTheClassIsSavedAndStudentAttendanceSubmissionWorkerSendsIt() {
        Device.ready();
        ActivityController<AttendanceWithMealActivity> controller = classScreenController();
        AttendanceWithMealActivity screen = controller.get();
        screen.classSpinner.setSelection(1);
        screen.classSpinner.getOnItemSelectedListener().onItemSelected(screen.classSpinner, null, 1, 1);
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        screen.eggsRequiredInput.setText("1");
        screen.chikkiRequiredInput.setText("1");
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        screen.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(screen.getString(R.string.no_internet_data_saved_submit_in_internet), TestSupport.awaitAlert());
        // While offline nothing reaches the server; the class stays saved on the device.
        assertTrue(server.store.kept("studentAttendance").isEmpty());
        // its daily reminder finds no class of today waiting with a photo (this screen saves none) and stops itself
        TestSupport.idleUntil(() -> reminder(screen) == WorkInfo.State.CANCELLED);

        // Back online, leaving the screen hands the saved class to the worker, which WorkManager runs.
        shadowOf(network).setActiveNetworkInfo(online);
        // The network is restored before the pause, so the worker the pause starts can send the
        // saved class.
        controller.pause();
        List<JsonObject> kept = server.store.kept("studentAttendance");
        TestSupport.idleUntil(() -> kept.size() == 2);
        // Class 3A, chosen at position 1, is sent with Class 3, and SubmittedBy carries tch102,
        // the user the screen was opened for.
        assertEquals("3", kept.get(1).get("Class").getAsString());
        assertEquals("tch102", kept.get(0).get("SubmittedBy").getAsString());
    }

    @Test
    public void outsideAMandatoryTimeWindowTheTileRefuses() {
        InputServicesFragment services = syncedServices();
        GlobalDeclarations.isStudentAttTimeValidationMand = "Y";
        // Start and end are both set to two hours from now in hh:mm aa, so the current time lies
        // outside the window; at 10:15 AM both would read 12:15 PM.
        GlobalDeclarations.studentAttStartTime = GlobalDeclarations.studentAttEndTime =
                new SimpleDateFormat("hh:mm aa", Locale.US).format(new Date(System.currentTimeMillis() + 2 * 3600 * 1000));
        services.onIndexSelected(1);
        // The tile shows the window message and starts no activity.
        assertTrue(Device.shownMessage().startsWith("Student Attendance can only be captured between"));
        assertNull(shadowOf(services.requireActivity()).getNextStartedActivity());
    }
}
