/*
 * Tests of the vocational trainer screens an officer reaches from the lighthouse dashboard: the
 * monthly attended list, with a trainer's details in a bottom sheet, and the profile approval
 * list, whose rows open the shared dynamic form that submits an approval or rejection to the
 * server. The open and approval helpers start each screen with the extras its opener passes;
 * approval and profile wait for loading to finish before returning. Submissions are checked
 * through the Store's infraForms list, whose size before the first submit marks where the new
 * records land.
 */
package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.lighthouse.ViewVtAttendedActivity;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerProfileApprovalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VocationalTrainersTest {

    /**
     * Starts the attended list with question id "3" and the given mandal id and month-year id as
     * extras.
     */
    private static ViewVtAttendedActivity open(String mandal, String month) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ViewVtAttendedActivity.class)
                .putExtra("QuestionId", "3").putExtra("MandalId", mandal).putExtra("MonthYearId", month);
        return Robolectric.buildActivity(ViewVtAttendedActivity.class, intent).setup().get();
    }

    /**
     * The VT attendance approval's attended list, opened for a mandal and month as the lighthouse dashboard does: the
     * mandal's trainers, a row's details in the sheet; a month with no attendance refused.
     */
    @Test
    public void mandalsTrainersAttendanceIsListed() {
        StaffSupport.loggedIn("meo5011");
        ViewVtAttendedActivity list = open("5011", "12-2026");
        TestSupport.idleUntil(() -> list.recyclerView.getAdapter() != null);
        // The mandal has one trainer with attendance for that month.
        assertEquals(1, list.items.size());
        assertEquals("R Kumar", ((TextView) row(list.recyclerView, 0).findViewById(R.id.infraName)).getText().toString());
        // The row's deleteDevice view opens the bottom sheet, whose list shows four detail rows.
        row(list.recyclerView, 0).findViewById(R.id.deleteDevice).performClick();
        RecyclerView details = list.getBottomSheetDialog().findViewById(R.id.detailsRv);
        assertEquals(4, details.getAdapter().getItemCount());

        // For a month with no attendance the screen raises an alert and never sets the list's
        // adapter.
        ViewVtAttendedActivity none = open("5011", "01-2020");
        assertEquals("No attendance data for the month", awaitAlert());
        assertNull(none.recyclerView.getAdapter());
    }

    private static VocationalTrainerProfileApprovalActivity approval(String moduleName) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VocationalTrainerProfileApprovalActivity.class)
                .putExtra("ModuleName", moduleName);
        VocationalTrainerProfileApprovalActivity screen = Robolectric.buildActivity(VocationalTrainerProfileApprovalActivity.class, intent).setup().get();
        // Waits until the progress dialog closes, which marks the list as loaded.
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        return screen;
    }

    /** The approval form the trainer's row opened, the trainer's profile shown. */
    private static DynamicLibraryDashboardActivity profile(Intent form) {
        DynamicLibraryDashboardActivity screen = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, form).setup().get();
        // The question list stays null until the form's data arrives; settle lets the form draw
        // before it is read.
        TestSupport.idleUntil(() -> screen.questionList != null);
        FormUi.settle();
        return screen;
    }

    /**
     * The lighthouse dashboard's profile approval, opened with the module name its dialog passes: the officer's mandal's
     * trainers (another mandal's left out), a trainer's row opening the approval form for that trainer, whose profile is
     * approved, and once rejected; a list with no one to approve shows no rows.
     */
    @Test
    public void officerOpensATrainersProfileForApproval() {
        FormUi.restartComposeDispatcher();
        StaffSupport.loggedIn("meo5011");
        // Only the officer's mandal's trainer is listed, so one item is shown.
        VocationalTrainerProfileApprovalActivity screen = approval("Vocational Trainer Profile Approval");
        assertEquals(1, screen.items.size());
        assertEquals("R Kumar (Electronics)", ((TextView) row(screen.vtRecyclerView, 0).findViewById(R.id.child_name)).getText().toString());
        // The row's studentDataLL view is what opens the approval form.
        row(screen.vtRecyclerView, 0).findViewById(R.id.studentDataLL).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicLibraryDashboardActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("VocationalTrainerProfileApproval", form.getStringExtra("ModuleName"));
        // The click stores the trainer's id in GlobalDeclarations, which the form submits as the
        // record's Id.
        assertEquals("VT101", GlobalDeclarations.teacherId);
        List<JsonObject> kept = TestSupport.server().store.kept("infraForms");
        // The list is the Store's own, so it grows as the server keeps each submission; records
        // added afterwards are read from this index on.
        int before = kept.size();
        DynamicLibraryDashboardActivity approval = profile(form);
        assertTrue(FormUi.shows("R Kumar") && FormUi.shows("Electronics"));
        // Submit sends an "Approved" submission for the trainer.
        approval.submitButton.performClick();
        TestSupport.idleUntil(() -> kept.size() > before);
        assertEquals("VocationalTrainerProfileApprovalSubmission", kept.get(before).get("Module").getAsString());
        assertEquals("VT101", kept.get(before).get("Id").getAsString());
        assertEquals("Approved", kept.get(before).get("SubmissionType").getAsString());
        // A second form built from the same intent sends "Rejected", kept at the next index.
        profile(form).rejectButton.performClick();
        TestSupport.idleUntil(() -> kept.size() > before + 1);
        assertEquals("Rejected", kept.get(before + 1).get("SubmissionType").getAsString());

        // Under this module name nobody waits for approval, so there are no items and no adapter
        // is set.
        VocationalTrainerProfileApprovalActivity none = approval("VT Resignation Approval");
        assertEquals(0, none.items.size());
        assertNull(none.vtRecyclerView.getAdapter());
    }
}
