package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.AparIDNotTaggedReasonActivity;
import com.ap.schoolattendance.workflow.ConductCertificateSubmissionActivity;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MapLanguageToStudentActivity;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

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

    /** The services tile "Exit Survey" (DynamicLibraryDashboardActivity), its form shown. */
    private static DynamicLibraryDashboardActivity exitSurvey() {
        Intent tile = new Intent(ApplicationProvider.getApplicationContext(), DynamicLibraryDashboardActivity.class).putExtra("ModuleName", "Exit Survey");
        DynamicLibraryDashboardActivity screen = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, tile).setup().get();
        TestSupport.idleUntil(() -> screen.questionList != null);
        FormUi.settle();
        return screen;
    }

    /** The Exit Survey: the student's answers go to the server. */
    @Test
    public void exitSurveyIsSubmittedForTheChosenStudent() {
        DynamicLibraryDashboardActivity screen = exitSurvey();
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
        TestSupport.idleUntil(() -> alert().equals("Please enter Employer name"));
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();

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

    private static void pickDate(String label, int year, int month, int day) {
        FormUi.open(label);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        FormUi.settle();
    }

    /** A date question that depends on another shows once that one is answered, and takes no earlier date. */
    @Test
    public void aCourseEndBeforeItsStartIsRefused() {
        DynamicLibraryDashboardActivity screen = exitSurvey();
        FormUi.scrollTo(6);
        assertFalse(FormUi.shows("Course end date"));
        pickDate("Course start date", 2025, 5, 1);
        FormUi.scrollTo(7);
        pickDate("Course end date", 2025, 0, 15);
        assertEquals("Invalid selected date", alert());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(FormUi.shows("15/1/2025"));
        pickDate("Course end date", 2025, 5, 30);
        assertTrue(FormUi.shows("1/6/2025"));
        assertTrue(FormUi.shows("30/6/2025"));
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
        TestSupport.idleUntil(() -> alert().equals("Please enter Third Language"));
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();

        FormUi.open("Third Language");
        FormUi.click("Hindi");
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> kept("infraForms").size() > before);
        JsonObject sent = kept("infraForms").get(before);
        assertEquals("2810010010103001", sent.get("StudentId").getAsString());
        assertEquals("[{\"Question_Id\":\"1\",\"Value\":\"1\"},{\"Question_Id\":\"2\",\"Value\":\"2\"},{\"Question_Id\":\"3\",\"Value\":\"3\"}]",
                sent.get("SubmissionData").toString().replaceAll(",\"optionId\":null|,\"optionValue\":null|,\"InputType\":null", ""));
    }

    /**
     * The module list's "APAAR ID Not Tagged Reasons" (the classes of the students the landing's sync card stored):
     * a class whose students all have an APAAR ID is refused, then each untagged student of class 3 gets a reason.
     */
    @Test
    public void reasonsAreKeptForTheStudentsWithoutApaarId() {
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        landing.syncAttendanceCard.performClick();
        MasterDB db = new MasterDB(landing);
        TestSupport.idleUntil(() -> db.getClassesData().size() == 2);
        Intent module = new Intent(landing, AparIDNotTaggedReasonActivity.class).putExtra("ModuleName", "APAAR ID Not Tagged Reasons");
        AparIDNotTaggedReasonActivity screen = Robolectric.buildActivity(AparIDNotTaggedReasonActivity.class, module).setup().get();
        screen.classSpinner.setSelection(2);
        TestSupport.idleUntil(() -> alert().equals("Every student of the class has an APAAR ID"));
        ShadowDialog.getLatestDialog().dismiss();

        screen.classSpinner.setSelection(1);
        TestSupport.idleUntil(() -> screen.submitBtn.getVisibility() == android.view.View.VISIBLE);
        FormUi.settle();
        FormUi.open("Gowtham R");
        FormUi.click("Aadhaar not available");
        screen.submitBtn.performClick();
        FormUi.settle();
        TestSupport.idleUntil(() -> alert().equals("Please enter Hema S"));
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();

        FormUi.open("Hema S");
        FormUi.click("Parent consent not given");
        int before = kept("apaarReasons").size();
        screen.submitBtn.performClick();
        TestSupport.idleUntil(() -> kept("apaarReasons").size() == before + 2);
        assertEquals("{\"StudentId\":\"2810010010103003\",\"ReasonId\":\"1\"}", kept("apaarReasons").get(before).toString());
        assertEquals("{\"StudentId\":\"2810010010103004\",\"ReasonId\":\"2\"}", kept("apaarReasons").get(before + 1).toString());
        TestSupport.idleUntil(() -> alert().equals("Reasons submitted successfully"));
    }

    /**
     * A student picked on the classes-students screen of "Conduct Certificate": without the reason for leaving nothing
     * is sent; then the answers are kept and the certificate the server words is written as a PDF and opened.
     */
    @Test
    public void conductCertificateIsWrittenForTheStudent() throws Exception {
        // public folders (Download) under the external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        Intent picked = new Intent(ApplicationProvider.getApplicationContext(), ConductCertificateSubmissionActivity.class)
                .putExtra("ModuleName", "Conduct Certificate").putExtra("StudentId", "2810010010103001").putExtra("ClassId", "3A");
        ConductCertificateSubmissionActivity screen = Robolectric.buildActivity(ConductCertificateSubmissionActivity.class, picked).setup().get();
        TestSupport.idleUntil(() -> screen.list != null);
        FormUi.settle();
        FormUi.open("Conduct");
        FormUi.click("Very Good");
        int before = kept("infraForms").size();
        screen.submitButton.performClick();
        FormUi.settle();
        assertEquals(before, kept("infraForms").size());

        FormUi.type("Reason for leaving", "Family moved to Guntur");
        pickDate("Date of leaving", 2025, 3, 30);
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("2810010010103001", kept("infraForms").get(before).get("StudentId").getAsString());
        Intent viewer = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().toString(), viewer.getData().toString().endsWith("/ConductCertificate2810010010103001.pdf"));
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(screen.pdfFile.getPath()), 1).replace('\n', ' ');
        assertTrue(text, text.contains("Anil Kumar studied in Class 3 of MPP School Kondapur") && text.contains("conduct was Very Good. The student left on 30/4/2025"));
    }
}
