package com.ap.schoolattendance.meetings;

import static com.ap.schoolattendance.meetings.MeetingsSupport.intent;
import static com.ap.schoolattendance.meetings.MeetingsSupport.request;
import static com.ap.schoolattendance.meetings.MeetingsSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;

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
}
