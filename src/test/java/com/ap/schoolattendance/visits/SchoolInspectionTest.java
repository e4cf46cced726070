/*
 * Tests the list of school visits for a mandal officer. Visit records are put straight into the
 * stub server's "schoolVisits" store, and each test clears that store first, since other tests
 * share it. The first test seeds three visits and expects the list screen to show the two made to
 * the mandal's school. It then opens one visit's answers screen. The second test leaves the store
 * empty and expects the "No data" alert with no adapter created.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.SchoolInspectionActivity;
import com.ap.schoolattendance.workflow.SchoolInspectionDataActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.Store;

/** The visits made (the visit screen's "view inspections"), and one visit's answers. */
@RunWith(RobolectricTestRunner.class)
public class SchoolInspectionTest {

    /** A visit to the school as the proforma's submission keeps it (stubs' SchoolVisits). */
    private static void visited(String id, String schoolId) {
        // The visit carries the fields the list reads, an officer id and month and timestamp
        // strings, with an empty Answers array.
        JsonObject visit = new JsonObject();
        visit.addProperty("InspectionId", id);
        visit.addProperty("SchoolId", schoolId);
        visit.addProperty("SchoolName", "School " + schoolId);
        visit.addProperty("UserId", "meo5011");
        visit.addProperty("InspectionMonth", "December 2026");
        visit.addProperty("InspectionTimestamp", "17-12-2026 10:00:00");
        visit.add("Answers", new JsonArray());
        // kept returns the store's live list, so the visit is added to what the stub serves.
        TestSupport.server().store.kept("schoolVisits").add(visit);
    }

    @Test
    public void theOfficerSeesTheVisitsToTheMandalsSchoolsAndOpensOne() {
        Store store = TestSupport.server().store;
        // Cleared first so visits stored by SchoolVisitTest or earlier runs don't change the
        // count.
        store.kept("schoolVisits").clear();
        visited("INS1", "28100100101");
        visited("INS2", "28100100101");
        visited("INS3", "28100100202");
        VisitsSupport.login("meo5011");
        SchoolInspectionActivity list = Robolectric.buildActivity(SchoolInspectionActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SchoolInspectionActivity.class)).setup().get();
        TestSupport.idleUntil(() -> list.listAdapter != null);
        // Of the three visits, the two to 28100100101, the mandal officer's school, are listed;
        // the visit to 28100100202, a school of another mandal, is not.
        assertEquals(2, list.entries.size());

        // Called directly with a visit's id, school and timestamp, as the list row's tap would.
        list.openInspectionData("INS2", "28100100101", "17-12-2026 10:00:00");
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(SchoolInspectionDataActivity.class.getName(), next.getComponent().getClassName());
        SchoolInspectionDataActivity answers = Robolectric.buildActivity(SchoolInspectionDataActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> !answers.progressDialog.isShowing());
        assertEquals("", VisitsSupport.alert());
        // The answers screen lists its questions even though the seeded Answers array is empty.
        assertTrue(answers.questionsList.size() > 1);
    }

    @Test
    public void noVisitsShowsNoData() {
        TestSupport.server().store.kept("schoolVisits").clear();
        VisitsSupport.login("meo5011");
        SchoolInspectionActivity list = Robolectric.buildActivity(SchoolInspectionActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SchoolInspectionActivity.class)).setup().get();
        TestSupport.idleUntil(() -> VisitsSupport.alert().contains("No data"));
        // With no visits, the adapter is never created.
        assertEquals(null, list.listAdapter);
    }
}
