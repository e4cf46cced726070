package com.ap.schoolattendance.meetings;

import static com.ap.schoolattendance.meetings.MeetingsSupport.intent;
import static com.ap.schoolattendance.meetings.MeetingsSupport.request;
import static com.ap.schoolattendance.meetings.MeetingsSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.ap.schoolattendance.workflow.ptm.ConductPTMActivity;
import com.ap.schoolattendance.workflow.ptm.PtmDashboardActivity;
import com.ap.schoolattendance.workflow.ptm.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** PTM: the dashboard's tiles, conducting a PTM. */
@RunWith(RobolectricTestRunner.class)
public class PtmTest {
    @Before
    public void login() {
        MeetingsSupport.loginHeadmaster();
        // The dashboard's caller (InputServicesFragment) reads the PTM flags the login saved.
        android.content.SharedPreferences saved = androidx.test.core.app.ApplicationProvider.<android.content.Context>getApplicationContext()
                .getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
        GlobalDeclarations.ptmInvitees = Decrypt.decrypt(saved.getString("PTMInviteesFlag", ""));
        GlobalDeclarations.conductPTM = Decrypt.decrypt(saved.getString("ConductPTMFlag", ""));
    }

    @Test
    public void theDashboardsConductTileOpensTheConductForm() {
        PtmDashboardActivity dashboard = start(intent(PtmDashboardActivity.class), PtmDashboardActivity.class);
        assertEquals(2, dashboard.moduleList.size());
        dashboard.onIndexSelected(2);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        start(next, ConductPTMActivity.class);
        assertEquals("28100100101", request("FetchConductPTMData").plain("SchoolId"));
    }

    @Test
    public void theInviteesWaitForTheStudentsToBeSynchronised() {
        PtmDashboardActivity dashboard = start(intent(PtmDashboardActivity.class), PtmDashboardActivity.class);
        ShadowDialog.reset();
        dashboard.onIndexSelected(1);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
    }

    @Test
    public void theObservationToolPageShowsItsProgressWhileTheSessionIsPosted() {
        WebViewActivity page = start(intent(WebViewActivity.class), WebViewActivity.class);
        android.webkit.WebView view = page.findViewById(com.ap.schoolattendance.R.id.webView);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, WebViewActivity.SSO_URL, null);
        assertTrue(page.progressDialog.isShowing());
        client.onPageFinished(view, WebViewActivity.SSO_URL);
        assertTrue(!page.progressDialog.isShowing());
    }

    @Test
    public void aHeadmasterWhoAuditsNoPtmSeesTheAbstractOfTheOwnSchool() {
        AbstractDetailsOfParentAttActivity screen = start(intent(AbstractDetailsOfParentAttActivity.class), AbstractDetailsOfParentAttActivity.class);
        request("GetPTMDistricts");
        assertEquals("28100100101", request("Parent Attendance Abstract").plain("SchoolId"));
        assertEquals("N", screen.isPtmAuditor);
    }
}
