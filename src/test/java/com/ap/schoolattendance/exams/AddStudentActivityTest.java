/*
 * Drives AddStudentActivity from the enrolment screen against the stub server. A class section is
 * picked, the new-entry button opens the screen, and a search with a number failing its check
 * digit is refused. A valid number is then searched, the OTP is sent, and the OTP the server
 * stored is typed digit by digit. Form answers are set through the screen's own
 * DynamicFormViewModelInfra, taken from the screen's ViewModelProvider so the updates reach the
 * form the screen submits. The test then checks the alert, the OTP in the last
 * AddedStudentSubmission request and the stored student's ids.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.yoga.AddStudentActivity;
import com.ap.schoolattendance.workflow.yoga.StudentEnrollmentActivity;
import com.google.gson.JsonObject;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Request;

/**
 * A new student, from enrolment's new student entry: an Aadhaar number failing its check digit is refused before
 * any lookup, a valid one is looked up, and after the OTP is sent and typed the student is added to the class section
 * picked, the submission carrying that OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class AddStudentActivityTest {

    @Test
    public void aStudentIsAddedByAadhaar() {
        TestSupport.login("hm101");
        StudentEnrollmentActivity enrolment = Robolectric.buildActivity(StudentEnrollmentActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), StudentEnrollmentActivity.class)).setup().get();
        // Waits for the enrolment's loading dialog to close so the section spinner holds its
        // entries before one is picked.
        TestSupport.idleUntil(() -> !enrolment.progressDialog.isShowing());
        Spinner sections = enrolment.classSectionSpinner;
        // Calls the listener directly with position 1, the entry after index 0, so the pick takes
        // effect without waiting for spinner layout.
        sections.getOnItemSelectedListener().onItemSelected(sections, sections, 1, 1);
        enrolment.newStudentEntryButton.performClick();
        AddStudentActivity screen = Robolectric.buildActivity(AddStudentActivity.class, shadowOf(enrolment).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // ViewModelProvider returns the instance already stored for the screen, so the factory
        // arguments matter only if none exists yet.
        DynamicFormViewModelInfra form = new ViewModelProvider(screen, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null))
                .get(DynamicFormViewModelInfra.class);

        screen.onSearch("523456789012", "", "");                 // the last digit is not the check digit
        // The refusal comes before any server lookup, so the alert is read at once without idling.
        assertEquals(screen.getString(R.string.enter_valid_aadhar), ExamsSupport.alert());

        screen.onSearch("523456789015", "", "");
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        screen.sendOtpText.performClick();
        TestSupport.idleUntil(() -> screen.submitButton.getVisibility() == View.VISIBLE);
        List<JsonObject> otps = TestSupport.server().store.kept("otps");
        // The last OTP stored is the one this send produced.
        String otp = otps.get(otps.size() - 1).get("OTP").getAsString();       // the SMS the head master reads
        EditText[] boxes = {screen.otpBox1, screen.otpBox2, screen.otpBox3, screen.otpBox4, screen.otpBox5, screen.otpBox6};
        // Puts one OTP digit in each of the six boxes, in order.
        for (int i = 0; i < 6; i++) boxes[i].setText(otp.substring(i, i + 1));
        form.updateFormValue(new QuestionValueinfra("1", "523456789015", "523456789015", "Search", "", null));
        form.updateFormValue(new QuestionValueinfra("2", "Kiran", "Kiran", "Edit", "", null));
        form.updateFormValue(new QuestionValueinfra("3", "Boy", "M", "Dropdown", "", null));
        // The class answer's value 5_1 leads to the ClassId 5 asserted below.
        form.updateFormValue(new QuestionValueinfra("4", "Class 5 A", "5_1", "Dropdown", "", null));
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> ExamsSupport.alert().contains("added"));
        assertEquals("Kiran added to Class 5 A", ExamsSupport.alert());
        // The request list is locked while it is streamed, and reduce keeps the last
        // AddedStudentSubmission request.
        synchronized (TestSupport.server().requests) {
            Request submitted = TestSupport.server().requests.stream().filter(r -> "AddedStudentSubmission".equals(r.module())).reduce((x, y) -> y).get();
            assertEquals(otp, submitted.plain("OTP"));
        }
        JsonObject kept = TestSupport.server().store.kept("addedStudents").get(0);
        assertEquals("523456789015 28100100101 5", kept.get("AadharNo").getAsString() + " " + kept.get("SchoolId").getAsString() + " "
                + kept.get("ClassId").getAsString());
    }
}
