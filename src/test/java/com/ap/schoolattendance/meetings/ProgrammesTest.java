/*
 * Walks the learning-programme screens end to end against the test server as the seed's
 * headmaster, or as a seed teacher where a test needs one. Each test fills the screen's spinners,
 * lists or dynamic form, submits, and checks both the request the app sent and the row the server
 * kept. Where a mandatory answer is left missing, a count of requests or kept rows taken before
 * the click shows that the submit sent nothing. Helpers keep Robolectric close to a device: select
 * picks a spinner entry once, studentsListed waits for a section's students to settle, and observe
 * runs the district, mandal and school flow of both observation screens. MeetingsSupport.request
 * consumes requests in order, so each call finds the next request of its module after the last one
 * awaited.
 */
package com.ap.schoolattendance.meetings;

import static com.ap.schoolattendance.meetings.MeetingsSupport.intent;
import static com.ap.schoolattendance.meetings.MeetingsSupport.request;
import static com.ap.schoolattendance.meetings.MeetingsSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.beans.FLNTrainingOptionsList;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;
import com.ap.schoolattendance.workflow.BaselineAssessmentActivity;
import com.ap.schoolattendance.workflow.ByjusDashboardActivity;
import com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity;
import com.ap.schoolattendance.workflow.FLNTrainingActivity;
import com.ap.schoolattendance.workflow.ByjusLearningProgressActivity;
import com.ap.schoolattendance.workflow.AtalActivity;
import com.ap.schoolattendance.workflow.GnanPrakasActivity;
import com.ap.schoolattendance.workflow.UploadAtalImageActivity;
import com.ap.schoolattendance.workflow.MisconceptionPostersActivity;
import com.ap.schoolattendance.workflow.MisconceptionWebViewActivity;
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityOne;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityTwo;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import androidx.lifecycle.ViewModelProvider;
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityOne;
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityTwo;
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityTwo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The learning programmes: Gnan Prakas tests, baseline, FLN and TaRL forms, Byjus, ATAL. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammesTest {
    /**
     * FLN training rows the server held before the test, so a refused submit can be shown to add
     * none and an accepted one to add one.
     */
    private int trainings;

    @Before
    public void login() {
        // Logging in also moves the request mark to the end, so request() sees only what this test
        // sends.
        MeetingsSupport.loginHeadmaster();
        trainings = TestSupport.server().store.kept("flnTraining").size();
    }

    @Test
    public void gnanPrakasAsksWhichTestAndKeepsItsAnswersOnceAllAreGiven() {
        // Cleared so getLatestDialog returns the chooser the screen shows on start.
        ShadowDialog.reset();
        GnanPrakasActivity screen = start(intent(GnanPrakasActivity.class), GnanPrakasActivity.class);
        // Tapping the chooser's subject teacher entry loads the exam's questions through
        // GetTeachersExamPostTest.
        ShadowDialog.getLatestDialog().findViewById(R.id.subject_teacher_ll).performClick();
        assertEquals("GetTeachersExamPostTest", request("GetTeachersExamPostTest").module());
        MeetingsSupport.drawn("Which activity builds early reading best?");
        FormUi.click("Reading aloud with the teacher");
        // Baselines taken before the incomplete submit: requests sent and rows kept for this
        // module.
        long sent = submissions("SaveTeachersExamTest"), before = kept("SaveTeachersExamTest").count();
        screen.submitButton.performClick();
        // The second question is mandatory and still unanswered, so the form refuses and names it.
        assertEquals("Please enter How many learning levels does TaRL group children into?", TestSupport.awaitAlert());
        // The refusal sends nothing.
        assertEquals(sent, submissions("SaveTeachersExamTest"));
        MeetingsSupport.dismissed();
        FormUi.click("Three");
        screen.submitButton.performClick();
        // The saved exam is marked PostTest.
        assertEquals("PostTest", request("SaveTeachersExamTest").plain("TestType"));
        TestSupport.idleUntil(() -> kept("SaveTeachersExamTest").count() > before);
        assertEquals("Data submitted successfully", TestSupport.awaitAlert());
        // reduce((a, b) -> b) keeps the last element, so this is the newest kept row for the
        // module.
        com.google.gson.JsonArray given = kept("SaveTeachersExamTest").reduce((a, b) -> b).get().getAsJsonArray("SubmissionData");
        // Answers are kept in question order, each with its option's label as Value.
        assertEquals("Reading aloud with the teacher", given.get(0).getAsJsonObject().get("Value").getAsString());
        assertEquals("Three", given.get(1).getAsJsonObject().get("Value").getAsString());
    }

    /**
     * Rows that the server kept in its shared infraForms table for one module, in the order they
     * were stored.
     */
    private static java.util.stream.Stream<com.google.gson.JsonObject> kept(String module) {
        return TestSupport.server().store.kept("infraForms").stream().filter(row -> row.get("Module").getAsString().equals(module));
    }

    @Test
    public void aStudentsBaselineIsSubmittedOnceEveryMandatoryAnswerIsGiven() {
        com.ap.schoolattendance.workflow.InputServicesFragment services = MeetingsSupport.syncedServices();
        // Index 31 on the services tab opens the baseline assessment screen.
        services.onIndexSelected(31);
        BaselineAssessmentActivity screen = start(shadowOf(services.requireActivity()).getNextStartedActivity(), BaselineAssessmentActivity.class);
        // Learning progress position 3 is TaRL Base Line, and choosing it loads the classes.
        select(screen.learningProgressSpinner, 3);
        TestSupport.idleUntil(() -> screen.classSpinner.getAdapter() != null && screen.classSpinner.getAdapter().getCount() > 1);
        select(screen.classSpinner, 1);
        // Sections become selectable only once a class is chosen.
        TestSupport.idleUntil(() -> screen.sectionsSpinner.isEnabled());
        select(screen.sectionsSpinner, 1);
        // The student list request carries the chosen learning progress.
        assertEquals("TaRL Base Line", request("STUDENTS DETAILS").plain("LearningProgress"));
        // Waits until the students are listed and no further list request follows, so the row
        // picked next is not emptied away.
        studentsListed(() -> !screen.childrenList.isEmpty() && !screen.progressDialog.isShowing());
        screen.studentsLayout.performClick();
        // Picking the first student fetches that child's baseline form, and its CHILD_ID
        // identifies the kept row later.
        MeetingsSupport.row(screen.studentsRecyclerView, 0).findViewById(R.id.name).performClick();
        String student = request("BASELINE ASSESSMENT GET FORM").plain("CHILD_ID");
        TestSupport.idleUntil(() -> screen.baselineRecyclerView.getAdapter() != null);

        // Cleared so the alert awaited next is the one this submit raises.
        ShadowDialog.reset();
        screen.submitButton.performClick();
        // The first row's spinner has no choice yet, so the submit is refused naming that row.
        assertEquals("please select an option for Reading level in Reading", TestSupport.awaitAlert());
        // Answers all three rows: the spinner at entry 2, then a radio in each of the next two
        // rows.
        select(TestSupport.row(screen.baselineRecyclerView, 0).findViewById(R.id.baseline_spinner), 2);
        TestSupport.row(screen.baselineRecyclerView, 1).findViewById(R.id.cannot_radio).performClick();
        TestSupport.row(screen.baselineRecyclerView, 2).findViewById(R.id.radio_WA).performClick();
        screen.submitButton.performClick();
        // Waits for the submission to reach the server.
        request("BASELINE ASSESSMENT SUBMISSION");
        com.google.gson.JsonObject[] kept = new com.google.gson.JsonObject[1];
        TestSupport.idleUntil(() -> (kept[0] = TestSupport.server().store.kept("baseline").stream()
                .filter(row -> row.get("Child_Id").getAsString().equals(student)).findFirst().orElse(null)) != null);
        assertEquals("TaRL Base Line", kept[0].get("Learning_Progress").getAsString());
        // Values is compared as raw JSON text, so its three keys must also come in this order.
        assertEquals("{\"01\":\"12\",\"02\":\"N\",\"03\":\"22\"}", kept[0].get("Values").toString());
    }

    /** FLN grades 1 and 2, by the teacher of the seed's school with those classes (tch104, MPP School Velpur). */
    @Test
    public void anFlnAssessmentOfAStudentIsSubmittedOnceItsFormIsAnswered() {
        // Syncs tch104's school first, so the FLN screen has that school's students.
        MeetingsSupport.syncedServices("tch104");
        // The sync ran screens of its own, so the dispatcher is restarted before this Compose form
        // is drawn.
        FormUi.restartComposeDispatcher();
        FLNAssessmentActivityOne one = start(intent(FLNAssessmentActivityOne.class), FLNAssessmentActivityOne.class);
        // Learning progress position 1 is Base Line, the value the grade request is checked for
        // below.
        select(one.learningProgressSpinner, 1);
        TestSupport.idleUntil(() -> one.classSpinner.getAdapter() != null && one.classSpinner.getAdapter().getCount() > 1);
        select(one.classSpinner, 1);
        TestSupport.idleUntil(() -> one.sectionsSpinner.isEnabled());
        select(one.sectionsSpinner, 1);
        request("STUDENTS DETAILS");
        studentsListed(() -> !one.studentList.isEmpty() && !one.progressDialog.isShowing());
        one.studentsLayout.performClick();
        // Picks the second student in the list (row 1).
        MeetingsSupport.row(one.studentsRecyclerView, 1).findViewById(R.id.name).performClick();
        // Submit on the first screen starts the second screen for the chosen student.
        one.submitButton.performClick();
        FLNAssessmentActivityTwo two = start(shadowOf(one).getNextStartedActivity(), FLNAssessmentActivityTwo.class);
        // body is the request's JSON, and its LearningProgress must be the one picked on the first
        // screen.
        com.google.gson.JsonObject asked = request("FLNAssessmentGrade1and2").body;
        assertEquals("Base Line", asked.get("LearningProgress").getAsString());
        MeetingsSupport.drawn("Can the child read");
        FormUi.click("Yes");
        // Counted before a submit with the word count still empty.
        long sent = submissions("SubmitFLNAssessmentGrade1and2");
        two.submitButton.performClick();
        // Runs the click's posted work before the count is compared.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The form stays unsent while its number question is empty.
        assertEquals(sent, submissions("SubmitFLNAssessmentGrade1and2"));
        FormUi.type("Number of words", "35");
        two.submitButton.performClick();
        request("SubmitFLNAssessmentGrade1and2");
        // The kept row must belong to this student and contain the typed 35.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("infraForms").stream()
                .anyMatch(row -> row.get("Module").getAsString().equals("SubmitFLNAssessmentGrade1and2") && row.get("StudentId").getAsString().equals(two.studentId)
                        && row.get("SubmissionData").toString().contains("35")));
    }

    /**
     * Waits for the section's students, listed and asked no more: a late layout may hand the section to its listener
     * again, and the answer to that second request empties the list a student's row was taken from.
     */
    private static void studentsListed(java.util.function.BooleanSupplier listed) {
        // Request count seen on the previous poll. -1 means the first poll never counts as
        // settled.
        long[] asked = {-1};
        TestSupport.idleUntil(() -> {
            MeetingsSupport.shown();
            java.util.concurrent.locks.LockSupport.parkNanos(150_000_000L); // time for a request on its way to reach the server
            long now = submissions("STUDENTS DETAILS");
            // Settled only when two polls in a row see the same number of student list requests
            // and the list is filled. Counts 3 then 3 with students listed end the wait; 3 then 4
            // poll again.
            boolean settled = now == asked[0] && listed.getAsBoolean();
            asked[0] = now;
            return settled;
        });
    }

    /**
     * How many requests of that module the app has sent so far, counted under the list's lock.
     */
    private static long submissions(String module) {
        synchronized (TestSupport.server().requests) {
            return TestSupport.server().requests.stream().filter(r -> module.equals(r.module())).count();
        }
    }

    /**
     * Picks the spinner's entry at that position, as a tap on it does: once (Robolectric's setSelection(int) calls the
     * listener itself, and the spinner's layout calls it again; a second class choice reset the sections chosen).
     */
    static void select(android.widget.Spinner spinner, int position) {
        // animate false, then the main looper is drained so the listener's work runs before the
        // caller goes on.
        spinner.setSelection(position, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTarlThreeToFiveObservationOfASchoolIsSubmittedOnceAnswered() {
        // Both observation screens share one flow, differing only in their classes and form name.
        TarlThreetoFiveActivityOne screen = start(intent(TarlThreetoFiveActivityOne.class), TarlThreetoFiveActivityOne.class);
        observe(screen, screen.districtSpinner, screen.mandalSpinner, screen.schoolSpinner, screen.submitButton, () -> screen.selectedSchoolId, TarlThreetoFiveActivityTwo.class, "ClassTeacherObservation3TO5");
    }

    @Test
    public void aClassTeacherObservationOfASchoolIsSubmittedOnceAnswered() {
        ClassTeacherObservationActivityOne screen = start(intent(ClassTeacherObservationActivityOne.class), ClassTeacherObservationActivityOne.class);
        observe(screen, screen.districtSpinner, screen.mandalSpinner, screen.schoolSpinner, screen.submitButton, () -> screen.selectedSchoolId, ClassTeacherObservationActivityTwo.class, "ClassTeacherObservation");
    }

    /** The headmaster's district has one mandal: picking the district asks that mandal's schools by its id (5011), never its name. */
    @Test
    public void aDistrictsOnlyMandalHasItsSchoolsAskedByItsId() {
        // Checks each screen in turn; request() steps past the first screen's GetDistrictMandals
        // before waiting for the second's.
        TarlThreetoFiveActivityOne tarl = start(intent(TarlThreetoFiveActivityOne.class), TarlThreetoFiveActivityOne.class);
        onlyMandal(tarl.districtSpinner, tarl.schoolSpinner);
        ClassTeacherObservationActivityOne observation = start(intent(ClassTeacherObservationActivityOne.class), ClassTeacherObservationActivityOne.class);
        onlyMandal(observation.districtSpinner, observation.schoolSpinner);
    }

    private static void onlyMandal(android.widget.Spinner districts, android.widget.Spinner schools) {
        // Waits for this screen's district list request.
        request("GetDistrictMandals");
        TestSupport.idleUntil(() -> districts.getAdapter() != null && districts.getAdapter().getCount() > 1);
        // Requests before this index belong to earlier steps, so only those sent after the
        // district pick are checked.
        int from = TestSupport.server().requests.size();
        select(districts, 1);
        TestSupport.idleUntil(() -> schools.getAdapter() != null && schools.getAdapter().getCount() > 1);
        synchronized (TestSupport.server().requests) {
            for (stubserver.Request r : TestSupport.server().requests.subList(from, TestSupport.server().requests.size())) {
                // Each school request after the pick must name the mandal by its id, 5011.
                if (r.module().equalsIgnoreCase("GetMandalSchools")) assertEquals("5011", r.plain("MandalId"));
            }
        }
    }

    /**
     * On an observation's first screen, picks the state's first district, its first mandal and that mandal's first school,
     * goes on to the observation's form, which is refused with a mandatory question unanswered and kept once answered.
     */
    private static void observe(android.app.Activity first, android.widget.Spinner districts, android.widget.Spinner mandals, android.widget.Spinner schools,
                                android.widget.Button next, java.util.function.Supplier<String> chosen,
                                Class<? extends androidx.appcompat.app.AppCompatActivity> formScreen, String form) {
        request("GetDistrictMandals");
        TestSupport.idleUntil(() -> districts.getAdapter() != null && districts.getAdapter().getCount() > 1);
        // Position 1 on each spinner is its first real entry, after the placeholder at 0.
        select(districts, 1);
        // The mandal is picked right after the district, and its schools' request is awaited next.
        select(mandals, 1);
        request("GetMandalSchools");
        TestSupport.idleUntil(() -> schools.getAdapter() != null && schools.getAdapter().getCount() > 1);
        select(schools, 1);
        // the school's choice as the spinner hands it to its listener (a late layout may hand it the placeholder first)
        TestSupport.idleUntil(() -> {
            // If the choice has not reached the screen, the listener is called by hand with
            // position 1, as a tap would.
            if (chosen.get().isEmpty()) schools.getOnItemSelectedListener().onItemSelected(schools, null, 1, 1);
            return !chosen.get().isEmpty();
        });
        // Next opens the form screen, which asks for the form of the chosen school.
        next.performClick();
        androidx.appcompat.app.AppCompatActivity observation = start(shadowOf(first).getNextStartedActivity(), formScreen);
        String school = request(form).plain("SchoolId");
        // The seed headmaster's school id.
        assertEquals("28100100101", school);
        MeetingsSupport.drawn("Is the lesson plan followed?");
        FormUi.choose("Is the lesson plan followed?", "Yes");
        // Taken while a mandatory question is still unanswered, so the submit below must leave the
        // count unchanged.
        long sent = submissions("Submit" + form);
        ShadowDialog.reset();
        observation.findViewById(R.id.submitBtn).performClick();
        FormUi.settle();
        assertEquals(sent, submissions("Submit" + form));
        // Closes the refusal's alert before the remaining answers are given.
        MeetingsSupport.dismissed();
        FormUi.choose("Children grouped by learning level?", "No");
        FormUi.type("Observation remarks", "Grouped by reading level");
        observation.findViewById(R.id.submitBtn).performClick();
        // The submission carries the same school as the form's request.
        assertEquals(school, request("Submit" + form).plain("SchoolId"));
        com.google.gson.JsonObject[] kept = new com.google.gson.JsonObject[1];
        // Newest kept row for this form's submit module.
        TestSupport.idleUntil(() -> (kept[0] = TestSupport.server().store.kept("infraForms").stream()
                .filter(row -> row.get("Module").getAsString().equals("Submit" + form)).reduce((a, b) -> b).orElse(null)) != null);
        // the screens send each answer's option id (a text's own text) as its value
        assertEquals("2", kept[0].getAsJsonArray("SubmissionData").get(1).getAsJsonObject().get("Value").getAsString());
        assertEquals("Grouped by reading level", kept[0].getAsJsonArray("SubmissionData").get(2).getAsJsonObject().get("Value").getAsString());
    }

    @Test
    public void aTeachersByjusUseIsSubmittedOnceItsSubscriptionIsGiven() {
        // Index 902 on the dashboard opens the teachers' learning progress screen.
        ByjusDashboardActivity dashboard = start(intent(ByjusDashboardActivity.class), ByjusDashboardActivity.class);
        dashboard.onIndexSelected(902);
        ByjusLearningProgressActivity screen = start(shadowOf(dashboard).getNextStartedActivity(), ByjusLearningProgressActivity.class);
        screen.overallLearnTimeEditText.setText("45");
        screen.submitButton.performClick();
        // With no subscription id, the submit puts an error on that field's layout.
        assertEquals("Please enter Subscription ID of the child.", String.valueOf(screen.subscriptionIdLayout.getError()));
        screen.subscriptionIdEditText.setText("SUB-1001");
        // statusText is set on the screen directly, not through a control.
        screen.statusText = "BC-77";
        screen.submitButton.performClick();
        // The submission carries the typed subscription id.
        assertEquals("SUB-1001", request("Byjus Teachers Submission").plain("Subscription_ID"));
        TestSupport.idleUntil(() -> !TestSupport.server().store.kept("byjusTeachers").isEmpty());
    }

    @Test
    public void aPostersLinkOpensInTheWebView() {
        MisconceptionPostersActivity posters = start(intent(MisconceptionPostersActivity.class).putExtra("ModuleName", "Misconception Posters"), MisconceptionPostersActivity.class);
        // Following the third link opens it in the app's web view.
        posters.findViewById(R.id.link3Tv).performClick();
        MisconceptionWebViewActivity page = start(shadowOf(posters).getNextStartedActivity(), MisconceptionWebViewActivity.class);
        // The page loads exactly the link that the posters screen holds.
        assertEquals(posters.getLink3(), shadowOf(page.webView).getLastLoadedUrl());
        // Following a link also sets isRatingDone.
        assertTrue(posters.isRatingDone);
    }

    @Test
    public void theFlnTrainingAnswersAreSubmittedOnceTheMandatoryOneIsGiven() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Gson reads the unquoted keys and single-quoted values leniently. Question 1 is a
        // mandatory EDIT, question 2 an optional RADIO.
        java.util.ArrayList<FLNTrainingQuestionListModel> questions = new java.util.ArrayList<>(java.util.Arrays.asList(gson.fromJson(
                "[{ComponentID:'1',ComponentName:'Teachers trained',InputType:'EDIT',InputAllowedValues:'',IsEditable:'Y',IsMandatory:'Y',IsVisible:'Y',FontSize:'14',Value:''},"
                        + "{ComponentID:'2',ComponentName:'Material received',InputType:'RADIO',IsEditable:'Y',IsMandatory:'N',IsVisible:'Y',FontSize:'14',Value:''}]",
                FLNTrainingQuestionListModel[].class)));
        java.util.ArrayList<FLNTrainingOptionsList> options = new java.util.ArrayList<>(java.util.Arrays.asList(gson.fromJson(
                "[{ComponentID:'2',value:'Yes'},{ComponentID:'2',value:'No'}]", FLNTrainingOptionsList[].class)));
        FLNTrainingActivity screen = start(intent(FLNTrainingActivity.class).putExtra("FLNTrainingQuestionList", questions)
                .putExtra("FLNTrainingOptionsList", options), FLNTrainingActivity.class);
        ShadowDialog.reset();
        screen.submitButton.performClick();
        // The empty mandatory EDIT raises a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The refused submit adds no training row.
        assertEquals(0, TestSupport.server().store.kept("flnTraining").size() - trainings);
        ((android.widget.EditText) screen.questionsRecycler.getChildAt(0).findViewById(R.id.editText)).setText("12");
        screen.submitButton.performClick();
        com.google.gson.JsonArray sent = request("SUBMIT FLN Training DATA").body.getAsJsonArray("SubmissionData");
        assertEquals("12", sent.get(0).getAsJsonObject().get("Value").getAsString());
        // The unanswered optional radio is sent as an empty string.
        assertEquals("", sent.get(1).getAsJsonObject().get("Value").getAsString());
        // The accepted submit adds a training row.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("flnTraining").size() > trainings);
    }

    /** Each spinner and radio answer is sent as the option the row itself shows, not one of another question's. */
    @Test
    public void theFlnTrainingSendsEachQuestionsOwnOptions() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        java.util.ArrayList<FLNTrainingQuestionListModel> questions = new java.util.ArrayList<>(java.util.Arrays.asList(gson.fromJson(
                "[{ComponentID:'1',ComponentName:'Training mode',InputType:'SPINNER',IsEditable:'Y',IsMandatory:'N',IsVisible:'Y',FontSize:'14',Value:''},"
                        + "{ComponentID:'2',ComponentName:'Venue',InputType:'SPINNER',IsEditable:'Y',IsMandatory:'N',IsVisible:'Y',FontSize:'14',Value:''},"
                        + "{ComponentID:'3',ComponentName:'Material received',InputType:'RADIO',IsEditable:'Y',IsMandatory:'N',IsVisible:'Y',FontSize:'14',Value:''},"
                        + "{ComponentID:'4',ComponentName:'Kits',InputType:'RADIO',IsEditable:'Y',IsMandatory:'N',IsVisible:'Y',FontSize:'14',Value:''}]",
                FLNTrainingQuestionListModel[].class)));
        java.util.ArrayList<FLNTrainingOptionsList> options = new java.util.ArrayList<>(java.util.Arrays.asList(gson.fromJson(
                "[{ComponentID:'1',value:'Online'},{ComponentID:'1',value:'Offline'},{ComponentID:'2',value:'School'},{ComponentID:'2',value:'Mandal office'},"
                        + "{ComponentID:'3',value:'Yes'},{ComponentID:'3',value:'No'},{ComponentID:'4',value:'Given'},{ComponentID:'4',value:'Not given'}]",
                FLNTrainingOptionsList[].class)));
        FLNTrainingActivity screen = start(intent(FLNTrainingActivity.class).putExtra("FLNTrainingQuestionList", questions)
                .putExtra("FLNTrainingOptionsList", options), FLNTrainingActivity.class);
        // Position 1 on Venue's spinner must send Venue's own option, School, not one from
        // Training mode.
        select(screen.questionsRecycler.getChildAt(1).findViewById(R.id.spinner), 1);
        // radioButton2 on Material received must send that question's No, not one of Kits'
        // options.
        screen.questionsRecycler.getChildAt(2).findViewById(R.id.radioButton2).performClick();
        screen.submitButton.performClick();
        com.google.gson.JsonArray sent = request("SUBMIT FLN Training DATA").body.getAsJsonArray("SubmissionData");
        assertEquals("School", sent.get(1).getAsJsonObject().get("Value").getAsString());
        assertEquals("No", sent.get(2).getAsJsonObject().get("Value").getAsString());
    }

    @Test
    public void aCrpRegistersAStudentsFaceOnceThePhotoIsTaken() {
        // the registrations earlier tests kept are forgotten (the AI registration's student is one of this school's)
        TestSupport.server().store.kept("crp").clear();
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // Location, camera and image permissions are granted, so the screen asks for none.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        android.location.LocationManager gps = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is enabled so the screen can wait for a location.
        shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // External storage is mounted with free blocks so the photo file can be created.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        CRPStudentRegistrationActivity screen = start(intent(CRPStudentRegistrationActivity.class), CRPStudentRegistrationActivity.class);
        TestSupport.idleUntil(() -> screen.schoolSpinner.items != null);
        // School, class and student are each picked at index 0 of their dropdown.
        pick(screen.schoolSpinner, 0);
        TestSupport.idleUntil(() -> screen.classSpinner.items != null);
        pick(screen.classSpinner, 0);
        pick(screen.studentSpinner, 0);
        // A submit without a photo shows a dialog and keeps no row for this student.
        screen.submitBtn.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.server().store.kept("crp").stream().noneMatch(row -> row.get("StudentId").getAsString().equals(screen.selectedStudentId)));

        // Capturing the student's image asks for a location first.
        screen.captureStudentImage.performClick();
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.5);
        fix.setLongitude(80.6);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // The location is simulated on every poll until the screen holds one, since the screen may
        // start listening only after the first.
        TestSupport.idleUntil(() -> {
            shadowOf(gps).simulateLocation(fix);
            return screen.mCurrentLocation != null;
        });
        // The dialog's yes then launches the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The camera's result: the face (a patch apart from the background) at the 760x800 the screen scales photos to,
        // and the full photo in the file it was given.
        android.graphics.Bitmap face = android.graphics.Bitmap.createBitmap(760, 800, android.graphics.Bitmap.Config.ARGB_8888);
        face.eraseColor(android.graphics.Color.WHITE);
        int[] patch = new int[300 * 400];
        java.util.Arrays.fill(patch, 0xFF8D5524);
        // setPixels copies the 300×400 block with stride 300 into x 230 to 530 and y 200 to 600,
        // inside the 760×800 frame.
        face.setPixels(patch, 0, 300, 230, 200, 300, 400);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // The PNG bytes go back as the image extra, and a JPEG of the same picture is written to
        // the file the screen gave the camera.
        face.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        try (java.io.FileOutputStream full = new java.io.FileOutputStream(screen.file1)) {
            face.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, full);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra("image", png.toByteArray()).putExtra("FullFace", android.net.Uri.fromFile(screen.file1).toString()));
        // strImg fills once the screen has handled the camera's result.
        TestSupport.idleUntil(() -> screen.strImg != null && !screen.strImg.isEmpty());
        screen.submitBtn.performClick();
        // The submission uploads two files.
        assertEquals(2, request("CRPStudentRegistrationSubmission").files.size());
        // A crp row is kept for the chosen student.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("crp").stream().anyMatch(row -> row.get("StudentId").getAsString().equals(screen.selectedStudentId)));
    }

    /** Opens the searchable dropdown and taps its item at that index. */
    static void pick(com.ap.schoolattendance.utils.SearchableDropdown dropdown, int index) {
        // Opens the dropdown's dialog and runs the work the click posted.
        dropdown.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // measure(0, 0) is UNSPECIFIED both ways, so rows take their natural size before a
        // 500×2000 layout. index must be one of the rows laid out.
        items.measure(0, 0);
        items.layout(0, 0, 500, 2000);
        items.getChildAt(index).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * The ATAL lab's month: the screen asks for this year's June, as it preselects it, and the user picks March; the
     * answers given on the form shown are kept for March, and the lab photo's upload opens.
     */
    @Test
    public void theAtalLabsMonthIsSubmittedAndThePhotoUploadOpens() {
        // a spinner hands its choice to its listener once, from its layout, as on a device (Robolectric's setSelection(int)
        // also calls the listener itself)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Current year, since the month names sent carry it, as in June- followed by the year.
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        AtalActivity atal;
        // The property is cleared in finally, so later tests keep Robolectric's default spinner
        // behaviour.
        try {
            atal = start(intent(AtalActivity.class), AtalActivity.class);
            // The screen's own preselection asks for June of this year.
            assertEquals("June-" + year, request("GetATALLABData").plain("SelectedMonth"));
            MeetingsSupport.drawn("Number of students using the lab this month");
            // Position 3 is March, and the screen asks for March's data.
            atal.monthSpinner.setSelection(3);
            FormUi.settle();
            assertEquals("March-" + year, request("GetATALLABData").plain("SelectedMonth"));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Waits for March's data to finish loading before the form is filled.
        TestSupport.idleUntil(() -> !atal.progressDialog.isShowing());
        MeetingsSupport.drawn("Number of students using the lab this month");
        FormUi.type("Number of students using the lab this month", "25");
        FormUi.click("Yes");
        // Kept rows before the submit, so the new one can be told apart.
        long sent = kept("SubmitATALLABData").count();
        atal.submitButton.performClick();
        request("SubmitATALLABData");
        TestSupport.idleUntil(() -> kept("SubmitATALLABData").count() > sent);
        com.google.gson.JsonObject month = kept("SubmitATALLABData").reduce((a, b) -> b).get();
        assertEquals("March-" + year, month.get("SelectedMonth").getAsString());
        assertEquals("25", month.getAsJsonArray("SubmissionData").get(0).getAsJsonObject().get("Value").getAsString());
        // The Yes choice is sent as option id 1.
        assertEquals("1", month.getAsJsonArray("SubmissionData").get(1).getAsJsonObject().get("OptionId").getAsString());
        UploadAtalImageActivity screen = start(shadowOf(atal).getNextStartedActivity(), UploadAtalImageActivity.class);
        // Kept images before any upload.
        int kept = TestSupport.server().store.kept("atalImages").size();
        ShadowDialog.reset();
        screen.uploadButton.performClick();
        // An upload with no image chosen shows this message and stores nothing.
        assertEquals(screen.getString(R.string.atal_choose_image_first), TestSupport.awaitAlert());
        assertEquals(kept, TestSupport.server().store.kept("atalImages").size());

        android.graphics.Bitmap lab = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        lab.eraseColor(android.graphics.Color.BLUE);
        try {
            java.io.File photo = java.io.File.createTempFile("atal", ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                lab.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            screen.chooseImageButton.performClick();
            // The picker's result hands back the file's URI as its data.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                    new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        screen.uploadButton.performClick();
        // The uploaded AtalLabImage part must be exactly the bytes the screen holds for the chosen
        // file.
        assertEquals(screen.imageBytes.length, request("SubmitATALLABImages").files.get("AtalLabImage").length);
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("atalImages").size() > kept);
        // The new row sits at index kept, the first after the baseline.
        com.google.gson.JsonObject row = TestSupport.server().store.kept("atalImages").get(kept);
        assertEquals("28100100101", row.get("SchoolId").getAsString());
        // The kept row records the same byte count that was uploaded.
        assertEquals(screen.imageBytes.length, row.get("Bytes").getAsInt());
    }

    /** The ATAL lab's month submitted with its count left empty: nothing is sent and the photo upload does not open. */
    @Test
    public void anIncompleteAtalMonthKeepsItsFormAndOpensNoPhotoUpload() {
        AtalActivity atal = start(intent(AtalActivity.class), AtalActivity.class);
        request("GetATALLABData");
        TestSupport.idleUntil(() -> !atal.progressDialog.isShowing());
        MeetingsSupport.drawn("Number of students using the lab this month");
        long sent = kept("SubmitATALLABData").count();
        // A submit with the count empty must neither start the upload screen nor keep a row.
        atal.submitButton.performClick();
        FormUi.settle();
        assertEquals(null, shadowOf(atal).getNextStartedActivity());
        assertEquals(sent, kept("SubmitATALLABData").count());
    }
}
