/*
 * Runs the online exam from the login screen's exam tile through to submission on a simulated
 * device. The device has location permission, an enabled GPS provider, a fixed Android id and
 * WorkManager set up for the tests. examTile() logs the teacher in and returns the first recorded
 * intent that names an activity. examAt() builds the student information screen from it, lets
 * Dexter's screen handle the permission request, and feeds a GPS fix whose latitude decides
 * whether the location check passes. section() opens one dashboard section and answer() ticks an
 * option on the page shown. The tests cover a fully answered exam and its score, an unreadable
 * exam date, and submission through WorkManager once the end time has passed.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

import app.exams.ui.ExamQuestionFragment;

/**
 * The online exam a teacher conducts on the school's device, from the login screen's exam tile: the exam is given
 * only at the school; its sections open in order, each question needs an answer, and once all are answered the
 * exam is submitted and scored.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineExamTest {

    @Before
    public void deviceWithIdLocationAndWork() {
        Application app = ApplicationProvider.getApplicationContext();
        // With these granted up front, the permission check passes without any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is enabled so the screen finds a provider that is on when it asks for a fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fixed device id, so every run presents the same value.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "exam-tab-01");
        try {
            // The Runnable::run executor runs enqueued work on the thread that enqueues it;
            // initialize throws IllegalStateException when WorkManager is already set up, which is
            // caught below.
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException already) {
            // a test before this one in the JVM initialised it
        }
        // the teacher's exam as not yet submitted (another test of this JVM may have submitted it)
        TestSupport.server().store.kept("examSubmissions").removeIf(k -> k.get("UserId").getAsString().equals("tch102"));
    }

    /**
     * Builds the information screen, lets the permission be answered, and then delivers a GPS fix
     * at the given latitude with longitude 80.4365 and 5 m accuracy; it returns once the progress
     * dialog has closed.
     */
    private static StudentInformationActivity examAt(Intent start, double latitude) {
        StudentInformationActivity info = Robolectric.buildActivity(StudentInformationActivity.class, start).setup().get();
        // Dexter asks through its own screen, which checks the (granted) permission and answers the listener
        Intent asked = shadowOf(info).getNextStartedActivity();
        // Setting the activity up is enough for it to act on the recorded intent, so the
        // controller is not kept.
        Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, asked).setup();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(80.4365);
        fix.setAccuracy(5f);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        // Hands the fix to the location listeners the screen registered.
        shadowOf((LocationManager) info.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestSupport.idleUntil(() -> !info.progressDialog.isShowing());
        return info;
    }

    /** The question page shown, answered with its option at index. */
    private static void answer(ExamQuestionsActivity questions, int option) {
        // Idling lets the pager attach its page fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment manager can hold neighbouring pages as well, so the page is matched by the
        // component id of the question at the pager's current item.
        String shown = questions.questions.get(questions.questionPager.getCurrentItem()).getComponentId();
        for (Fragment page : questions.getSupportFragmentManager().getFragments()) {
            if (page instanceof ExamQuestionFragment && ((ExamQuestionFragment) page).question.getComponentId().equals(shown)) {
                ((ExamQuestionFragment) page).radioButtons[option].setChecked(true);
            }
        }
    }

    /**
     * Taps the section's row on the dashboard and builds the question screen from the intent that
     * tap recorded.
     */
    private static ExamQuestionsActivity section(ExamDashboardActivity dashboard, int row) {
        ExamsSupport.tap(dashboard.questionsRecyclerView, row);
        return Robolectric.buildActivity(ExamQuestionsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** The exam tile of the login screen, after the teacher's login on the school's device. */
    private static Intent examTile() {
        TestSupport.login("tch102");
        LoginActivity login = TestSupport.loginScreen(1);
        login.startExamLayout.performClick();
        Intent start = shadowOf(login).getNextStartedActivity();
        while (start.getComponent() == null) start = shadowOf(login).getNextStartedActivity();
        return start;
    }

    @Test
    public void theExamIsAnsweredSectionBySectionAndSubmitted() {
        Intent start = examTile();

        // Clearing the earlier dialogs makes the alert read next come from this attempt.
        ShadowDialog.reset();
        // Worked distance: 16.3167 minus 16.3067 is 0.01 degree of latitude, about 1.1 km, so this
        // fix fails the location check and the next one passes.
        examAt(start, 16.3167);                                  // a kilometre off the school
        assertEquals("Please conduct the exam at MPP School Kondapur", ExamsSupport.alert());

        StudentInformationActivity info = examAt(start, 16.3067);
        assertEquals("Mathematics", info.tvSubject.getText().toString());
        info.proceedBtn.performClick();
        // The controller is kept so the dashboard can be paused and resumed later.
        ActivityController<ExamDashboardActivity> screen = Robolectric.buildActivity(ExamDashboardActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        ExamDashboardActivity dashboard = screen.get();
        assertEquals(2, dashboard.sections.size());
        // Submit stays disabled while any section is unanswered.
        assertFalse(dashboard.submitButton.isEnabled());
        // Opening section 1 before section 0 is answered raises the answer_prev_stage_questions
        // alert.
        ExamsSupport.tap(dashboard.questionsRecyclerView, 1);
        assertEquals(dashboard.getString(R.string.answer_prev_stage_questions), ExamsSupport.alert());

        ExamQuestionsActivity numbers = section(dashboard, 0);
        assertEquals(2, numbers.questions.size());
        // the first question's option "4" shows its picture, which the exam images service sent before the exam was saved
        shadowOf(Looper.getMainLooper()).idle();
        // The page for question 101 is found by its component id rather than by pager position.
        ExamQuestionFragment first = (ExamQuestionFragment) numbers.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ExamQuestionFragment && ((ExamQuestionFragment) page).question.getComponentId().equals("101")).findFirst().get();
        android.widget.RadioButton four = first.radioButtons[0];
        assertEquals("4", four.getText().toString());
        android.view.ViewGroup options = (android.view.ViewGroup) four.getParent();
        // The option's picture is the view placed just before its radio button in the same parent.
        android.widget.ImageView picture = (android.widget.ImageView) options.getChildAt(options.indexOfChild(four) - 1);
        // A width of 120 pixels shows that the bitmap was loaded into the option's image view.
        assertEquals(120, ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // Next with no option ticked is refused.
        numbers.nextButton.performClick();
        assertEquals("Please answer before proceeding further", ExamsSupport.alert());
        answer(numbers, 1);                                      // 2 + 3 = 5
        numbers.nextButton.performClick();
        answer(numbers, 1);                                      // 10 - 4 = 7: wrong
        numbers.nextButton.performClick();
        // Next on the last question finishes the question screen.
        assertTrue(numbers.isFinishing());

        // Pausing and resuming the dashboard stands for returning from the question screen; submit
        // is checked only after the second section's cycle.
        screen.pause().resume();
        ExamQuestionsActivity shapes = section(dashboard, 1);
        answer(shapes, 0);                                       // a triangle has 3 sides
        shapes.nextButton.performClick();
        screen.pause().resume();
        assertTrue(dashboard.submitButton.isEnabled());

        dashboard.submitButton.performClick();
        // The yes button of the confirmation dialog sends the exam.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestSupport.idleUntil(() -> !dashboard.progressDialog.isShowing());
        // Worked score: two of three right, from 2 + 3 = 5 and the triangle, with 10 - 4 = 7
        // wrong.
        assertEquals("Exam submitted, score 2 of 3", ExamsSupport.alert());
        List<JsonObject> kept = TestSupport.server().store.kept("examSubmissions");
        // The newest submission is the last record in the list.
        assertEquals("tch102 2/3", kept.get(kept.size() - 1).get("UserId").getAsString() + " " + kept.get(kept.size() - 1).get("Score").getAsString());
    }

    /** An exam date kept on the device in a form it cannot read leaves the exam's window unchecked: the exam does not open. */
    @Test
    public void anExamWhoseDateCannotBeReadDoesNotOpen() {
        StudentInformationActivity info = examAt(examTile(), 16.3067);
        android.content.ContentValues unreadable = new android.content.ContentValues();
        // A null where clause updates every row, writing today's date as yyyy-MM-dd into
        // EnabledDate.
        unreadable.put("EnabledDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        SQLCipherDatabaseHandler.getInstance(info).getWritableDatabase("").update("EXAM_STUDENT_DETAILS", unreadable, null, null);
        ShadowDialog.reset();
        info.proceedBtn.performClick();
        // Proceed shows the generic error and starts no activity.
        assertEquals(info.getString(R.string.Something_went_wrong_Please_Try_again), ExamsSupport.alert());
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    /**
     * The answers given go in by themselves once the exam's time is over: the questions screen hands ExamsWorker to
     * WorkManager, which runs it again until the end time has passed.
     */
    @Test
    public void theAnswersGoInWhenTheExamTimeIsOver() {
        Application app = ApplicationProvider.getApplicationContext();
        // A fresh WorkManager with the default configuration replaces the one set up in @Before,
        // so its own executors run the work the questions screen enqueues.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().build()));
        List<JsonObject> kept = TestSupport.server().store.kept("examSubmissions");
        StudentInformationActivity info = examAt(examTile(), 16.3067);
        info.proceedBtn.performClick();
        ExamDashboardActivity dashboard = Robolectric.buildActivity(ExamDashboardActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ExamQuestionsActivity numbers = section(dashboard, 0);
        answer(numbers, 1);                                      // 2 + 3 = 5
        numbers.nextButton.performClick();
        // After one answer there is still no submission for the teacher.
        assertTrue(kept.stream().noneMatch(k -> k.get("UserId").getAsString().equals("tch102")));

        // forty minutes on: the end time kept with the exam on the device has passed
        android.content.ContentValues over = new android.content.ContentValues();
        // EndTime is written in 12-hour hh:mm:ss aa form, one minute in the past, on every row.
        over.put("EndTime", new java.text.SimpleDateFormat("hh:mm:ss aa").format(new java.util.Date(System.currentTimeMillis() - 60000)));
        SQLCipherDatabaseHandler.getInstance(app).getWritableDatabase("").update("EXAM_STUDENT_DETAILS", over, null, null);
        // the device's network is on the internet (WorkManager waits for that to run the worker)
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities are INTERNET and VALIDATED on Wi-Fi, set for the active network, and
        // each registered callback is told directly, because WorkManager waits for a network
        // before running the worker.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) callback.onCapabilitiesChanged(network.getActiveNetwork(), online);
        TestSupport.idleUntil(() -> {
            // Each poll moves the main looper's clock on by 30 seconds, so delayed runs come due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
            return kept.stream().anyMatch(k -> k.get("UserId").getAsString().equals("tch102"));
        });
        // Worked score: 1 of 3, because only the first question of the first section was answered
        // and it was right.
        assertEquals("tch102 1/3", kept.get(kept.size() - 1).get("UserId").getAsString() + " " + kept.get(kept.size() - 1).get("Score").getAsString());
        // The notification may come after the submission is stored, so the test waits for one to
        // be posted.
        TestSupport.idleUntil(() -> !shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Exam submitted, score 1 of 3", shadowOf(shown).getContentText().toString());
    }
}
