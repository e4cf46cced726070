/*
 * Opens the teaching materials screen, which lists two resource types, and picks the second type
 * through the list in the dropdown's dialog. It then checks that the header and the two materials
 * belong to that type. Tapping the second material's download icon starts an ACTION_VIEW intent
 * for its PDF, and the PDF fetched from that URL is read to confirm it is the same material.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.MainResourceMaterialsActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.ResourcesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The teaching materials module: the materials' types, a type's materials, a material opened (the stand-in serves its PDF). */
@RunWith(RobolectricTestRunner.class)
public class TeachingMaterialsTest {

    @Test
    public void aTypesMaterialsAreListedAndATappedOneOpens() throws Exception {
        VisitsSupport.login("tch102");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainResourceMaterialsActivity.class)
                .putExtra("ModuleName", "Teaching Materials");
        MainResourceMaterialsActivity screen = Robolectric.buildActivity(MainResourceMaterialsActivity.class, intent).setup().get();
        // The dropdown's items are set only once the types have loaded.
        TestSupport.idleUntil(() -> screen.resourceTypeDropdown.items != null);
        assertEquals(2, screen.resourceTypeDropdown.items.size());

        // the second type, as a tap in the dropdown's list picks it
        screen.resourceTypeDropdown.performClick();
        // Idling the looper lets the dialog with the type list show before it is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Index 1 is the second type; row scrolls and lays out the list so its holder exists
        // before the click.
        VisitsSupport.row(types, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("PDF", screen.resourcesHeader.getText().toString());
        assertEquals(2, screen.getResourcesRv().getAdapter().getItemCount());

        // Index 1 is the second material of the chosen type.
        ResourcesAdapter.MyViewHolder material = (ResourcesAdapter.MyViewHolder) VisitsSupport.row(screen.getResourcesRv(), 1);
        assertEquals("Using teaching-learning material", material.getResourceName().getText().toString());
        material.getDownloadIv().performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent carries the material's URL on the local server, not a downloaded file.
        assertEquals(Uri.parse("http://127.0.0.1:8089/docs/tlm.pdf"), opened.getData());
        // The server's copy of the PDF is fetched and its text searched, tying the opened link to
        // the listed material.
        assertTrue(TestSupport.pdfText(opened.getData().toString()).contains("Using teaching-learning material"));
    }
}
