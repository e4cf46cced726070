package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.AparIDNotTaggedReasonActivity;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MapLanguageToStudentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The screens built on the dynamic form library, opened as the program opens them, filled in as a user does. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormScreensTest {

    @Before
    public void logIn() {
        FormUi.restartComposeDispatcher();
        TestSupport.login("hm101");
    }

    private static String alert() {
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != null && shown.isShowing() && shown.findViewById(R.id.content_alert) != null
                ? ((TextView) shown.findViewById(R.id.content_alert)).getText().toString() : "";
    }

    private static List<JsonObject> kept(String kind) {
        return TestSupport.server().store.kept(kind);
    }

    /** The services tile "Exit Survey" (DynamicLibraryDashboardActivity): the student's answers go to the server. */
    @Test
    public void exitSurveyIsSubmittedForTheChosenStudent() {
        Intent tile = new Intent(ApplicationProvider.getApplicationContext(), DynamicLibraryDashboardActivity.class).putExtra("ModuleName", "Exit Survey");
        DynamicLibraryDashboardActivity screen = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, tile).setup().get();
        TestSupport.idleUntil(() -> screen.questionList != null);
        FormUi.settle();
        FormUi.open("Class");
        FormUi.click("Class 10");
        FormUi.open("Job Role");
        FormUi.click("Retail Sales");
        FormUi.open("Student");
        assertFalse(FormUi.shows("Suresh P"));
        FormUi.click("Anitha K");
        TestSupport.idleUntil(() -> screen.formDataList != null);
        FormUi.settle();
        FormUi.scrollTo(3);
        FormUi.click("Yes");
        int before = kept("infraForms").size();
        screen.findViewById(R.id.submitBtn).performClick();
        FormUi.settle();
        assertEquals("Please enter Employer name", alert());
        ShadowDialog.getLatestDialog().dismiss();

        FormUi.scrollTo(4);
        FormUi.type("Employer", "Tata Retail");
        screen.findViewById(R.id.submitBtn).performClick();
        TestSupport.idleUntil(() -> kept("infraForms").size() > before);
        JsonObject sent = kept("infraForms").get(before);
        assertEquals("ExitSurveySubmission", sent.get("Module").getAsString());
        assertTrue(sent.get("SubmissionData").toString(), sent.get("SubmissionData").toString().contains("\"Value\":\"Tata Retail\""));
        assertTrue(sent.get("SubmissionData").toString().contains("\"OptionId\":\"5001\""));
        TestSupport.idleUntil(() -> alert().equals("Data submitted successfully"));
    }

    /** The language mapping of the student picked on the class's list (StudentLanguageMappingActivity). */
    @Test
    public void languagesAreMappedToTheStudent() {
        GlobalDeclarations.clas_val = "3";
        GlobalDeclarations.studentId = "2810010010103001";
        GlobalDeclarations.studentName = "Anil Kumar";
        MapLanguageToStudentActivity screen = Robolectric.buildActivity(MapLanguageToStudentActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.pendingItems != null);
        FormUi.settle();
        FormUi.open("First Language");
        FormUi.click("Telugu");
        FormUi.open("Second Language");
        FormUi.click("English");
        int before = kept("infraForms").size();
        screen.submitButton.performClick();
        FormUi.settle();
        assertEquals("Please enter Third Language", alert());
        ShadowDialog.getLatestDialog().dismiss();

        FormUi.open("Third Language");
        FormUi.click("Hindi");
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> kept("infraForms").size() > before);
        JsonObject sent = kept("infraForms").get(before);
        assertEquals("2810010010103001", sent.get("StudentId").getAsString());
        assertEquals("[{\"Question_Id\":\"1\",\"Value\":\"1\"},{\"Question_Id\":\"2\",\"Value\":\"2\"},{\"Question_Id\":\"3\",\"Value\":\"3\"}]",
                sent.get("SubmissionData").toString().replaceAll(",\"optionId\":null|,\"optionValue\":null|,\"InputType\":null", ""));
    }
}
