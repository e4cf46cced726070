/*
 * Covers lesson plans in two roles, logging in as teacher tch102 or as the head master. keep()
 * writes a plan straight into the stub server's lessonPlans store, so a test starts from a known
 * Pending or Rejected plan. plan() finds a kept plan by teacher and lesson. Some tests hold on to
 * the object keep() returned and read its fields after submitting, so they depend on the server
 * changing that stored object itself. To move between screens, a test takes the intent the shadow
 * activity started and builds the next screen from it. The teaching-methods test also grants
 * location permissions and simulates a GPS fix before taking the photo.
 */
package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.TestSupport.alert;
import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.academic.AcademicSupport.capture;
import static com.ap.schoolattendance.academic.AcademicSupport.find;
import static com.ap.schoolattendance.academic.AcademicSupport.lastKept;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedIn;
import static com.ap.schoolattendance.academic.AcademicSupport.select;
import static com.ap.schoolattendance.academic.AcademicSupport.tap;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedInAs;
import static com.ap.schoolattendance.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlans;

import com.ap.schoolattendance.TestSupport;
import androidx.test.core.app.ApplicationProvider;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanPreparationActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LpaQuestionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedLessonPlansActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedPlansSubmit;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Lesson plans: the teacher prepares one, the head master approves or rejects, the teacher resubmits a rejected one. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlansTest {

    /**
     * A linear search over the kept plans. It returns the first plan whose teacher and lesson ids
     * both match, or null if there is none, in which case the caller's next get throws a
     * NullPointerException.
     */
    private static JsonObject plan(StubServer server, String teacher, String lesson) {
        for (JsonObject p : server.store.kept("lessonPlans")) {
            if (teacher.equals(p.get("Teacher_Id").getAsString()) && lesson.equals(p.get("Lesson_Id").getAsString())) return p;
        }
        return null;
    }

    /** A plan of teacher tch102 for a lesson of the head master's school, as the server keeps it after its submission (and the head master's review). */
    private static JsonObject keep(StubServer server, String lesson, String subject, String clazz, String status) {
        // Every field is kept as a string, ids included. Only Image_One_URL has a value; the other
        // two image fields are empty.
        JsonObject plan = new JsonObject();
        String[][] fields = {{"School_Id", AcademicSupport.SCHOOL}, {"Teacher_Id", "tch102"}, {"Lesson_Id", lesson}, {"Lesson_Name", "Lesson " + lesson},
                {"Subject_Id", subject}, {"Class_Id", clazz}, {"Medium_Id", "1"}, {"Section_Id", "1"}, {"Status", status}, {"Teacher_Remarks", "-"},
                {"Image_One_URL", "copy"}, {"Image_Two_URL", ""}, {"Image_Three_URL", ""}};
        for (String[] f : fields) plan.addProperty(f[0], f[1]);
        // Any plan already kept for this lesson id is removed first, whoever its teacher, so the
        // store holds one plan per lesson even if keep is called twice.
        server.store.kept("lessonPlans").removeIf(p -> lesson.equals(p.get("Lesson_Id").getAsString()));
        server.store.kept("lessonPlans").add(plan);
        return plan;
    }

    @Test
    public void lessonPlanIsPreparedWithTheHeadMastersApprovedCopy() {
        StubServer server = loggedInAs("tch102");
        LessonPlanPreparationActivity screen = Robolectric.buildActivity(LessonPlanPreparationActivity.class).setup().get();
        // The wait is for more than one medium entry, so the list has filled in beyond a single
        // item before select looks through it.
        TestSupport.idleUntil(() -> screen.mediumSpinner.getAdapter() != null && screen.mediumSpinner.getAdapter().getCount() > 1);
        select(screen.mediumSpinner, "Telugu");
        select(screen.classSpinner, "Class 3");
        // select takes the first item whose text contains the given text, so a short text such as
        // "A" picks the first entry that contains it.
        select(screen.sectionSpinner, "A");
        // The subject list is waited for separately because it is filled only after class and
        // section have been picked.
        TestSupport.idleUntil(() -> screen.subjectSpinner.getAdapter() != null && screen.subjectSpinner.getAdapter().getCount() > 1);
        select(screen.subjectSpinner, "Mathematics");
        screen.submitButton.performClick();
        assertEquals("Please select a lesson", alert());
        select(screen.lessonSpinner, "Numbers up to 1000");
        screen.periodsText.setText("6");
        screen.endDateText.setText("05-07-2022");
        // The start date here is later than the end date, so the order check fires. The start date
        // is then moved before the end date.
        screen.startDateText.setText("10-07-2022");
        screen.submitButton.performClick();
        assertEquals("Teaching start Date can't be greater than end date", alert());
        screen.startDateText.setText("01-07-2022");
        screen.submitButton.performClick();
        assertEquals("Please capture HM approved lesson copy", alert());

        screen.captureButton1.performClick();
        capture(screen);
        screen.submitButton.performClick();
        assertEquals("Lesson plan submitted successfully", awaitAlert());
        // The chosen lesson is kept as 3101 with status Pending. The picked Class 3 and section A
        // are kept as the ids "3" and "1".
        JsonObject kept = plan(server, "tch102", "3101");
        assertEquals("Pending", kept.get("Status").getAsString());
        assertEquals("3", kept.get("Class_Id").getAsString());
        assertEquals("1", kept.get("Section_Id").getAsString());
    }

    @Test
    public void headMasterRejectsAPlanWithRemarksOnTheQuestionAnsweredNo() {
        StubServer server = loggedIn();
        // Two pending plans are kept, for class 5 and class 3. The Telugu, Class 3 and English
        // filter must leave exactly one row.
        keep(server, "5201", "52", "5", "Pending");
        JsonObject plan = keep(server, "3201", "32", "3", "Pending");
        LessonApprovalActivity screen = Robolectric.buildActivity(LessonApprovalActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.mediumSpinner.getAdapter() != null && screen.mediumSpinner.getAdapter().getCount() > 1);
        select(screen.mediumSpinner, "Telugu");
        select(screen.classTypeSpinner, "Class 3");
        select(screen.subjectsSpinner, "English");
        TestSupport.idleUntil(() -> screen.lessonRecyclerView.getAdapter() != null);
        assertEquals(1, screen.lessonRecyclerView.getAdapter().getItemCount());
        screen.proceedButton.performClick();
        assertEquals("Please select at least one Lesson Plan to Proceed", alert());
        find(row(screen.lessonRecyclerView, 0), CheckBox.class).performClick();
        screen.proceedButton.performClick();

        // The proceed button starts the questions screen, and that screen is built from the intent
        // it started.
        LpaQuestionActivity questions = Robolectric.buildActivity(LpaQuestionActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Lesson 3201 (tch102)", questions.lessonText.getText().toString());
        int last = questions.answerRows.size() - 1;
        // Every question gets child 0 except the last, which gets child 1, so only the last one
        // needs remarks. For example, with 5 questions, rows 0 to 3 get child 0 and row 4 gets
        // child 1.
        for (int i = 0; i <= last; i++) {
            ((RadioButton) find(row(questions.questionRecycler, i), RadioGroup.class).getChildAt(i == last ? 1 : 0)).performClick();
        }
        questions.submitButton.performClick();
        assertEquals("Please enter remarks for " + questions.answerRows.get(last).get(0), alert());
        find(row(questions.questionRecycler, last), EditText.class).setText("No activity for the group work");
        questions.submitButton.performClick();
        assertEquals("Lesson plans submitted successfully", awaitAlert());
        // plan is the object keep() stored. Its status and Rejected_Questions are checked to see
        // what the submission wrote into it.
        assertEquals("Rejected", plan.get("Status").getAsString());
        JsonArray rejected = plan.getAsJsonArray("Rejected_Questions");
        // Only the single question answered with child 1 is listed as rejected.
        assertEquals(1, rejected.size());
        assertEquals("No activity for the group work", rejected.get(0).getAsJsonObject().get("HM_Remarks").getAsString());
    }

    @Test
    public void rejectedPlanIsResubmittedWithRemarksAndANewCopy() {
        StubServer server = loggedInAs("tch102");
        JsonObject plan = keep(server, "5101", "51", "5", "Rejected");
        // One rejected question, with its HM remarks, is attached to the stored plan before the
        // list screen loads it.
        JsonArray questions = new JsonArray();
        JsonObject question = new JsonObject();
        question.addProperty("Quesion_Id", "2");
        question.addProperty("Quesion", "Are the learning outcomes listed?");
        question.addProperty("HM_Remarks", "Outcomes missing");
        questions.add(question);
        plan.add("Rejected_Questions", questions);
        RejectedLessonPlansActivity list = Robolectric.buildActivity(RejectedLessonPlansActivity.class).setup().get();
        TestSupport.idleUntil(() -> list.rejectedPlansList.getAdapter() != null);
        // The row is found by lesson id in pendingItems because other rejected plans may come
        // first. If 5101 were missing, the loop would run past the end of the list.
        int index = 0;
        while (!"5101".equals(((RejectedLessonPlans) list.pendingItems.get(index)).getLessonId())) index++;
        tap(row(list.rejectedPlansList, index));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("5101", opened.getStringExtra("lessonId"));

        RejectedPlansSubmit screen = Robolectric.buildActivity(RejectedPlansSubmit.class, opened).setup().get();
        // The list shows only the one question attached above.
        assertEquals(1, screen.questionsList.getAdapter().getItemCount());
        // the back arrow asks first, and its Cancel keeps the screen open
        screen.backArrowView.performClick();
        assertEquals("Changes will not be saved. Do you want to proceed?", alert());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(false, screen.isFinishing());
        // The remarks are checked first, as an error on the field. The copy photo is checked only
        // after that.
        screen.submitButton.performClick();
        assertEquals("Please enter remarks", screen.remarksEt.getError().toString());
        screen.remarksEt.setText("Outcomes added");
        screen.submitButton.performClick();
        assertEquals("Please capture a lesson plan copy", alert());
        screen.captureImageView1.performClick();
        capture(screen);
        screen.submitButton.performClick();
        assertEquals("Lesson plan resubmitted successfully", awaitAlert());
        // Resubmitting puts the stored plan back to Pending and stores the teacher's new remarks
        // on it.
        assertEquals("Pending", plan.get("Status").getAsString());
        assertEquals("Outcomes added", plan.get("Teacher_Remarks").getAsString());
    }

    @Test
    public void periodIsReportedNotConductedOrOpensTheTeachingMethods() {
        StubServer server = loggedInAs("tch102");
        LessonPlanCompletion screen = Robolectric.buildActivity(LessonPlanCompletion.class).setup().get();
        TestSupport.idleUntil(() -> screen.mediumRecycler.getAdapter() != null);
        // The first row of each list is picked in order, medium, class, section and then period.
        // Each list is read right after the click on the list before it.
        row(screen.mediumRecycler, 0).performClick();
        row(screen.classRecycler, 0).performClick();
        row(screen.sectionRecycler, 0).performClick();
        row(screen.periodRecycler, 0).performClick();
        screen.dateText.performClick();
        // Clicking dateText and then countText submits the period as not conducted. With
        // searchField empty, that submit is refused with an error on searchField.
        screen.countText.performClick();
        assertEquals("Please enter remarks", screen.searchField.getError().toString());
        screen.searchField.setText("Teacher on election duty");
        // The count is taken after the refused attempt, so the new record is the one at index
        // before.
        int before = server.store.kept("lessonCompletions").size();
        screen.countText.performClick();
        assertEquals("Period status submitted successfully", awaitAlert());
        assertEquals(before + 1, server.store.kept("lessonCompletions").size());
        JsonObject kept = server.store.kept("lessonCompletions").get(before);
        assertEquals("N", kept.get("IS_CONDUCTED").getAsString());

        // The same period is picked again and nameText is clicked. Picking a subject and the
        // second lesson (index 1) then starts TeachingMethodsActivity instead of submitting, with
        // lesson 3102 and subject 31 as its extras.
        row(screen.periodRecycler, 0).performClick();
        screen.nameText.performClick();
        row(screen.subjectRecycler, 0).performClick();
        row(screen.lessonRecycler, 1).performClick();
        Intent methods = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeachingMethodsActivity.class.getName(), methods.getComponent().getClassName());
        assertEquals("3102", methods.getStringExtra("lessonId"));
        assertEquals("31", methods.getStringExtra("subjectId"));
    }


    @Test
    public void teachingMethodsOfAPeriodAreReportedWithAPhotoTakenWhereTheFixIsGood() {
        StubServer server = loggedInAs("tch102");
        Context app = ApplicationProvider.getApplicationContext();
        // Location permissions are granted and GPS is enabled before the screen is built, so the
        // simulated fix can reach it.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent period = new Intent(app, TeachingMethodsActivity.class).putExtra("classId", "3").putExtra("mediumId", "1").putExtra("sectionId", "1")
                .putExtra("periodId", "2").putExtra("subjectId", "31").putExtra("lessonId", "3102");
        TeachingMethodsActivity screen = Robolectric.buildActivity(TeachingMethodsActivity.class, period).setup().get();
        TestSupport.idleUntil(() -> screen.recyclerView.getAdapter() != null);
        // The server offers three teaching methods for this lesson. Rows 0 and 2 are checked,
        // which leaves the photo as the next requirement.
        assertEquals(3, screen.items.size());
        screen.submitButton.performClick();
        assertEquals("Please select at least one Teaching Method.", alert());
        find(row(screen.recyclerView, 0), CheckBox.class).performClick();
        find(row(screen.recyclerView, 2), CheckBox.class).performClick();
        screen.submitButton.performClick();
        assertEquals("Please capture photo", alert());

        screen.imageLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.3);
        fix.setLongitude(80.4);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        // The simulated GPS fix has 8 m accuracy and the current time. After it, the screen shows
        // its dialog, and that dialog's negative button leads on to the camera that photo()
        // answers.
        shadowOf(locations).simulateLocation(fix);
        TestSupport.idleUntil(() -> screen.alertDialog.isShowing());
        screen.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AcademicSupport.photo(screen);
        screen.submitButton.performClick();
        assertEquals("Period status submitted successfully", awaitAlert());
        JsonObject kept = lastKept(server, "lessonCompletions");
        // The kept record takes its lesson id from the intent's extras, and records the period as
        // conducted, "Y".
        assertEquals("3102", kept.get("LESSON_ID").getAsString());
        assertEquals("Y", kept.get("IS_CONDUCTED").getAsString());
    }
}
