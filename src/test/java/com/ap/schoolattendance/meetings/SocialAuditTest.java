/*
 * Robolectric tests of the social audit against the stub server. They cover the school list, a
 * full audit submitted online and offline, the preview's score, and the sub-question adapter.
 * answeredAudit walks the auditor's path. It opens the school list and taps the first school, then
 * feeds GPS fixes at that school's coordinates until the next screen starts. It answers the school
 * question, opens the first module and answers its two pager questions, and finally reaches the
 * preview once the modules' submit is enabled. The submitted audit is confirmed by counting
 * records for the selected school in the "audits" store before and after.
 */
package com.ap.schoolattendance.meetings;

import static com.ap.schoolattendance.meetings.MeetingsSupport.intent;
import static com.ap.schoolattendance.meetings.MeetingsSupport.request;
import static com.ap.schoolattendance.meetings.MeetingsSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.socialaudit.AuditQuestionsActivity;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditModulesActivity;
import app.audit.SocialAuditQuestionFragment;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsPreviewActivity;

import app.adapters.TextEditWatcher;
import app.audit.ui.SubQuestionAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The social audit: the auditor's schools and questions. */
@RunWith(RobolectricTestRunner.class)
public class SocialAuditTest {
    @Before
    public void login() {
        MeetingsSupport.loginHeadmaster();
        // Location permissions are granted up front, because choosing a school waits for a GPS
        // fix.
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void theSchoolsToAuditComeWithTheirQuestions() {
        AuditSchoolsListActivity screen = start(intent(AuditSchoolsListActivity.class), AuditSchoolsListActivity.class);
        request("GetSocialAuditQuestions");
        TestSupport.idleUntil(() -> screen.schoolsList != null);
        assertFalse(screen.schoolsList.isEmpty());
        assertFalse(screen.pendingList.isEmpty());
        // "School facilities" is expected as the name of the first pending module.
        assertEquals("School facilities", screen.pendingList.get(0).getModuleName());
    }

    /** Taps the first option of the question on that page of the questions screen (the pager's fragment "f" + page). */
    private static void answer(SocialAuditQuestionsActivity screen, int page) {
        MeetingsSupport.shown();
        SocialAuditQuestionFragment shown = (SocialAuditQuestionFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + page);
        // Checks that the fragment shown at that page holds the question at the same index, so the
        // tap answers the intended question.
        assertEquals(((com.ap.schoolattendance.beans.scoialaudit.AuditQuestions) screen.questions.get(page)).getComponentID(), shown.question.getComponentID());
        shown.firstRadioButton.performClick();
    }

    @Test
    public void anAuditorAtTheSchoolAnswersItsModulesAndSubmitsTheAudit() {
        SocialAuditQuestionsPreviewActivity preview = answeredAudit().get();
        // Counts the school's audits before submitting, so the wait below sees exactly the new
        // record arrive.
        long audits = audits();
        submit(preview);
        assertEquals(GlobalDeclarations.selectedSchoolId, request("SubmitInspectionData").plain("SchoolId"));
        TestSupport.idleUntil(() -> audits() > audits);
        com.google.gson.JsonObject school = TestSupport.server().store.kept("audits").get(TestSupport.server().store.kept("audits").size() - 1)
                .getAsJsonArray("SchoolAnswers").get(0).getAsJsonObject();
        // The first school answer is S1 with "Yes", the option clicked on the school question in
        // answeredAudit.
        assertEquals("S1 Yes", school.get("Question_Id").getAsString() + " " + school.get("Value").getAsString());
    }

    @Test
    public void anAuditSubmittedOfflineIsUploadedByItsWorkerOnceTheNetworkReturns() throws Exception {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // Installs a WorkManager built for the test application, so WorkManager.getInstance
        // returns it and its unique work can be queried.
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImplExtKt.createWorkManager(app, new androidx.work.Configuration.Builder().build()));
        org.robolectric.android.controller.ActivityController<SocialAuditQuestionsPreviewActivity> preview = answeredAudit();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Saves the current network info so it can be restored after the offline submission.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(null);
        long audits = audits();
        submit(preview.get());
        assertEquals(app.getString(com.ap.schoolattendance.R.string.no_internet_data_saved_submit_in_internet), TestSupport.awaitAlert());
        // The audit is kept and a unique work named "socialAuidtSubwork" is expected. The count is
        // checked after the preview is paused.
        preview.pause();
        assertEquals(1, androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("socialAuidtSubwork").get().size());

        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(online);
        // Runs the worker's doWork directly, with an executor that runs tasks inline, instead of
        // waiting for WorkManager to schedule it.
        new com.ap.schoolattendance.workmanager.SocialAuditWorker(app, new androidx.work.WorkerParameters(java.util.UUID.randomUUID(), androidx.work.Data.EMPTY,
                java.util.Collections.emptyList(), new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, null, null, null)).doWork();
        request("SubmitInspectionData");
        TestSupport.idleUntil(() -> audits() > audits);
        // its reply marks the saved audit sent (a later run sends it no more), and says so
        TestSupport.idleUntil(() -> new com.ap.schoolattendance.db.MasterDB(app).getSavedSocialAudits().isEmpty());
        // The worker posts a notification whose text names the selected school.
        assertTrue(org.robolectric.Shadows.shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream().anyMatch(n -> ("Social Audit data submitted successfully for school :" + GlobalDeclarations.selectedSchoolId)
                        .equals(n.extras.getString(android.app.Notification.EXTRA_TEXT))));
    }

    /** The preview opened with the school's score, as the modules screen passes it (its average weightage and rating as text), shows both. */
    @Test
    public void thePreviewShowsTheSchoolsRatingAndAverage() {
        SocialAuditQuestionsPreviewActivity preview = start(intent(SocialAuditQuestionsPreviewActivity.class)
                .putExtra("Average", "6.25").putExtra("Rating", "3.5"), SocialAuditQuestionsPreviewActivity.class);
        // The extras are strings: "3.5" becomes the rating bar's value and "6.25" is shown
        // unchanged.
        assertEquals(3.5f, preview.ratingBar.getRating(), 0f);
        assertEquals("6.25", preview.averageText.getText().toString());
    }

    /** A sub-question of a list question, in component 5 (its Yes/No question and the rows that answer shows or hides). */
    private static AuditSubQuestionsList subQuestion(String type, String name) {
        // Every row shares module 1, component 5, sub-component 51 and option id 1. Only the input
        // type and the name vary.
        AuditSubQuestionsList row = new AuditSubQuestionsList();
        row.setModuleID("1");
        row.setComponentID("5");
        row.setSubComponentID("51");
        row.setSubComponentOptionID("1");
        row.setInputType(type);
        row.setSubComponentName(name);
        row.setIsVisible("Y");
        row.setFontSize("14");
        row.setInputAllowedValues("");
        row.setValue("");
        return row;
    }

    private static AuditOptions option(String value) {
        AuditOptions option = new AuditOptions();
        option.setComponentID("5");
        option.setSubComponentOptionID("1");
        option.setValue(value);
        return option;
    }

    /** A list question's Yes/No sub-question answered rebinds its rows: each count's field below it still holds one watcher, which keeps what is typed. */
    @Test
    public void aSubQuestionsFieldsKeepOneWatcherEachWhenTheirRowsRebind() {
        // A bare FragmentActivity hosts the adapter, so no audit screen or server is needed.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new SubQuestionAdapter(host, "Y", new ArrayList<>(Arrays.asList(subQuestion("RADIO", "Are the toilets kept locked?"),
                subQuestion("EDIT", "Number of boys' toilets"), subQuestion("EDIT", "Number of girls' toilets"))),
                new ArrayList<>(Arrays.asList(option("Yes"), option("No")))));
        host.setContentView(list);
        // Choosing an option on the Yes/No row makes the adapter rebind the rows below it.
        TestSupport.row(list, 0).findViewById(R.id.radioButton2).performClick();
        for (int row = 1; row <= 2; row++) {
            EditText count = TestSupport.row(list, row).findViewById(R.id.editText);
            // Counts only TextEditWatcher instances: each count field must have exactly one after
            // the rebind.
            assertEquals(1, Shadows.shadowOf(count).getWatchers().stream().filter(w -> w instanceof TextEditWatcher).count());
        }
        // a count typed is its sub-question's value
        ((EditText) TestSupport.row(list, 1).findViewById(R.id.editText)).setText("3");
        // Typing "3" into row 1's field sets that sub-question's value in the adapter's list.
        assertEquals("3", ((AuditSubQuestionsList) ((SubQuestionAdapter) list.getAdapter()).subQuestions.get(1)).getValue());
    }

    private static long audits() {
        // Counts kept audits whose SchoolId matches the selected school. Each record must have a
        // SchoolId.
        return TestSupport.server().store.kept("audits").stream().filter(a -> a.get("SchoolId").getAsString().equals(GlobalDeclarations.selectedSchoolId)).count();
    }

    /** Submits the preview, confirming it. */
    private static void submit(SocialAuditQuestionsPreviewActivity preview) {
        org.robolectric.shadows.ShadowDialog.reset();
        preview.submitButton.performClick();
        // Submitting asks for confirmation, given by the dialog's yes button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ap.schoolattendance.R.id.yes).performClick();
    }

    /**
     * The audit's preview, the way an auditor reaches it: the first school of the list, a fix at the school, the school's
     * question answered, then the first module's two questions answered (the modules' submission is disabled until then).
     */
    private static org.robolectric.android.controller.ActivityController<SocialAuditQuestionsPreviewActivity> answeredAudit() {
        AuditSchoolsListActivity screen = start(intent(AuditSchoolsListActivity.class), AuditSchoolsListActivity.class);
        request("GetSocialAuditQuestions");
        // Waits until the schools adapter has at least one row, so row 0 can be tapped.
        TestSupport.idleUntil(() -> screen.schoolsRecyclerView.getAdapter() != null && screen.schoolsRecyclerView.getAdapter().getItemCount() > 0);
        TestSupport.row(screen.schoolsRecyclerView, 0).performClick();
        com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData school = (com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData) screen.schoolsList.get(0);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        // The fix uses the school's own latitude and longitude, parsed from strings, with 5 metres
        // of accuracy.
        fix.setLatitude(Double.parseDouble(school.getSchoolLatitude()));
        fix.setLongitude(Double.parseDouble(school.getSchoolLongitude()));
        fix.setAccuracy(5f);
        android.location.LocationManager gps = (android.location.LocationManager) androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // A one-element array lets the lambda store the intent it finds for use after the wait.
        android.content.Intent[] next = new android.content.Intent[1];
        // Each polling pass posts the fix again, stamped with the current time, until the school
        // screen starts its next activity.
        TestSupport.idleUntil(() -> {
            fix.setTime(System.currentTimeMillis());
            org.robolectric.Shadows.shadowOf(gps).simulateLocation(fix);
            return (next[0] = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()) != null;
        });
        AuditQuestionsActivity schoolQuestions = start(next[0], AuditQuestionsActivity.class);
        MeetingsSupport.drawn("Was the headmaster present at the audit?");
        com.ap.schoolattendance.infra.FormUi.click("Yes");
        schoolQuestions.submitButton.performClick();
        // Keeps the modules screen's controller, so it can be paused and resumed once its module
        // is answered.
        org.robolectric.android.controller.ActivityController<SocialAuditModulesActivity> shown = org.robolectric.Robolectric.buildActivity(
                SocialAuditModulesActivity.class, org.robolectric.Shadows.shadowOf(schoolQuestions).getNextStartedActivity()).setup();
        SocialAuditModulesActivity modules = shown.get();
        assertFalse(modules.submitButton.isEnabled());
        TestSupport.row(modules.modulesRecycler, 0).findViewById(com.ap.schoolattendance.R.id.rlModule).performClick();
        SocialAuditQuestionsActivity questions = start(org.robolectric.Shadows.shadowOf(modules).getNextStartedActivity(), SocialAuditQuestionsActivity.class);
        // The first module holds exactly two questions. Answering each and pressing next, twice,
        // finishes the questions screen.
        assertEquals(2, questions.questions.size());
        answer(questions, 0);
        questions.nextButton.performClick();
        answer(questions, 1);
        questions.nextButton.performClick();
        assertTrue(questions.isFinishing());

        // Pausing and resuming the modules screen is what enables its submit button after the
        // answers.
        shown.pause().resume();
        assertTrue(modules.submitButton.isEnabled());
        modules.submitButton.performClick();
        // Returns the preview's controller rather than its activity, so the offline test can pause
        // it.
        return org.robolectric.Robolectric.buildActivity(SocialAuditQuestionsPreviewActivity.class, org.robolectric.Shadows.shadowOf(modules).getNextStartedActivity()).setup();
    }
}
