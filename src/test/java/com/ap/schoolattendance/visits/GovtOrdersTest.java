/*
 * Tests the government orders screen for a headmaster. It launches the screen with a ModuleName
 * extra and waits until the categories load. It checks that every listed row has the first
 * document type's name, then opens the first row's document. Finally it waits until the test
 * server's store has recorded a read by that user for that document id and the progress dialog has
 * closed.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.workflow.GovtOrdersActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Government orders and documents (a module of the dashboard's list): the tabs of document types, and a read mark. */
@RunWith(RobolectricTestRunner.class)
public class GovtOrdersTest {

    @Test
    public void theHeadmasterReadsADocumentOfTheFirstTab() {
        VisitsSupport.login("hm101");
        // The ModuleName extra is given as the dashboard would pass it when opening this module.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GovtOrdersActivity.class).putExtra("ModuleName", "Govt Orders");
        GovtOrdersActivity screen = Robolectric.buildActivity(GovtOrdersActivity.class, intent).setup().get();
        // Categories load asynchronously, so the list is polled until it has rows.
        TestSupport.idleUntil(() -> !screen.categories.isEmpty());
        // With more than one document type, the per-row type check below shows that the list is
        // filtered to the first tab.
        assertTrue(screen.documentList.size() > 1);
        for (Object row : screen.categories) assertEquals(screen.documentList.get(0), ((GovtCategories) row).getTypeName());

        GovtCategories first = (GovtCategories) screen.categories.get(0);
        // Opens row 0 with "Item" as the second argument; the read mark should name that row's
        // document id.
        screen.openDocument(0, "Item");
        // Polls the server's kept reads for one matching both the user id and the document id, so
        // a read of another document does not pass.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("govtReads").stream().anyMatch(r -> r.get("UserId").getAsString().equals("hm101")
                && r.get("DocumentId").getAsString().equals(first.getDocumentId())));
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
    }
}
