/*
 * Robolectric test of the district officer's infra transfer across three activities. Each activity
 * is built from the intent the previous one started, read back through StaffSupport.started, so
 * extras pass between them as in the app. Rows are picked by id with indexOf rather than fixed
 * positions. The test checks two refusals, a missing infra type and a quantity over the balance,
 * then reads the kept transfer at the index where the list ended before the submit.
 */
package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.staff.StaffSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.InfraTransferMandalBean;
import com.ap.schoolattendance.beans.InfraTransferSchoolBean;
import com.ap.schoolattendance.workflow.InfraTransferMandalActivity;
import com.ap.schoolattendance.workflow.InfraTransferSchoolsActivity;
import com.ap.schoolattendance.workflow.InfraTransferSubmissionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class InfraTransferTest {

    /**
     * Returns the first index whose row passes the predicate. If none does, it throws an
     * AssertionError, so a mandal or school that is not listed stops the test at this point.
     */
    private static int indexOf(List<?> rows, java.util.function.Predicate<Object> which) {
        for (int i = 0; i < rows.size(); i++) if (which.test(rows.get(i))) return i;
        throw new AssertionError("not listed");
    }

    /**
     * The district officer's infra transfer (the services tab's tile): a mandal and the infra type, the mandal's schools
     * with their balance, then two flat panels moved from the Ramapuram school to a Kondapur school (more than the
     * balance refused).
     */
    @Test
    public void officerTransfersInfraBetweenSchools() {
        Store store = StaffSupport.loggedIn("deo501");
        InfraTransferMandalActivity mandals = Robolectric.buildActivity(InfraTransferMandalActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), InfraTransferMandalActivity.class)).setup().get();
        TestSupport.idleUntil(() -> mandals.mandalRecyclerView.getAdapter() != null);
        row(mandals.mandalRecyclerView, indexOf(mandals.mandalList, m -> ((InfraTransferMandalBean) m).getMandalId().equals("5012"))).performClick();
        // Tapping a mandal opens the infra type dialog. Pressing proceed with no type chosen is
        // refused.
        TestSupport.idleUntil(() -> mandals.infraTypeDialog != null && mandals.infraTypeDialog.isShowing());
        mandals.proceedButton.performClick();
        assertEquals("Please select Infra Type", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        // The type at position 1 is picked, and the looper is idled so the selection reaches the
        // screen before proceed is pressed.
        mandals.infraTypeSpinner.setSelection(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        mandals.proceedButton.performClick();
        Intent opened = started();
        // The schools screen gets mandal id 5012 and the type's name as extras.
        assertEquals("5012", opened.getStringExtra("mandalId"));
        assertEquals("Interactive Flat Panel", opened.getStringExtra("infraType"));

        InfraTransferSchoolsActivity schools = Robolectric.buildActivity(InfraTransferSchoolsActivity.class, opened).setup().get();
        TestSupport.idleUntil(() -> schools.recyclerView.getAdapter() != null);
        // One school is listed for that mandal and type, and tapping it starts the submission
        // screen.
        assertEquals(1, schools.schools.size());
        row(schools.recyclerView, 0).performClick();

        InfraTransferSubmissionActivity transfer = Robolectric.buildActivity(InfraTransferSubmissionActivity.class, started()).setup().get();
        // The balance is read from the screen as loaded, so the first attempt below stays exactly
        // one above it whatever the stub data holds.
        int balance = transfer.balanceInfra;
        // The target mandal, 5011, is chosen from the dialog opened by the mandals layout. The
        // school list is awaited only after that choice.
        transfer.mandalsLayout.performClick();
        TestSupport.idleUntil(() -> transfer.dialog != null && transfer.dialog.isShowing());
        row(transfer.mandalRecyclerView, indexOf(transfer.mandals, m -> ((InfraTransferMandalBean) m).getMandalId().equals("5011"))).performClick();
        transfer.schoolsLayout.performClick();
        TestSupport.idleUntil(() -> transfer.schoolRecyclerView != null && transfer.dialog.isShowing());
        row(transfer.schoolRecyclerView, indexOf(transfer.schools, s -> ((InfraTransferSchoolBean) s).getSchoolId().equals("28100100101"))).performClick();
        // Balance plus one is the smallest quantity that must be refused.
        transfer.balanceEditText.setText(String.valueOf(balance + 1));
        transfer.submitButton.performClick();
        assertEquals("Transfer quantity should not exceed balance quantity", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        transfer.balanceEditText.setText("2");
        // The list size is taken before submitting, so the new record is read at that index
        // whatever the list already held.
        int kept = store.kept("infraTransfers").size();
        transfer.submitButton.performClick();
        assertEquals("2 Interactive Flat Panel(s) transferred to 28100100101", awaitAlert());
        JsonObject moved = store.kept("infraTransfers").get(kept);
        // From holds the source school's id, and DeviceId 1 matches the DeviceId carried by the
        // panel seeded in the device tests.
        assertEquals("28100100202", moved.get("From").getAsString());
        assertEquals("1", moved.get("DeviceId").getAsString());
    }
}
