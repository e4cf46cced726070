package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.staff.StaffSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.TaggedDetails;
import com.ap.schoolattendance.workflow.TabTaggingActivity;
import com.ap.schoolattendance.workflow.TabTaggingStudentListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TabletsTest {

    private static TabTaggingStudentListActivity students() {
        TabTaggingStudentListActivity list = Robolectric.buildActivity(TabTaggingStudentListActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TabTaggingStudentListActivity.class)).setup().get();
        TestSupport.idleUntil(() -> list.studentsRecycler.getAdapter() != null && !list.progressDialog.isShowing());
        return list;
    }

    private static String tagTo(TabTaggingStudentListActivity list, String studentId) {
        int at = 0;
        while (!((TaggedDetails) list.taggedDetailsList.get(at)).getStudentId().equals(studentId)) at++;
        row(list.studentsRecycler, at).performClick();
        TabTaggingActivity tagging = Robolectric.buildActivity(TabTaggingActivity.class, started()).setup().get();
        tagging.submitButton.performClick();
        String reply = awaitAlert();
        ShadowDialog.getLatestDialog().dismiss();
        return reply;
    }

    /**
     * The services tab's tablet tagging: this tablet tagged to a student of the list, the list's counts after; the same
     * tablet for another student refused.
     */
    @Test
    public void headMasterTagsThisTabletToAStudent() {
        Store store = StaffSupport.loggedIn("hm101");
        Settings.Secure.putString(ApplicationProvider.<Context>getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        store.kept("tabTagging").removeIf(t -> t.get("SchoolId").getAsString().equals("28100100101"));
        TabTaggingStudentListActivity list = students();
        assertEquals(3, list.notTaggedCount);
        assertEquals("Tablet tagged to Bhavani", tagTo(list, "2810010010103002"));
        JsonObject tagged = store.kept("tabTagging").get(store.kept("tabTagging").size() - 1);
        assertEquals("a1b2c3d4e5f60718", tagged.get("SerialNo").getAsString());
        TabTaggingStudentListActivity after = students();
        assertEquals(1, after.taggedCount);
        assertEquals("The tablet is already tagged to Bhavani", tagTo(after, "2810010010103001"));
    }
}
