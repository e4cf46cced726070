package com.ap.schoolattendance.meetings;

import static com.ap.schoolattendance.meetings.MeetingsSupport.intent;
import static com.ap.schoolattendance.meetings.MeetingsSupport.request;
import static com.ap.schoolattendance.meetings.MeetingsSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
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
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityOne;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The learning programmes: Gnan Prakas tests, baseline, FLN and TaRL forms, Byjus, ATAL. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammesTest {
    private int trainings;

    @Before
    public void login() {
        MeetingsSupport.loginHeadmaster();
        trainings = TestSupport.server().store.kept("flnTraining").size();
    }

    @Test
    public void gnanPrakasAsksWhichTestAndLoadsItsQuestions() {
        ShadowDialog.reset();
        start(intent(GnanPrakasActivity.class), GnanPrakasActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.subject_teacher_ll).performClick();
        assertEquals("GetTeachersExamPostTest", request("GetTeachersExamPostTest").module());
    }

    @Test
    public void aStudentsBaselineIsSubmittedOnceEveryMandatoryAnswerIsGiven() {
        com.ap.schoolattendance.workflow.InputServicesFragment services = MeetingsSupport.syncedServices();
        services.onIndexSelected(31);
        BaselineAssessmentActivity screen = start(shadowOf(services.requireActivity()).getNextStartedActivity(), BaselineAssessmentActivity.class);
        select(screen.learningProgressSpinner, 3);
        TestSupport.idleUntil(() -> screen.classSpinner.getAdapter() != null && screen.classSpinner.getAdapter().getCount() > 1);
        select(screen.classSpinner, 1);
        TestSupport.idleUntil(() -> screen.sectionsSpinner.isEnabled());
        select(screen.sectionsSpinner, 1);
        assertEquals("TaRL Base Line", request("STUDENTS DETAILS").plain("LearningProgress"));
        TestSupport.idleUntil(() -> !screen.childrenList.isEmpty() && !screen.progressDialog.isShowing());
        screen.studentsLayout.performClick();
        TestSupport.row(screen.studentsRecyclerView, 0).findViewById(R.id.name).performClick();
        String student = request("BASELINE ASSESSMENT GET FORM").plain("CHILD_ID");
        TestSupport.idleUntil(() -> screen.baselineRecyclerView.getAdapter() != null);

        ShadowDialog.reset();
        screen.submitButton.performClick();
        assertEquals("please select an option for Reading level in Reading", TestSupport.awaitAlert());
        select(TestSupport.row(screen.baselineRecyclerView, 0).findViewById(R.id.baseline_spinner), 2);
        TestSupport.row(screen.baselineRecyclerView, 1).findViewById(R.id.cannot_radio).performClick();
        TestSupport.row(screen.baselineRecyclerView, 2).findViewById(R.id.radio_WA).performClick();
        screen.submitButton.performClick();
        request("BASELINE ASSESSMENT SUBMISSION");
        com.google.gson.JsonObject[] kept = new com.google.gson.JsonObject[1];
        TestSupport.idleUntil(() -> (kept[0] = TestSupport.server().store.kept("baseline").stream()
                .filter(row -> row.get("Child_Id").getAsString().equals(student)).findFirst().orElse(null)) != null);
        assertEquals("TaRL Base Line", kept[0].get("Learning_Progress").getAsString());
        assertEquals("{\"01\":\"12\",\"02\":\"N\",\"03\":\"22\"}", kept[0].get("Values").toString());
    }

    /** Picks the spinner's entry at that position, as a tap on it does. */
    static void select(android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void tarlThreeToFiveOffersTheDistrictsOfTheState() {
        TarlThreetoFiveActivityOne screen = start(intent(TarlThreetoFiveActivityOne.class), TarlThreetoFiveActivityOne.class);
        request("GetDistrictMandals");
        TestSupport.idleUntil(() -> screen.districtSpinner.getAdapter() != null && screen.districtSpinner.getAdapter().getCount() > 1);
    }

    @Test
    public void classTeacherObservationOffersTheDistrictsOfTheState() {
        ClassTeacherObservationActivityOne screen = start(intent(ClassTeacherObservationActivityOne.class), ClassTeacherObservationActivityOne.class);
        request("GetDistrictMandals");
        TestSupport.idleUntil(() -> screen.districtSpinner.getAdapter() != null && screen.districtSpinner.getAdapter().getCount() > 1);
    }

    @Test
    public void aTeachersByjusUseIsSubmittedOnceItsSubscriptionIsGiven() {
        ByjusDashboardActivity dashboard = start(intent(ByjusDashboardActivity.class), ByjusDashboardActivity.class);
        dashboard.onIndexSelected(902);
        ByjusLearningProgressActivity screen = start(shadowOf(dashboard).getNextStartedActivity(), ByjusLearningProgressActivity.class);
        screen.overallLearnTimeEditText.setText("45");
        screen.submitButton.performClick();
        assertEquals("Please enter Subscription ID of the child.", String.valueOf(screen.subscriptionIdLayout.getError()));
        screen.subscriptionIdEditText.setText("SUB-1001");
        screen.statusText = "BC-77";
        screen.submitButton.performClick();
        assertEquals("SUB-1001", request("Byjus Teachers Submission").plain("Subscription_ID"));
        TestSupport.idleUntil(() -> !TestSupport.server().store.kept("byjusTeachers").isEmpty());
    }

    @Test
    public void aPostersLinkOpensInTheWebView() {
        MisconceptionPostersActivity posters = start(intent(MisconceptionPostersActivity.class).putExtra("ModuleName", "Misconception Posters"), MisconceptionPostersActivity.class);
        posters.findViewById(R.id.link3Tv).performClick();
        MisconceptionWebViewActivity page = start(shadowOf(posters).getNextStartedActivity(), MisconceptionWebViewActivity.class);
        assertEquals(posters.getLink3(), shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(posters.isRatingDone);
    }

    @Test
    public void theFlnTrainingAnswersAreSubmittedOnceTheMandatoryOneIsGiven() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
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
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, TestSupport.server().store.kept("flnTraining").size() - trainings);
        ((android.widget.EditText) screen.questionsRecycler.getChildAt(0).findViewById(R.id.editText)).setText("12");
        screen.submitButton.performClick();
        com.google.gson.JsonArray sent = request("SUBMIT FLN Training DATA").body.getAsJsonArray("SubmissionData");
        assertEquals("12", sent.get(0).getAsJsonObject().get("Value").getAsString());
        assertEquals("", sent.get(1).getAsJsonObject().get("Value").getAsString());
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("flnTraining").size() > trainings);
    }

    @Test
    public void aCrpRegistersAStudentsFaceOnceThePhotoIsTaken() {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        android.location.LocationManager gps = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        CRPStudentRegistrationActivity screen = start(intent(CRPStudentRegistrationActivity.class), CRPStudentRegistrationActivity.class);
        TestSupport.idleUntil(() -> screen.schoolSpinner.items != null);
        pick(screen.schoolSpinner, 0);
        TestSupport.idleUntil(() -> screen.classSpinner.items != null);
        pick(screen.classSpinner, 0);
        pick(screen.studentSpinner, 0);
        screen.submitBtn.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.server().store.kept("crp").stream().noneMatch(row -> row.get("StudentId").getAsString().equals(screen.selectedStudentId)));

        screen.captureStudentImage.performClick();
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.5);
        fix.setLongitude(80.6);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        TestSupport.idleUntil(() -> {
            shadowOf(gps).simulateLocation(fix);
            return screen.mCurrentLocation != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The camera's result: the face (a patch apart from the background) at the 760x800 the screen scales photos to,
        // and the full photo in the file it was given.
        android.graphics.Bitmap face = android.graphics.Bitmap.createBitmap(760, 800, android.graphics.Bitmap.Config.ARGB_8888);
        face.eraseColor(android.graphics.Color.WHITE);
        int[] patch = new int[300 * 400];
        java.util.Arrays.fill(patch, 0xFF8D5524);
        face.setPixels(patch, 0, 300, 230, 200, 300, 400);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        face.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        try (java.io.FileOutputStream full = new java.io.FileOutputStream(screen.file1)) {
            face.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, full);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra("image", png.toByteArray()).putExtra("FullFace", android.net.Uri.fromFile(screen.file1).toString()));
        TestSupport.idleUntil(() -> screen.strImg != null && !screen.strImg.isEmpty());
        screen.submitBtn.performClick();
        assertEquals(2, request("CRPStudentRegistrationSubmission").files.size());
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("crp").stream().anyMatch(row -> row.get("StudentId").getAsString().equals(screen.selectedStudentId)));
    }

    /** Opens the searchable dropdown and taps its item at that index. */
    private static void pick(com.ap.schoolattendance.utils.SearchableDropdown dropdown, int index) {
        dropdown.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        items.measure(0, 0);
        items.layout(0, 0, 500, 2000);
        items.getChildAt(index).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void theAtalLabOffersThisYearAndOpensThePhotoUpload() {
        AtalActivity atal = start(intent(AtalActivity.class), AtalActivity.class);
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), atal.yearSpinner.getSelectedItem());
        atal.submitButton.performClick();
        start(shadowOf(atal).getNextStartedActivity(), UploadAtalImageActivity.class);
    }
}
