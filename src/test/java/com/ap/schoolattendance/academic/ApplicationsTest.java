package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.academic.AcademicSupport.find;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedIn;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.academic.AcademicSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationFormActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** New school requests: the pending applications, and one approved after its mandatory remarks are given. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    @Test
    public void pendingApplicationIsApprovedOnceItsRemarksAreGiven() {
        StubServer server = loggedIn();
        Intent tile = new Intent(ApplicationProvider.getApplicationContext(), ApplicationFormActivity.class).putExtra("Application", "New School Request");
        ApplicationFormActivity list = Robolectric.buildActivity(ApplicationFormActivity.class, tile).setup().get();
        TestSupport.idleUntil(() -> list.appRecyclerView.getAdapter() != null);
        int pending = list.appRecyclerView.getAdapter().getItemCount();
        tap(row(list.appRecyclerView, 0));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("NewSchoolRequest", opened.getStringExtra("ModuleName"));
        String reference = opened.getStringExtra("AppID");

        ApplicationListActivity form = Robolectric.buildActivity(ApplicationListActivity.class, opened).setup().get();
        TestSupport.idleUntil(() -> form.detailRecyclerView.getAdapter() != null);
        form.approveButton.performClick();
        assertEquals("Please enter Remarks", awaitAlert());
        find(row(form.detailRecyclerView, 1), EditText.class).setText("Land and rooms verified");
        form.approveButton.performClick();
        assertEquals("Application approved successfully", awaitAlert());
        List<JsonObject> decisions = server.store.kept("applicationDecisions");
        assertEquals(reference, decisions.get(decisions.size() - 1).get("Application_Ref_No").getAsString());

        ApplicationFormActivity again = Robolectric.buildActivity(ApplicationFormActivity.class, tile).setup().get();
        TestSupport.idleUntil(() -> again.appRecyclerView.getAdapter() != null);
        assertEquals(pending - 1, again.appRecyclerView.getAdapter().getItemCount());
    }
}
