/*
 * Logs in as hm101, opens the plant approval list from a module intent and waits for its three
 * students. Tapping the third student starts the shared dynamic form screen with that student's
 * id, the plant's id and the module name. The same intent builds the form twice: once to approve
 * through submit, and once to reject with remarks. Each submission is found in the test server's
 * store at the index the store's size had before. The second test blanks the login globals, so the
 * list must work from the saved login.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentsPlantApprovalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Plant approval, opened from the child modules: the school's students' plants; a plant opens its approval form, which approves it, or rejects it with remarks. */
@RunWith(RobolectricTestRunner.class)
public class StudentsPlantApprovalActivityTest {

    @Test
    public void aStudentsPlantOpensItsApproval() {
        // The form screen draws with Compose through FormUi, whose dispatcher is restarted before
        // any form is built.
        FormUi.restartComposeDispatcher();
        TestSupport.login("hm101");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentsPlantApprovalActivity.class).putExtra("ModuleName", "My Plant Approval");
        StudentsPlantApprovalActivity screen = Robolectric.buildActivity(StudentsPlantApprovalActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(3, screen.students.size());
        // Position 2 is the third student. The three extras are joined into one string, so a
        // failure shows them all at once.
        ExamsSupport.tap(screen.studentsRv, 2);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicLibraryDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2810010010103002 PL1003 My Plant Approval", next.getStringExtra("StudentId") + " " + next.getStringExtra("PlantId")
                + " " + next.getStringExtra("ModuleName"));

        DynamicLibraryDashboardActivity approval = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, next).setup().get();
        // The questions come from the server. Once questionList is set and FormUi has settled, the
        // Compose form is drawn and FormUi can find its texts.
        TestSupport.idleUntil(() -> approval.questionList != null);
        FormUi.settle();
        assertTrue(FormUi.shows("PL1003") && FormUi.shows("Guava"));
        List<JsonObject> kept = TestSupport.server().store.kept("infraForms");
        // The store's size before the submit marks where the approval lands, whatever earlier
        // submissions the store holds.
        int before = kept.size();
        approval.submitButton.performClick();
        TestSupport.idleUntil(() -> kept.size() > before);
        assertEquals("MyPlantApprovalSubmission 2810010010103002 PL1003 Approve", kept.get(before).get("Module").getAsString() + " "
                + kept.get(before).get("StudentId").getAsString() + " " + kept.get(before).get("PlantId").getAsString() + " "
                + kept.get(before).get("Status").getAsString());

        // Reject asks for remarks first; the rejection is kept with them
        DynamicLibraryDashboardActivity rejection = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, next).setup().get();
        // A second screen built from the same intent starts a fresh form for the rejection.
        TestSupport.idleUntil(() -> rejection.questionList != null);
        FormUi.settle();
        // Reject opens alertDialog for remarks; only its own submit sends the rejection, which is
        // kept right after the approval at index before + 1.
        rejection.rejectButton.performClick();
        EditText remarks = rejection.alertDialog.findViewById(R.id.remarks_et);
        remarks.setText("No plant at the given place");
        rejection.alertDialog.findViewById(R.id.submitBtn).performClick();
        TestSupport.idleUntil(() -> kept.size() > before + 1);
        assertEquals("PL1003 Reject No plant at the given place", kept.get(before + 1).get("PlantId").getAsString() + " "
                + kept.get(before + 1).get("Status").getAsString() + " " + kept.get(before + 1).get("Remarks").getAsString());
    }

    /** Opened in a new process, before a screen loaded the saved login into the globals: the request carries that login. */
    @Test
    public void inANewProcessTheSavedLoginAsksForThePlantsAwaitingApproval() {
        TestSupport.login("hm101");
        // Blanking the user name, session id and version leaves the globals as a fresh process has
        // them before any screen loads the saved login.
        GlobalDeclarations.user_name = GlobalDeclarations.sessionId = GlobalDeclarations.version = "";
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentsPlantApprovalActivity.class).putExtra("ModuleName", "My Plant Approval");
        StudentsPlantApprovalActivity screen = Robolectric.buildActivity(StudentsPlantApprovalActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(3, screen.students.size());
    }
}
