/*
 * Drives the RTE capture screen as a logged-in district user: a year, then a school, then a
 * student, and finally the capture form that the student tap starts. The pick helper hands a
 * dropdown item straight to the dropdown's selection listener and waits for the progress dialog to
 * close, so each server answer has landed before the next check reads a list. The order matters:
 * the schools list fills only after a year is chosen, the students list only after a school, and
 * the form screen can only be built from the intent the student tap started.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RTEStudentDetailsCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * RTE student details, opened from the module list by a district officer: a year's schools of the district with
 * RTE admissions, a school's admitted students; a student opens the capture form, whose answers are kept for that
 * student. A year without admissions is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RTEStudentDetailsCaptureActivityTest {

    /**
     * Selects by calling the listener with the item at that index of the dropdown's items, not by
     * touching its view; the wait afterwards keeps the caller from reading a list that is still
     * loading.
     */
    private static void pick(RTEStudentDetailsCaptureActivity screen, SearchableDropdown dropdown, int position) {
        dropdown.onItemSelectListener.onItemSelected((SearchableDropdownItemPojo) dropdown.items.get(position));
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
    }

    @Test
    public void aSchoolsAdmittedStudentsOpenTheCaptureForm() {
        TestSupport.login("deo501");
        RTEStudentDetailsCaptureActivity screen = Robolectric.buildActivity(RTEStudentDetailsCaptureActivity.class).setup().get();
        // Index 0 is a year without admissions, so the screen answers with an alert and leaves the
        // schools dropdown unfilled.
        pick(screen, screen.academicYearDropdown, 0);           // 2022-23
        assertEquals("No RTE admissions in 2022-23", ExamsSupport.alert());

        pick(screen, screen.academicYearDropdown, 3);           // 2025-26
        assertEquals(2, screen.schoolsDropdown.items.size());
        pick(screen, screen.schoolsDropdown, 0);
        TestSupport.idleUntil(() -> screen.studentDetailsRv.getAdapter() != null);
        assertEquals(2, screen.studentsDataList.size());

        ExamsSupport.tap(screen.studentDetailsRv, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicLibraryDashboardActivity.class.getName(), next.getComponent().getClassName());
        // The tapped student's id is left in preferences for the form screen to pick up, and it is
        // read back here through Decrypt.
        assertEquals("RTE2502", Decrypt.decrypt(GlobalDeclarations.preferences.getString("RTEStudentId", "")));

        // the capture form of the student tapped, answered and kept for that student
        FormUi.restartComposeDispatcher();
        DynamicLibraryDashboardActivity capture = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> capture.questionList != null);
        FormUi.settle();
        assertTrue(FormUi.shows("Harika"));
        FormUi.type("Aadhaar number", "123412341234");
        FormUi.scrollTo(3);
        FormUi.open("Admission category");
        FormUi.click("Weaker section");
        FormUi.scrollTo(4);
        FormUi.click("Yes");
        capture.findViewById(R.id.submitBtn).performClick();
        // The wait ends only when a kept infra form row has the capture module name, the tapped
        // student's id and the typed Aadhaar digits together, so a row kept for another student or
        // without the answer never satisfies it.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("infraForms").stream().anyMatch(row -> row.get("Module").getAsString()
                .equals("RTEStudentDetailsCaptureSubmission") && row.get("StudentId").getAsString().equals("RTE2502")
                && row.get("SubmissionData").toString().contains("123412341234")));
    }
}
