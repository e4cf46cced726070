/*
 * Follows one new school request from the pending list to its approval, using the stub server
 * behind the login. The list screen is built from the tile's intent and its first row is tapped,
 * and the intent that tap started is used to build the detail screen. On the detail screen the
 * test checks the request's form download and sends its completion broadcast. It then tries
 * approval without remarks and again with them. The server's last decision must carry the same
 * reference, and a second list built from the same intent must show one fewer pending application.
 */
package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.academic.AcademicSupport.find;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedIn;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.academic.AcademicSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationFormActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** New school requests: the pending applications, one's form downloaded, and it approved after its mandatory remarks are given. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    @Test
    public void pendingApplicationIsApprovedOnceItsRemarksAreGiven() throws Exception {
        StubServer server = loggedIn();
        // This intent is used again at the end to build the second list, so both lists load the
        // same kind of application.
        Intent tile = new Intent(ApplicationProvider.getApplicationContext(), ApplicationFormActivity.class).putExtra("Application", "New School Request");
        ApplicationFormActivity list = Robolectric.buildActivity(ApplicationFormActivity.class, tile).setup().get();
        // The adapter exists only once the list has loaded. The count read next is the baseline
        // for the final check, e.g. 4 pending now means 3 expected after the approval.
        TestSupport.idleUntil(() -> list.appRecyclerView.getAdapter() != null);
        int pending = list.appRecyclerView.getAdapter().getItemCount();
        tap(row(list.appRecyclerView, 0));
        // Tapping a row starts the detail screen instead of showing it. Its AppID is the reference
        // looked for later in the downloaded PDF and in the server's kept decision.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("NewSchoolRequest", opened.getStringExtra("ModuleName"));
        String reference = opened.getStringExtra("AppID");

        // The detail screen is built from the exact intent the list started, so it carries that
        // intent's ModuleName and AppID.
        ApplicationListActivity form = Robolectric.buildActivity(ApplicationListActivity.class, opened).setup().get();
        TestSupport.idleUntil(() -> form.detailRecyclerView.getAdapter() != null);
        // the request's form, from its Download: the download asked for serves it, and its completion is told
        tap(row(form.detailRecyclerView, 2).findViewById(R.id.linearLink));
        assertEquals("Downloading file..", ShadowToast.getTextOfLatestToast());
        // The download shadow records every enqueued request. The last one, at count minus one, is
        // the one the tap just made, and the text of the file at its URI must contain the
        // reference.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) form.getSystemService(Context.DOWNLOAD_SERVICE));
        assertTrue(TestSupport.pdfText(shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString()).contains(reference));
        // The completion broadcast is sent by hand, limited to the app's package, with the last
        // request's index as the download id. Idling the looper then lets the receiver post the
        // "Downloaded" toast.
        form.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(form.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) downloads.getRequestCount() - 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloaded to Downloads", ShadowToast.getTextOfLatestToast());
        // The remarks field is still empty here, so approval must be refused. Row 1 of the detail
        // list holds that remarks EditText.
        form.approveButton.performClick();
        assertEquals("Please enter Remarks", awaitAlert());
        find(row(form.detailRecyclerView, 1), EditText.class).setText("Land and rooms verified");
        form.approveButton.performClick();
        assertEquals("Application approved successfully", awaitAlert());
        // The server keeps decisions in the order they arrive, so the last one must be this
        // application's.
        List<JsonObject> decisions = server.store.kept("applicationDecisions");
        assertEquals(reference, decisions.get(decisions.size() - 1).get("Application_Ref_No").getAsString());

        ApplicationFormActivity again = Robolectric.buildActivity(ApplicationFormActivity.class, tile).setup().get();
        TestSupport.idleUntil(() -> again.appRecyclerView.getAdapter() != null);
        assertEquals(pending - 1, again.appRecyclerView.getAdapter().getItemCount());
    }
}
