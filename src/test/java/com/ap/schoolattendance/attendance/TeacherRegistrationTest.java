package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.TeachersRegistrationActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** A teacher's face registration (the registration list's capture opens it): three photos of one face, submitted. */
@RunWith(RobolectricTestRunner.class)
public class TeacherRegistrationTest {
    private StubServer server;

    /** What this test's screens submitted is forgotten before and after it (the stand-in server outlives a test). */
    @After
    public void forget() {
        server.store.kept("teacherRegistrations").clear();
        server.store.kept("appLogs").clear();
    }

    @Before
    public void setUp() {
        SQLCipherDatabaseHandler.instance = null;
        server = TestSupport.server();
        forget();
        TestSupport.login("hm101");
    }

    /** Taps the photo, agrees to look at the camera, and hands the camera's photo back; waits until the photo is taken. */
    private static void takePhoto(CaptureTeacher screen, ImageView slot, byte[] photo, BooleanSupplier taken) {
        slot.performClick();
        // the third photo first waits for the location
        TestSupport.idleUntil(() -> {
            Device.fix(16.3068, 80.4366, 12f);
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.yes) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent asked = Device.nextScreen(screen, () -> { });
        assertEquals(CameraActivityWithAntiSpoofing.class.getName(), asked.getComponent().getClassName());
        assertEquals("Reg", asked.getStringExtra("WhichModule"));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("image", photo));
        TestSupport.idleUntil(taken);
    }

    /**
     * The registration list as tch102 reaches it at the school: the services' sync menu downloads the school's
     * employees, then the "Employee registration" tile (the list keeps each teacher's row for today, photos empty).
     */
    private static TeachersRegistrationActivity registrationList() {
        Device.ready();
        // the capture screen decodes the row's empty photos: a device's BitmapFactory makes no image of no bytes
        // (Robolectric's would make one up, and the screen would show three photos before any is taken)
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        LandingActivityNew landing = Device.services("tch102");
        landing.syncDataFab.performClick();
        landing.empRegFab.performClick();
        TestSupport.idleUntil(() -> !landing.progressDialog.isShowing());
        landing.syncDataFab.performClick();
        ((InputServicesFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onIndexSelected(4);
        Intent list = Device.nextScreen(landing, () -> Device.fix(16.3068, 80.4366, 12f));
        assertEquals(TeachersRegistrationActivity.class.getName(), list.getComponent().getClassName());
        TeachersRegistrationActivity screen = Robolectric.buildActivity(TeachersRegistrationActivity.class, list).setup().get();
        TestSupport.idleUntil(() -> {
            Device.fix(16.3068, 80.4366, 12f);
            return screen.teacherAdapter != null && !screen.progressDialog.isShowing();
        });
        return screen;
    }

    /** The capture screen for teacher 1001 (K Lakshmi, the list's first row) as the registration list opens it, with its three photos taken. */
    private static ActivityController<CaptureTeacher> photographed() {
        TeachersRegistrationActivity list = registrationList();
        TestSupport.row(list.teacherListView, 0).performClick();
        ActivityController<CaptureTeacher> capture = Robolectric.buildActivity(CaptureTeacher.class, shadowOf(list).getNextStartedActivity()).setup();
        CaptureTeacher screen = capture.get();

        // No second photo before the first.
        screen.captureImage2.performClick();
        assertEquals(screen.getString(R.string.please_capture_first_image), Device.shownMessage());

        takePhoto(screen, screen.captureImage1, Device.face(Color.DKGRAY, 150, 200), () -> screen.firstBitmap != null);
        takePhoto(screen, screen.captureImage2, Device.face(Color.DKGRAY, 150, 200), () -> screen.secondBitmap != null);
        takePhoto(screen, screen.captureImage3, Device.face(Color.DKGRAY, 150, 200), () -> screen.thirdBitmap != null);
        assertTrue(screen.submitButton.isEnabled());
        return capture;
    }

    @Test
    public void threePhotosOfOneFaceAreRegistered() {
        CaptureTeacher screen = photographed().get();
        screen.submitButton.performClick();
        List<JsonObject> kept = server.store.kept("teacherRegistrations");
        TestSupport.idleUntil(() -> kept.size() == 3 && !screen.progressDialog.isShowing());
        assertEquals("1001", kept.get(0).get("ID").getAsString());
        assertEquals("tch102", kept.get(2).get("RegisteredBy").getAsString());
    }

    /** Saved on the device while offline; back online, leaving the screen hands it to MyWorker, which uploads it. */
    @Test
    public void offlineTheRegistrationIsSavedAndMyWorkerUploadsItLater() throws Exception {
        ActivityController<CaptureTeacher> capture = photographed();
        CaptureTeacher screen = capture.get();
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        screen.submitButton.performClick();
        assertEquals(screen.getString(R.string.no_internet_data_saved_submit_in_internet1), Device.shownMessage());
        // the daily reminder (CaptureTeacherSavedWorker), which WorkManager runs, finds the saved registration and shows
        TestSupport.idleUntil(() -> shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(181) != null);
        assertTrue(server.store.kept("teacherRegistrations").isEmpty());

        shadowOf(network).setActiveNetworkInfo(online);
        capture.pause();
        List<JsonObject> kept = server.store.kept("teacherRegistrations");
        TestSupport.idleUntil(() -> kept.size() == 3);
        assertEquals("1001", kept.get(0).get("ID").getAsString());
        // the saved record is done with once the server kept it
        TestSupport.idleUntil(() -> ((Teachers_Data) new MasterDB(screen).loadTeachers().get(0)).getIsTeacherSaved().equals("N"));
    }

    /** Saved on the device while offline; when the network comes back, the prompt over the screen uploads it on OK. */
    @Test
    public void theNetworkBackPromptsOverTheScreenAndOkUploadsTheSavedRegistration() {
        // the screen the user is on, as BaseApp tracks it from the app's start (Robolectric reports no running task)
        BaseApp.currentActivity = null;
        CaptureTeacher screen = photographed().get();
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        screen.submitButton.performClick();
        assertEquals(screen.getString(R.string.no_internet_data_saved_submit_in_internet1), Device.shownMessage());

        shadowOf(network).setActiveNetworkInfo(online);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please complete the teachers registration.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<JsonObject> kept = server.store.kept("teacherRegistrations");
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != prompt);
        assertEquals("Registration successfully submitted", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("1001", kept.get(0).get("ID").getAsString());
        assertEquals("N", ((Teachers_Data) new MasterDB(screen).loadTeachers().get(0)).getIsTeacherSaved());
    }

    /** The landing's registration card fetches the school's teachers; with the head master (role 23) among them, it opens the list. */
    @Test
    public void theLandingsRegistrationCardOpensTheRegistrationList() {
        Device.ready();
        LandingActivityNew landing = Device.services("tch102");
        landing.teacherRegisterCard.performClick();
        Intent list = Device.nextScreen(landing, () -> { });
        assertEquals(TeachersRegistrationActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("isHmRegistered", false));
    }

    @Test
    public void theRegistrationListAtTheSchoolOpensTheCaptureOfAnUnregisteredTeacher() {
        JsonObject registered = new JsonObject();
        registered.addProperty("ID", "1001");
        server.store.kept("teacherRegistrations").add(registered);
        TeachersRegistrationActivity screen = registrationList();
        assertEquals(2, screen.teacherAdapter.getItemCount());
        // K Lakshmi (1001) has registered: she is not captured again
        TestSupport.row(screen.teacherListView, 0).performClick();
        assertEquals(screen.getString(R.string.teacher_Already_registered), TestSupport.alert());
        View ravi = TestSupport.row(screen.teacherListView, 1);
        assertEquals("1002", ((TextView) ravi.findViewById(R.id.id)).getText().toString());
        ravi.performClick();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureTeacher.class.getName(), capture.getComponent().getClassName());
        assertEquals("1002", capture.getStringExtra("TeacherId"));
        assertEquals("28100100101", capture.getStringExtra("SchoolId"));
    }

    @Test
    public void awayFromTheSchoolTheRegistrationListIsNotShown() {
        Device.ready();
        Intent list = new Intent(ApplicationProvider.getApplicationContext(), TeachersRegistrationActivity.class).putExtra("isHmRegistered", true);
        TeachersRegistrationActivity screen = Robolectric.buildActivity(TeachersRegistrationActivity.class, list).setup().get();
        TestSupport.idleUntil(() -> {
            Device.fix(16.40, 80.4366, 12f);
            return !TestSupport.alert().isEmpty();
        });
        assertEquals(screen.getString(R.string.seems_like_u_r_away), TestSupport.alert());
        assertNull(screen.teacherListView.getAdapter());
    }

    @Test
    public void leavingTheCaptureWithAFailureLogHandsItToMyWorker() {
        Device.ready();
        // the log a photo that matched no earlier one left on the device
        SharedPreferences preferences = ApplicationProvider.getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
        preferences.edit().putString("teacherRegFailureLog", Encrypt.encrypt("[{\"UserId\":\"hm101\",\"TeacherId\":\"1002\","
                + "\"ModuleType\":\"Teacher Registration\",\"ImageType\":\"Second\",\"TimeStamp\":\"01/01/2026 10:00:00\"}]")).commit();
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), CaptureTeacher.class)
                .putExtra("TeacherId", "1002").putExtra("SchoolId", "28100100101");
        Robolectric.buildActivity(CaptureTeacher.class, start).setup().pause();

        List<JsonObject> logs = server.store.kept("appLogs");
        TestSupport.idleUntil(() -> !logs.isEmpty() && preferences.getString("teacherRegFailureLog", "x").isEmpty());
        assertEquals("Second", logs.get(0).get("ImageType").getAsString());
        assertEquals("hm101", logs.get(0).get("SubmittedBy").getAsString());
    }
}
