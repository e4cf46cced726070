/*
 * Robolectric tests of the teacher information (TIS) flows: each test logs a seeded user in
 * through StaffSupport, adjusts the stub server's Store lists, drives the screens and then checks
 * what the server kept. The kept helper seeds tisData records, tisForm starts the information form
 * with the extras its openers pass, and submit turns a button click into the alert text it raised.
 * Every Compose-built form is preceded by FormUi.restartComposeDispatcher and followed by
 * FormUi.settle after each change, so the form has drawn before it is read or typed into.
 */
package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.staff.StaffSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.tismodules.CaptureTeacherInformationActivity;
import com.ap.schoolattendance.workflow.tismodules.SchoolListingActivity;
import com.ap.schoolattendance.workflow.tismodules.SchoolTransferDynamicQuestionActivity;
import com.ap.schoolattendance.workflow.tismodules.TISApprovalModulesDashboard;
import org.robolectric.shadows.ShadowDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.tismodules.PreferentialTeachersListActivity;

import android.widget.TextView;

import app.attendance.ui2.TisEmployeeListFragment;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TisTest {

    /**
     * Appends one tisData record for the given user at the school whose records the tests clear
     * first, with a status ("P" waiting, "A" approved, as the tests use them) and the preferential
     * category as answer "4".
     */
    private static void kept(Store store, String user, String status, String category) {
        JsonObject tis = new JsonObject();
        tis.addProperty("UserId", user);
        tis.addProperty("SchoolId", "28100100101");
        tis.addProperty("Status", status);
        JsonObject answers = new JsonObject();
        answers.addProperty("4", category);
        tis.add("Answers", answers);
        store.kept("tisData").add(tis);
    }

    /**
     * The services menu's TIS approval for the mandal officer: the mandal's teachers counted by status (waiting,
     * not submitted, approved); a waiting teacher's row opens the information form for approval.
     */
    @Test
    public void officerSeesTeachersByTisStatus() {
        Store store = StaffSupport.loggedIn("meo5011");
        // The school's seeded records are removed so the counts below come only from the two
        // records added next.
        store.kept("tisData").removeIf(t -> t.get("SchoolId").getAsString().equals("28100100101"));
        kept(store, "tch102", "P", "");
        kept(store, "hm101", "A", "");
        TISApprovalModulesDashboard dashboard = Robolectric.buildActivity(TISApprovalModulesDashboard.class,
                new Intent(ApplicationProvider.getApplicationContext(), TISApprovalModulesDashboard.class)).setup().get();
        TestSupport.idleUntil(() -> dashboard.viewPager.getAdapter() != null);
        // With one waiting teacher, the dashboard opens on the tab at index 1, which is also where
        // it reports the waiting list.
        assertEquals(1, dashboard.currentTab);
        assertEquals(1, dashboard.pendingPosition);
        // The tab at index 2 carries a badge whose number is 1 for these seeded records.
        assertEquals(1, dashboard.tabLayout.getTabAt(2).getBadge().getNumber());
        TisEmployeeListFragment waiting = null;
        // Finds the list fragment built for status "P" among the dashboard's fragments.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof TisEmployeeListFragment && "P".equals(f.getArguments().getString("status"))) waiting = (TisEmployeeListFragment) f;
        }
        // Copied into a variable that is never reassigned, because the lambda below cannot capture
        // the loop-assigned one.
        TisEmployeeListFragment pending = waiting;
        // The list's adapter is set only after its data arrives, so the click waits for it.
        TestSupport.idleUntil(() -> pending.employeeRv.getAdapter() != null);
        row(pending.employeeRv, 0).performClick();
        Intent form = started();
        // The click passes the waiting teacher's id and "Y" as ApprovalFlow, which makes the form
        // show approval.
        assertEquals("tch102", form.getStringExtra("EmployeeId"));
        assertEquals("Y", form.getStringExtra("ApprovalFlow"));
    }

    /**
     * The DEO's preferential list: the district's teachers whose information names a preferential category (one who
     * names none is left out), approved marked; a row opens the teacher's preferential data, to read (no submit).
     */
    @Test
    public void officerListsPreferentialTeachers() {
        Store store = StaffSupport.loggedIn("deo501");
        store.kept("tisData").removeIf(t -> t.get("SchoolId").getAsString().equals("28100100101"));
        // The approved teacher names category "2"; the other names "0", which the list treats as
        // no category.
        kept(store, "tch102", "A", "2");
        kept(store, "hm101", "P", "0");
        PreferentialTeachersListActivity list = Robolectric.buildActivity(PreferentialTeachersListActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PreferentialTeachersListActivity.class)).setup().get();
        TestSupport.idleUntil(() -> list.teachersListRecyclerView.getAdapter() != null);
        // Only the teacher with a category is listed, out of the two seeded.
        assertEquals(1, list.teachersList.size());
        String shown = ((TextView) row(list.teachersListRecyclerView, 0).findViewById(R.id.infraName)).getText().toString();
        assertEquals(true, shown.endsWith(" - Medical grounds"));
        // In this list the row's deleteDevice view is what opens the teacher's data.
        row(list.teachersListRecyclerView, 0).findViewById(R.id.deleteDevice).performClick();
        Intent opened = started();
        assertEquals(DynamicLibraryDashboardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("GetTeacherPrefData", opened.getStringExtra("ModuleName"));
        // The click stores the chosen row in GlobalDeclarations.teacherItem before starting the
        // detail screen.
        assertEquals("1002", GlobalDeclarations.teacherItem.getItemId());
        FormUi.restartComposeDispatcher();
        DynamicLibraryDashboardActivity detail = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, opened).setup().get();
        TestSupport.idleUntil(() -> detail.questionList != null);
        // The fourth question carries the category "2" kept for the teacher, and the hidden submit
        // makes the screen read-only.
        assertEquals("2", ((com.ap.schoolattendance.beans.common.CommonQuestion) detail.questionList.get(3)).getValue());
        assertEquals(android.view.View.GONE, detail.submitButton.getVisibility());
    }

    /** The TIS information form as its opener starts it (approval flow, employee), shown. */
    private static CaptureTeacherInformationActivity tisForm(String approvalFlow, String employeeId) {
        FormUi.restartComposeDispatcher();
        // The empty Work_Adjustment_Exemption extra is passed as the form's openers pass it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CaptureTeacherInformationActivity.class)
                .putExtra("ApprovalFlow", approvalFlow).putExtra("EmployeeId", employeeId).putExtra("Work_Adjustment_Exemption", "");
        CaptureTeacherInformationActivity form = Robolectric.buildActivity(CaptureTeacherInformationActivity.class, intent).setup().get();
        // The progress dialog closes once the form's data has loaded; only then is the form
        // settled and returned.
        TestSupport.idleUntil(() -> !form.progressDialog.isShowing());
        FormUi.settle();
        return form;
    }

    private static String submit(android.view.View button) {
        // Clearing earlier dialogs lets the alert read next and the dialog dismissed be the ones
        // this click raised.
        ShadowDialog.reset();
        button.performClick();
        FormUi.settle();
        String shown = awaitAlert();
        // The alert is dismissed so a later submit in the same test finds its own alert.
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();
        return shown;
    }

    /**
     * The services menu's TIS information (the menu opens it with no approval flow): an empty form refused, then the
     * teacher's cadre, joining date and willingness kept for approval; the officer opens the waiting teacher's form for
     * approval and approves it.
     */
    @Test
    public void teacherSubmitsTisInformationForTheOfficersApproval() {
        Store store = StaffSupport.loggedIn("tch102");
        // Removing this teacher's earlier records makes the last tisData record the one this
        // submit adds.
        store.kept("tisData").removeIf(t -> t.get("UserId").getAsString().equals("tch102"));
        // "N" and an empty employee id are what the services menu passes, so the teacher fills in
        // their own information.
        CaptureTeacherInformationActivity form = tisForm("N", "");
        // An empty form is refused with its first required field, the present cadre.
        assertEquals("Please enter Present cadre", submit(form.submitButton));
        FormUi.open("Present cadre");
        FormUi.click("Secondary Grade Teacher");
        FormUi.type("Date of joining", "01/06/2019");
        FormUi.click("Yes");
        assertEquals("Teacher information submitted for approval", submit(form.submitButton));
        JsonObject kept = store.kept("tisData").get(store.kept("tisData").size() - 1);
        // The record waits as "P", and the server keeps the chosen cadre and the "Yes" as the
        // codes 2 and 1 under answers 1 and 3.
        assertEquals("P 2 1", kept.get("Status").getAsString() + " " + kept.getAsJsonObject("Answers").get("1").getAsString() + " "
                + kept.getAsJsonObject("Answers").get("3").getAsString());

        // Logging the officer in keeps the same Store, so the teacher's record is still there for
        // approval.
        StaffSupport.loggedIn("meo5011");
        CaptureTeacherInformationActivity approval = tisForm("Y", "tch102");
        assertEquals("Approve", approval.submitButton.getText().toString());
        assertEquals("Teacher information approved", submit(approval.submitButton));
        // This reads the record fetched before approval, so it passes only because the server
        // changes that stored object in place.
        assertEquals("A", kept.get("Status").getAsString());
    }

    /**
     * The transfers' school listing from the module list: the district's other school; its willingness questions (a
     * preference outside 1 to 10 refused) kept with the school.
     */
    @Test
    public void teacherGivesWillingnessForASchool() {
        Store store = StaffSupport.loggedIn("tch102");
        // Cleared so the one submission this test makes is at index 0.
        store.kept("willingness").clear();
        SchoolListingActivity list = Robolectric.buildActivity(SchoolListingActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                SchoolListingActivity.class).putExtra("ModuleName", "School Willingness")).setup().get();
        TestSupport.idleUntil(() -> list.schoolListRecyclerView.getAdapter() != null && !list.progressDialog.isShowing());
        // Only one school is listed for the teacher, the district's other school.
        assertEquals(1, list.schoolListRecyclerView.getAdapter().getItemCount());
        row(list.schoolListRecyclerView, 0).performClick();
        FormUi.restartComposeDispatcher();
        // The intent the row click started carries the school into the questions screen.
        SchoolTransferDynamicQuestionActivity questions = Robolectric.buildActivity(SchoolTransferDynamicQuestionActivity.class, started()).setup().get();
        TestSupport.idleUntil(() -> !questions.progressDialog.isShowing());
        FormUi.settle();
        FormUi.click("Yes");
        // The form is scrolled to the question at index 1 so the preference field exists before it
        // is typed into.
        FormUi.scrollTo(1);
        FormUi.type("Order of preference", "12");
        // 12 lies outside 1 to 10, so the submit is refused; 2 is then accepted.
        assertEquals("Order of preference should be between 1 and 10", submit(questions.findViewById(R.id.submitBtn)));
        FormUi.type("Order of preference", "2");
        assertEquals("Willingness submitted successfully", submit(questions.findViewById(R.id.submitBtn)));
        JsonObject kept = store.kept("willingness").get(0);
        // The kept record holds the chosen school and the preference 2 as answer "2".
        assertEquals("28100100202 2", kept.get("SchoolId").getAsString() + " " + kept.getAsJsonObject("Answers").get("2").getAsString());
    }
}
