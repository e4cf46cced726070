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
import com.ap.schoolattendance.workflow.ByjusDashboardActivity;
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
    public void theAtalLabOffersThisYearAndOpensThePhotoUpload() {
        AtalActivity atal = start(intent(AtalActivity.class), AtalActivity.class);
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), atal.yearSpinner.getSelectedItem());
        atal.submitButton.performClick();
        start(shadowOf(atal).getNextStartedActivity(), UploadAtalImageActivity.class);
    }
}
