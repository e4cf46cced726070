package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import app.adapters.NameViewHolder;
import com.ap.schoolattendance.workflow.SVDistrcitSelectionActivity;
import com.ap.schoolattendance.workflow.SchoolsVisitDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** School visits: the choice of school in the officer's scope, the visit proforma and the location check before it opens. */
@RunWith(RobolectricTestRunner.class)
public class SchoolVisitTest {

    /** The services tab's school visit tile (InputServicesFragment 16) for the mandal officer. */
    private static SVDistrcitSelectionActivity openVisit() {
        VisitsSupport.login("meo5011");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SVDistrcitSelectionActivity.class);
        SVDistrcitSelectionActivity screen = Robolectric.buildActivity(SVDistrcitSelectionActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> !screen.districtId.isEmpty());
        return screen;
    }

    @Test
    public void officerPicksASchoolOfTheMandalAndTheVisitOpensAtTheSchool() {
        SVDistrcitSelectionActivity screen = openVisit();
        assertEquals(VisitsSupport.alert() + com.ap.schoolattendance.workflow.GlobalDeclarations.user_name + "|" + com.ap.schoolattendance.encryption.Decrypt.decrypt(screen.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).getString("userlogin", "")), "5011", screen.mandalId);
        assertEquals(false, screen.mandalsEnabled);
        screen.schoolLayoutRl.performClick();
        RecyclerView rows = screen.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        ((NameViewHolder) rows.findViewHolderForAdapterPosition(0)).nameText.performClick();
        assertEquals("28100100101", screen.schoolId);

        screen.proceedButton.performClick();
        TestSupport.idleUntil(() -> "200".equals(screen.schoolRadius));
        VisitsSupport.fixAt(16.3068, 80.4366);
        TestSupport.idleUntil(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(SchoolsVisitDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("28100100101", next.getStringExtra("SchoolId"));
    }

    @Test
    public void aFixFarFromTheSchoolKeepsTheVisitClosed() {
        SVDistrcitSelectionActivity screen = openVisit();
        screen.schoolIdInput.setText("28100100101");
        screen.searchButton.performClick();
        TestSupport.idleUntil(() -> "200".equals(screen.schoolRadius));
        VisitsSupport.fixAt(16.40, 80.4365);
        TestSupport.idleUntil(() -> VisitsSupport.alert().contains("kilometers away from school"));
        assertEquals(null, Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
