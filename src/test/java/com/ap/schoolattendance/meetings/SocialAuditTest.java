package com.ap.schoolattendance.meetings;

import static com.ap.schoolattendance.meetings.MeetingsSupport.intent;
import static com.ap.schoolattendance.meetings.MeetingsSupport.request;
import static com.ap.schoolattendance.meetings.MeetingsSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.socialaudit.AuditQuestionsActivity;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditModulesActivity;
import app.audit.SocialAuditQuestionFragment;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The social audit: the auditor's schools and questions. */
@RunWith(RobolectricTestRunner.class)
public class SocialAuditTest {
    @Before
    public void login() {
        MeetingsSupport.loginHeadmaster();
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
        assertEquals("School facilities", screen.pendingList.get(0).getModuleName());
    }

    /** Taps the first option of the question on that page of the questions screen (the pager's fragment "f" + page). */
    private static void answer(SocialAuditQuestionsActivity screen, int page) {
        MeetingsSupport.shown();
        SocialAuditQuestionFragment shown = (SocialAuditQuestionFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + page);
        assertEquals(((com.ap.schoolattendance.beans.scoialaudit.AuditQuestions) screen.questions.get(page)).getComponentID(), shown.question.getComponentID());
        shown.firstRadioButton.performClick();
    }

    @Test
    public void anAuditorAtTheSchoolAnswersItsModulesAndSubmitsTheAudit() {
        AuditSchoolsListActivity screen = start(intent(AuditSchoolsListActivity.class), AuditSchoolsListActivity.class);
        request("GetSocialAuditQuestions");
        TestSupport.idleUntil(() -> screen.schoolsRecyclerView.getAdapter() != null && screen.schoolsRecyclerView.getAdapter().getItemCount() > 0);
        TestSupport.row(screen.schoolsRecyclerView, 0).performClick();
        com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData school = (com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData) screen.schoolsList.get(0);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(school.getSchoolLatitude()));
        fix.setLongitude(Double.parseDouble(school.getSchoolLongitude()));
        fix.setAccuracy(5f);
        android.location.LocationManager gps = (android.location.LocationManager) androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.content.Intent[] next = new android.content.Intent[1];
        TestSupport.idleUntil(() -> {
            fix.setTime(System.currentTimeMillis());
            org.robolectric.Shadows.shadowOf(gps).simulateLocation(fix);
            return (next[0] = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()) != null;
        });
        AuditQuestionsActivity schoolQuestions = start(next[0], AuditQuestionsActivity.class);
        schoolQuestions.submitButton.performClick();
        org.robolectric.android.controller.ActivityController<SocialAuditModulesActivity> shown = org.robolectric.Robolectric.buildActivity(
                SocialAuditModulesActivity.class, org.robolectric.Shadows.shadowOf(schoolQuestions).getNextStartedActivity()).setup();
        SocialAuditModulesActivity modules = shown.get();
        assertFalse(modules.submitButton.isEnabled());
        TestSupport.row(modules.modulesRecycler, 0).findViewById(com.ap.schoolattendance.R.id.rlModule).performClick();
        SocialAuditQuestionsActivity questions = start(org.robolectric.Shadows.shadowOf(modules).getNextStartedActivity(), SocialAuditQuestionsActivity.class);
        assertEquals(2, questions.questions.size());
        answer(questions, 0);
        questions.nextButton.performClick();
        answer(questions, 1);
        questions.nextButton.performClick();
        assertTrue(questions.isFinishing());

        shown.pause().resume();
        assertTrue(modules.submitButton.isEnabled());
        modules.submitButton.performClick();
        SocialAuditQuestionsPreviewActivity preview = start(org.robolectric.Shadows.shadowOf(modules).getNextStartedActivity(), SocialAuditQuestionsPreviewActivity.class);
        org.robolectric.shadows.ShadowDialog.reset();
        preview.submitButton.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ap.schoolattendance.R.id.yes).performClick();
        assertEquals(school.getSchoolID(), request("SubmitInspectionData").plain("SchoolId"));
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("audits").stream().anyMatch(a -> a.get("SchoolId").getAsString().equals(school.getSchoolID())));
    }
}
