/*
 * Tests BasicDetailsActivity for two career modules of one school. opened logs in, stores the
 * encrypted career school and observation ids in the shared preferences the screen reads, and
 * starts the screen with a non-editable Module. It then waits for formItems. form returns the
 * screen's existing form view model so the test can set answers. The first test submits an empty
 * form, expects a prompt for the first answer, then submits the required answers and a photo and
 * checks the stored record. The second picks a PDF through the activity result, checks that an
 * unreadable file sends nothing, uploads the file once written, and checks that its link becomes
 * answer 1.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.Module;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity;
import com.google.gson.JsonObject;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A career module's form, from the career dashboard: each answer asked for, then the answers and the photo kept for the school; a file uploaded once picked. */
@RunWith(RobolectricTestRunner.class)
public class BasicDetailsActivityTest {

    /** The module's form of school 28100100202 as the career dashboard opens it for meo5011. */
    private static BasicDetailsActivity opened(String moduleId, String moduleName) {
        TestSupport.login("meo5011");
        // The ids are stored encrypted, and commit writes them synchronously so the screen finds
        // them as it starts.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit()
                .putString("CareerSchoolId", Encrypt.encrypt("28100100202")).putString("CareerObservationId", Encrypt.encrypt("CMH-28100100202")).commit();
        Module module = new Module();
        module.setModuleId(moduleId);
        module.setModuleName(moduleName);
        module.setIsEditable("N");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), BasicDetailsActivity.class).putExtra("Module", module);
        BasicDetailsActivity screen = Robolectric.buildActivity(BasicDetailsActivity.class, start).setup().get();
        // formItems is set once the screen has its questions. The extra idle runs whatever the
        // screen posted after that.
        TestSupport.idleUntil(() -> screen.formItems != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static DynamicFormViewModelInfra form(BasicDetailsActivity screen) {
        return new ViewModelProvider(screen, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null)).get(DynamicFormViewModelInfra.class);
    }

    @Test
    public void theSchoolsBasicDetailsAreKeptWithThePhoto() {
        BasicDetailsActivity screen = opened("1", "School Basic Details");
        DynamicFormViewModelInfra form = form(screen);
        // With nothing answered, proceeding stops at the first required question and names it.
        screen.proceedButton.performClick();
        assertEquals("Please enter Number of counsellors", ExamsSupport.alert());

        form.updateFormValue(new QuestionValueinfra("1", "2", "2", "Edit", "", null));
        form.updateFormValue(new QuestionValueinfra("2", "aGVsbG8=", "", "ImageWithGalleryQuestion", "", null));
        screen.proceedButton.performClick();
        TestSupport.idleUntil(() -> ExamsSupport.alert().contains("submitted"));
        assertEquals("School Basic Details submitted successfully", ExamsSupport.alert());
        JsonObject kept = TestSupport.server().store.kept("careerDetails").stream().filter(k -> k.get("ModuleId").getAsString().equals("1")).findFirst().get();
        // Joins three fields with spaces. Files is compared in its JSON form, so its value appears
        // with brackets and quotes.
        assertEquals("28100100202 1 [\"2\"]", kept.get("SchoolId").getAsString() + " " + kept.get("ModuleId").getAsString() + " " + kept.get("Files"));
    }

    @Test
    public void aFilePickedOnTheFormIsUploadedAtOnceAndItsLinkBecomesTheAnswer() throws Exception {
        // The FormUi helpers find composed text. The dispatcher is restarted before the screen
        // opens, and settle is called after each step so the form has drawn before the next click.
        com.ap.schoolattendance.infra.FormUi.restartComposeDispatcher();
        BasicDetailsActivity screen = opened("3", "Counselling Sessions");
        com.ap.schoolattendance.infra.FormUi.settle();
        java.io.File pdf = new java.io.File(screen.getCacheDir(), "schedule.pdf");

        // the question's picker, the file picked there, then its upload
        com.ap.schoolattendance.infra.FormUi.click("Counselling schedule");
        // Answers the picker's started intent with RESULT_OK and the uri of a file that has not
        // been written yet.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pdf)));
        com.ap.schoolattendance.infra.FormUi.settle();
        // a picked file that cannot be read yet is told, and nothing is sent
        com.ap.schoolattendance.infra.FormUi.click("Upload PDF");
        // Uploading the unreadable file shows the generic error, leaves no progress dialog and
        // stores no file.
        assertEquals(screen.getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), ExamsSupport.alert());
        assertTrue(!screen.progressDialog.isShowing() && TestSupport.server().store.kept("careerFiles").isEmpty());
        // Writes content so the second upload can read the file.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 counselling schedule".getBytes());
        com.ap.schoolattendance.infra.FormUi.click("Upload PDF");
        java.util.List<JsonObject> kept = TestSupport.server().store.kept("careerFiles");
        TestSupport.idleUntil(() -> !kept.isEmpty() && !screen.progressDialog.isShowing());
        com.ap.schoolattendance.infra.FormUi.settle();
        assertEquals("28100100202 CounsellingSessionsSubmission", kept.get(0).get("SchoolId").getAsString() + " " + kept.get(0).get("Module").getAsString());
        // the answer is now the link, which serves the file
        String link = form(screen).getFormValues().get("1").getValue();
        // The answer ends with the stored link, so the answer is that link with a prefix added.
        assertTrue(link.endsWith(kept.get(0).get("Link").getAsString()));
        assertTrue(com.ap.schoolattendance.infra.FormUi.shows("File: " + link));
        // Opening the link returns the bytes written above, showing that the link serves the
        // uploaded file.
        assertEquals("%PDF-1.4 counselling schedule", new String(new java.net.URL(link).openStream().readAllBytes()));
        screen.proceedButton.performClick();
        TestSupport.idleUntil(() -> ExamsSupport.alert().contains("submitted"));
        JsonObject details = TestSupport.server().store.kept("careerDetails").stream().filter(k -> k.get("ModuleId").getAsString().equals("3")).findFirst().get();
        // The submitted record carries the link as the value of its first answer.
        assertEquals(link, details.getAsJsonArray("Data").get(0).getAsJsonObject().get("Value").getAsString());
    }
}
