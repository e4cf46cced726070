/*
 * Robolectric tests drive the head master's mapping and class selection screens against the
 * StubServer returned by loggedIn, then read back what its store kept. Each test builds an
 * activity and waits with TestSupport.idleUntil for the asynchronous loads to fill its lists or
 * adapters. It picks values through select and row, and taps submit once with a field missing to
 * check the validation message. It then completes the form and checks the success alert and the
 * newest record in a named store list. That record is always taken from the end of the list, since
 * the list may already hold entries.
 */
package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.TestSupport.alert;
import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.academic.AcademicSupport.find;
import static com.ap.schoolattendance.academic.AcademicSupport.lastKept;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedIn;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedInAs;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.academic.AcademicSupport.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity;
import com.ap.schoolattendance.workflow.HMAbstractDetailsActivity;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity;
import com.ap.schoolattendance.workflow.TextBookActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ClassesSelectionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The head master's mappings: a class teacher for a class, the text books the school received. */
@RunWith(RobolectricTestRunner.class)
public class MappingsTest {

    @Test
    public void classTeacherIsMappedToAClass() {
        // loggedIn runs before the activity is built, so the screen starts with a signed-in user,
        // and the StubServer it returns is what the later assertions read.
        StubServer server = loggedIn();
        ClassTeacherMappingActivity screen = Robolectric.buildActivity(ClassTeacherMappingActivity.class).setup().get();
        // Waits for the screen's own load to fill classSections before any tap, because clicks
        // made earlier would act on an empty screen.
        TestSupport.idleUntil(() -> !screen.classSections.isEmpty());
        // Tapping the teacher layout opens teacherDialog, whose dataRv list holds the teachers;
        // row 1, the second entry, is expected to become the label "P Ravi (1002)".
        screen.teacherSelectLayout.performClick();
        RecyclerView teachers = (RecyclerView) screen.teacherDialog.findViewById(R.id.dataRv);
        row(teachers, 1).performClick();
        assertEquals("P Ravi (1002)", screen.selectTeacherText.getText().toString());

        screen.addNewButton.performClick();
        // The bottom sheet is shown asynchronously after addNewButton, so the spinners are looked
        // up only once it is showing.
        TestSupport.idleUntil(() -> screen.bottomSheetDialog.isShowing());
        Spinner mediums = screen.bottomSheetDialog.findViewById(R.id.mediums_spinner);
        Spinner classes = screen.bottomSheetDialog.findViewById(R.id.classes_spinner);
        select(mediums, "Telugu");
        // Submitting with only a medium chosen checks the class validation; alert() reads the
        // message showing now, while awaitAlert below waits for one that appears after the server
        // call.
        screen.bottomSheetDialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select a class to proceed.", alert());
        select(classes, "Class 5");
        screen.bottomSheetDialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("Class teacher mapped successfully", awaitAlert());
        // The newest classTeachers record is the list's last entry; its TaggedTeacherId must match
        // the 1002 shown in the chosen teacher's label.
        JsonObject kept = server.store.kept("classTeachers").get(server.store.kept("classTeachers").size() - 1);
        assertEquals("1002", kept.get("TaggedTeacherId").getAsString());
        assertEquals("5-1", kept.get("ClassId").getAsString());
        // the alert's OK closes it and the form, and the teacher's classes list the new one
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // After OK, both the form and the alert must be gone; an empty alert() means no alert text
        // is left on screen.
        assertTrue(!screen.bottomSheetDialog.isShowing() && alert().isEmpty());
        RecyclerView mapped = screen.mappedClassesRecycler;
        // The new mapping is expected as the last entry of filteredMappedClasses, so the last
        // row's class_name is the one checked.
        int last = screen.filteredMappedClasses.size() - 1;
        assertEquals("Class 5 - A", ((android.widget.TextView) row(mapped, last).findViewById(R.id.class_name)).getText().toString());
    }

    @Test
    public void attendanceAbstractListsEachClassOfTheSchool() {
        // Signs in as a named user instead of loggedIn's default; that user's school is expected
        // to show two classes in the abstract.
        loggedInAs("tch102");
        HMAbstractDetailsActivity screen = Robolectric.buildActivity(HMAbstractDetailsActivity.class).setup().get();
        // The adapter is set only when the load finishes, so the count is read after it exists.
        TestSupport.idleUntil(() -> screen.classList.getAdapter() != null);
        assertEquals(2, screen.classList.getAdapter().getItemCount());
    }


    @Test
    public void textBooksReceivedAreCountedOnceForAClass() {
        StubServer server = loggedIn();
        TextBookActivity screen = Robolectric.buildActivity(TextBookActivity.class).setup().get();
        // The medium spinner counts as loaded only with more than one entry, so selecting "Telugu"
        // is not tried on a list that is still empty.
        TestSupport.idleUntil(() -> screen.mediumSpinner.getAdapter() != null && screen.mediumSpinner.getAdapter().getCount() > 1);
        select(screen.mediumSpinner, "Telugu");
        select(screen.classesSpinner, "Class 3");
        TestSupport.idleUntil(() -> screen.textBookListView.getAdapter() != null);
        // Telugu Class 3 is expected to list three books; only the first two get quantities, so
        // submit must refuse and name the third book.
        assertEquals(3, screen.textBookListView.getAdapter().getItemCount());
        find(row(screen.textBookListView, 0), EditText.class).setText("40");
        find(row(screen.textBookListView, 1), EditText.class).setText("38");
        screen.submitButton.performClick();
        assertEquals("Please enter the quantity for Ganitham Workbook", alert());
        find(row(screen.textBookListView, 2), EditText.class).setText("40");
        screen.submitButton.performClick();
        assertEquals("Text book quantities submitted successfully", awaitAlert());
        // The three rows are kept in order with quantities 40, 38 and 40, so the second-last kept
        // record belongs to row 1 and holds 38.
        assertEquals("38", server.store.kept("textBookQuantities").get(server.store.kept("textBookQuantities").size() - 2).get("Quantity").getAsString());

        // Opening the same medium and class again hides submitButton, which is how the test shows
        // the quantities can be entered only once per class.
        TextBookActivity again = Robolectric.buildActivity(TextBookActivity.class).setup().get();
        TestSupport.idleUntil(() -> again.mediumSpinner.getAdapter() != null && again.mediumSpinner.getAdapter().getCount() > 1);
        select(again.mediumSpinner, "Telugu");
        select(again.classesSpinner, "Class 3");
        TestSupport.idleUntil(() -> again.textBookListView.getAdapter() != null);
        assertEquals(View.GONE, again.submitButton.getVisibility());
    }

    @Test
    public void subjectIsMappedToTheTeacherChosenForIt() {
        StubServer server = loggedIn();
        SubjectTeacherMappingActivity screen = Robolectric.buildActivity(SubjectTeacherMappingActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.mediumSpinner.getAdapter() != null && screen.mediumSpinner.getAdapter().getCount() > 1);
        select(screen.mediumSpinner, "Telugu");
        select(screen.classSectionSpinner, "Class 3");
        TestSupport.idleUntil(() -> screen.subjectRecycler.getAdapter() != null);
        // Telugu Class 3 is expected to list two subjects; tapping row 1 opens the teacher dialog
        // for the second one.
        assertEquals(2, screen.subjectRecycler.getAdapter().getItemCount());
        row(screen.subjectRecycler, 1).performClick();
        assertTrue(screen.dialog.isShowing());
        screen.dialog.findViewById(R.id.submit_btn).performClick();
        // Submitting the dialog with no teacher chosen must give this alert before any record is
        // sent.
        assertEquals("Please select teacher", alert());

        RecyclerView teachers = screen.dialog.findViewById(R.id.dataRv);
        // The radio in row 1 of the dialog's dataRv picks a teacher; submit then opens a confirm
        // dialog, the latest one, whose yes button sends the mapping.
        find(row(teachers, 1), RadioButton.class).performClick();
        screen.dialog.findViewById(R.id.submit_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        assertEquals("Subjects mapped successfully", awaitAlert());
        JsonObject kept = server.store.kept("subjectTeachers").get(server.store.kept("subjectTeachers").size() - 1);
        assertEquals("32", kept.get("SubjectId").getAsString());
        // The kept teacher id equals screen.teachers at index 1, the same index as the tapped row,
        // so rows follow the order of that list.
        assertEquals(screen.teachers.get(1).getTeacherId(), kept.get("TaggedTeacherId").getAsString());
    }

    @Test
    public void classesChosenForTheSchoolTypeAndMediumAreListedAndSubmitted() {
        StubServer server = loggedIn();
        ClassesSelectionActivity screen = Robolectric.buildActivity(ClassesSelectionActivity.class).setup().get();
        // School type and medium together decide which classes classRecyclerView lists, so both
        // are chosen before waiting for its adapter.
        TestSupport.idleUntil(() -> screen.schoolTypeSpinner.getAdapter() != null && screen.schoolTypeSpinner.getAdapter().getCount() > 1);
        select(screen.schoolTypeSpinner, "High School");
        select(screen.mediumSpinner, "Telugu");
        TestSupport.idleUntil(() -> screen.classRecyclerView.getAdapter() != null);
        screen.classSelectionText.performClick();
        assertEquals(2, screen.classRecyclerView.getAdapter().getItemCount());
        screen.proceedButton.performClick();
        // With no class checked, proceed shows a toast instead of an alert, so ShadowToast is read
        // here.
        assertEquals("Please select classes", ShadowToast.getTextOfLatestToast());

        find(row(screen.classRecyclerView, 1), CheckBox.class).performClick();
        screen.proceedButton.performClick();
        // A one-element array carries the intent out of the lambda, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The next screen is built from the captured intent, so it receives whatever extras the
        // selection screen put in it.
        SelectedClassesActivity selected = Robolectric.buildActivity(SelectedClassesActivity.class, next[0]).setup().get();
        TestSupport.idleUntil(() -> selected.classesRecyclerView.getAdapter() != null);
        assertEquals(1, selected.classesRecyclerView.getAdapter().getItemCount());
        assertEquals("Telugu", selected.mediumNameView.getText().toString());

        // The count is taken before submit so the wait below ends only once a new hmDataEntries
        // record has arrived.
        int before = server.store.kept("hmDataEntries").size();
        selected.submitButton.performClick();
        TestSupport.idleUntil(() -> server.store.kept("hmDataEntries").size() > before);
        // The checked row 1 is expected to be stored as class "5", the first and only entry of the
        // kept Classes array.
        assertEquals("5", lastKept(server, "hmDataEntries").getAsJsonArray("Classes").get(0).getAsJsonObject().get("Class").getAsString());
    }
}
