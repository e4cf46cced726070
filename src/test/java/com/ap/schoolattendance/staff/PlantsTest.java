/*
 * Exercises the plant and green-points screens under Robolectric. MyPlantsActivity is opened with
 * a StudentId extra, MyGreenPointsActivity is reached from a plant card, and
 * ClassesStudentsActivity and PlantDetailsActivity are reached with a ModuleName extra. The
 * DynamicLibraryDashboardActivity plant form is driven through FormUi. Each test logs in and
 * builds its screen from an intent, either its own or one captured from the previous screen. It
 * waits with TestSupport.idleUntil or by idling the main looper, then checks on-screen state,
 * alert text, and the records the stub server's Store keeps under plantHealth and infraForms.
 */
package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.staff.StaffSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.ClassesStudentsActivity;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MyGreenPointsActivity;
import com.ap.schoolattendance.workflow.PlantDetailsActivity;
import com.google.gson.JsonObject;
import com.ap.schoolattendance.workflow.MyPlantsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlantsTest {

    /**
     * Builds MyPlantsActivity with the student id as its StudentId extra, the same extra the
     * classes-students screen is checked to pass.
     */
    private static MyPlantsActivity open(String studentId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyPlantsActivity.class).putExtra("StudentId", studentId);
        return Robolectric.buildActivity(MyPlantsActivity.class, intent).setup().get();
    }

    /** My green points, opened for a student as the classes-students screen does: the student's plants are listed. */
    @Test
    public void studentsPlantsAreListed() {
        TestSupport.login("hm101");
        // This student has two plants in the Store's data; checking both the list and the adapter
        // count means a list that is filled but never shown also fails.
        MyPlantsActivity screen = open("2810010010103001");
        TestSupport.idleUntil(() -> screen.plantsRecycler.getAdapter() != null);
        assertEquals(2, screen.plantsList.size());
        assertEquals(2, screen.plantsRecycler.getAdapter().getItemCount());
    }

    /** Opened in a new process, before a screen loaded the saved login into the globals: the request carries that login. */
    @Test
    public void inANewProcessTheSavedLoginAsksForThePlants() {
        TestSupport.login("hm101");
        // The chained assignment blanks all three globals the login filled, so the screen must
        // read the saved login itself for the request to succeed.
        GlobalDeclarations.user_name = GlobalDeclarations.sessionId = GlobalDeclarations.version = "";
        MyPlantsActivity screen = open("2810010010103001");
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(2, screen.plantsList.size());
    }

    /** A student of another school is refused: the server's reason is shown and no list. */
    @Test
    public void studentOutsideTheSchoolIsRefused() {
        TestSupport.login("hm101");
        // An id of no student of hm101's school, so the server refuses it.
        MyPlantsActivity screen = open("9999999999999999");
        // The wait skips the progress dialog, which is also a dialog, and ends only on a different
        // dialog that is showing.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != screen.progressDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // No adapter means no list was built from the refusal.
        assertNull(screen.plantsRecycler.getAdapter());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(true, shown.isShowing());
    }

    /**
     * A plant of the student's list opens its green points: the month's health chosen, no selfie refused, then the
     * selfie from the camera and the health kept with its green points.
     */
    @Test
    public void plantsMonthlyHealthEarnsGreenPoints() throws IOException, ReflectiveOperationException {
        TestSupport.login("hm101");
        // FileProvider keeps the file roots of the first test that used it; this test's directories are others
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection with setAccessible is needed to clear it
        // before FileProvider is used again.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // External storage is reported mounted, and block counts are registered for its directory,
        // before the selfie is captured.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 80000, 80000);
        // kept is the Store's own list, cleared so the size check at the end counts only this
        // test's record.
        List<JsonObject> kept = TestSupport.server().store.kept("plantHealth");
        kept.clear();
        MyPlantsActivity plants = open("2810010010103001");
        TestSupport.idleUntil(() -> plants.plantsRecycler.getAdapter() != null);
        // Drains every started activity, so started() below returns the one the plant card opens.
        while (shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity() != null) {
        }
        row(plants.plantsRecycler, 0).findViewById(R.id.plantCard).performClick();
        MyGreenPointsActivity points = Robolectric.buildActivity(MyGreenPointsActivity.class, started()).setup().get();
        // Position 1 is the first health value after the spinner's leading entry; idling the main
        // looper delivers the selection before submit.
        points.plantHealthSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting without a selfie is refused.
        points.submitButton.performClick();
        assertEquals("Please capture selfie with plant", awaitAlert());
        ShadowDialog.getLatestDialog().dismiss();
        // The selfie tap starts an activity for result; a 40 by 40 JPEG written to the cache
        // directory stands as the captured photo.
        points.selfiePhoto.performClick();
        File selfie = new File(points.getCacheDir(), "selfie.jpg");
        try (FileOutputStream out = new FileOutputStream(selfie)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The started intent is answered with RESULT_OK and the photo's file Uri as its data.
        shadowOf(points).receiveResult(shadowOf(points).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(selfie)));
        points.submitButton.performClick();
        assertTrue(awaitAlert(), awaitAlert().contains("green points earned"));
        // Exactly one record, thanks to the clear above, and it names the student whose plant was
        // opened.
        assertEquals(1, kept.size());
        assertEquals("2810010010103001", kept.get(0).get("ChildId").getAsString());
    }

    /** The classes-students screen as the module list opens it with its module name, a class chosen. */
    private static ClassesStudentsActivity classes(String moduleName) {
        // The ModuleName extra decides what a student row opens: plant details for My Plant, the
        // plants list for My Green Points.
        ClassesStudentsActivity screen = Robolectric.buildActivity(ClassesStudentsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ClassesStudentsActivity.class).putExtra("ModuleName", moduleName)).setup().get();
        // In the test's data, position 1 is class 3 and position 2 is class 5; idling the looper
        // lets the selection load that class's students.
        screen.classSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The classes-students screen: class 3's two students; for My Plant a student's plants open the plant details (a
     * plant's QR sheet with its id, the add opening the plant form for the student), class 5's student without plants refused;
     * for My Green Points the student's plants screen.
     */
    @Test
    public void classesStudentsOpenAStudentsPlants() {
        // synced downloads the school's students into the local database, which the
        // classes-students screen lists.
        StaffSupport.synced("tch102");
        ClassesStudentsActivity plant = classes("My Plant");
        assertEquals(2, plant.studentsRecycler.getAdapter().getItemCount());
        // The two students' order is not fixed, so anil is the index of the one with this ChildId;
        // it is reused on the green points screen.
        int anil = plant.classes.get(0).getChildId().equals("2810010010103001") ? 0 : 1;
        row(plant.studentsRecycler, anil).findViewById(R.id.moduleCard).performClick();
        // Plant details is built from the intent the student row started.
        PlantDetailsActivity details = Robolectric.buildActivity(PlantDetailsActivity.class, started()).setup().get();
        assertEquals(2, details.plantsRv.getAdapter().getItemCount());
        row(details.plantsRv, 1).findViewById(R.id.plantCard).performClick();
        // The expected id text includes its leading space, exactly as the sheet shows it.
        assertEquals(" PL1002", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.plantId)).getText().toString());
        details.addImage.performClick();
        // The add image starts the plant form with the student's id as its StudentId extra.
        Intent form = shadowOf(details).getNextStartedActivity();
        assertEquals(DynamicLibraryDashboardActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("2810010010103001", form.getStringExtra("StudentId"));
        FormUi.restartComposeDispatcher();
        DynamicLibraryDashboardActivity added = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, form).setup().get();
        // A non-null questionList means the form's questions loaded; FormUi.settle then lets the
        // composed fields appear before they are looked up.
        TestSupport.idleUntil(() -> added.questionList != null);
        FormUi.settle();
        List<JsonObject> kept = TestSupport.server().store.kept("infraForms");
        // before is the index this submission's record will take.
        int before = kept.size();
        // Opens the species dropdown, picks Neem and fills the place question by its label.
        FormUi.open("Plant species");
        FormUi.click("Neem");
        FormUi.type("Place planted", "Near the gate");
        added.submitButton.performClick();
        TestSupport.idleUntil(() -> kept.size() > before);
        // The My Plant route keeps its record under module MyPlantSubmission for the chosen
        // student.
        assertEquals("MyPlantSubmission 2810010010103001", kept.get(before).get("Module").getAsString() + " "
                + kept.get(before).get("StudentId").getAsString());

        // Class 5's only student has no plants, so the tap is refused with an alert naming the
        // student.
        plant.classSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        row(plant.studentsRecycler, 0).findViewById(R.id.moduleCard).performClick();
        assertEquals("No plants registered for Chandu", awaitAlert());

        // The same student row on a My Green Points screen opens MyPlantsActivity instead of plant
        // details.
        ClassesStudentsActivity points = classes("My Green Points");
        row(points.studentsRecycler, anil).findViewById(R.id.moduleCard).performClick();
        Intent plants = shadowOf(points).getNextStartedActivity();
        assertEquals(MyPlantsActivity.class.getName(), plants.getComponent().getClassName());
        assertEquals("2810010010103001", plants.getStringExtra("StudentId"));
    }

    /**
     * The student's Green Passport "My Plant Enrollment" (the intent its dialog starts): the plant form refused with the
     * species unanswered, then submitted with species and place and kept for the student.
     */
    @Test
    public void studentEnrollsAPlant() {
        FormUi.restartComposeDispatcher();
        TestSupport.loginStudent("100200300401");
        // The student's StudentId is looked up in the Store by the APAAR id used to log in.
        String student = TestSupport.server().store.find("students", "ApaarId", "100200300401").get("StudentId").getAsString();
        Intent enrollment = new Intent(ApplicationProvider.getApplicationContext(), DynamicLibraryDashboardActivity.class)
                .putExtra("StudentId", student).putExtra("ModuleName", "My Plant Enrollment");
        DynamicLibraryDashboardActivity form = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, enrollment).setup().get();
        TestSupport.idleUntil(() -> form.questionList != null);
        FormUi.settle();
        List<JsonObject> kept = TestSupport.server().store.kept("infraForms");
        int before = kept.size();
        // Only the place is answered, leaving the required species empty.
        FormUi.type("Place planted", "School garden");
        form.submitButton.performClick();
        // The refusal alert names the unanswered species question.
        assertTrue(awaitAlert(), awaitAlert().contains("Plant species"));
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();
        // A refused submit keeps nothing.
        assertEquals(before, kept.size());
        FormUi.open("Plant species");
        // Mango is the option expected below with OptionId 2.
        FormUi.click("Mango");
        form.submitButton.performClick();
        TestSupport.idleUntil(() -> kept.size() > before);
        assertEquals("MyPlantEnrollmentSubmission", kept.get(before).get("Module").getAsString());
        assertEquals(student, kept.get(before).get("StudentId").getAsString());
        // SubmissionData is checked as JSON text for the chosen option id and the typed place
        // value.
        String answers = kept.get(before).get("SubmissionData").toString();
        assertTrue(answers, answers.contains("\"OptionId\":\"2\"") && answers.contains("\"Value\":\"School garden\""));
    }
}
