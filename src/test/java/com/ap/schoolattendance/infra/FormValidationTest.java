/*
 * Drives the dynamic form library's screens under Robolectric. Each UI test restarts the Compose
 * dispatcher, draws a form from a JSON question list on a fresh activity with FormUi, and acts on
 * it as a user would. It then checks the error text the listener caught, what the screen shows, or
 * what was submitted. The listener is the only way back from the form: onError keeps the last
 * error string and onSuccess the submission. The last two tests skip the screen, build the view
 * model straight from FORM through its factory, and call ValidateField themselves.
 */
package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import static org.junit.Assert.assertNull;

import androidx.compose.ui.graphics.ColorKt;

import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import com.tcs.dyamicfromlib.INFRA_Module.widgets.VideoCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.ap.schoolattendance.TestSupport;

import java.util.Collections;
import java.util.List;

/** The rules the form screens rest on: time bounds, which files download, the video camera's limits, mandatory answers, hidden questions, answers sent back. */
@RunWith(RobolectricTestRunner.class)
public class FormValidationTest {
    /**
     * Three mandatory questions: a Dropdown already answered with option 10, a Radio with no
     * value, and an Edit that starts hidden (Is_Visible N) and depends on question 12's option 1.
     * Question 12 lists only option 2, so answering it leaves question 13 hidden.
     */
    private static final String FORM = "{\"QuestionsList\":["
            + "{\"Question_Id\":\"1\",\"Question_Name\":\"Class\",\"Input_Type\":\"Dropdown\",\"IS_Mandatory\":\"Y\",\"Is_Visible\":\"Y\",\"Value\":\"10\"},"
            + "{\"Question_Id\":\"12\",\"Question_Name\":\"Placed\",\"Input_Type\":\"Radio\",\"IS_Mandatory\":\"Y\",\"Is_Visible\":\"Y\"},"
            + "{\"Question_Id\":\"13\",\"Question_Name\":\"Employer name\",\"Input_Type\":\"Edit\",\"IS_Mandatory\":\"Y\",\"Is_Visible\":\"N\",\"DependentId\":\"12-1\"}],"
            + "\"OptionsList\":[{\"Question_Id\":\"1\",\"Option_Id\":\"10\",\"Option_Value\":\"Class 10\"},"
            + "{\"Question_Id\":\"12\",\"Option_Id\":\"2\",\"Option_Value\":\"No\"}]}";

    /**
     * Last error string the form reported. It is null until onError runs and is reset by hand
     * where a test must see a fresh one.
     */
    private String error;
    /**
     * The submission handed to onSuccess; it stays null while validation stops at an error.
     */
    private DynamicFormSubmissionList submitted;

    /**
     * Records only errors and successes. The other callbacks do nothing, since no test here reads
     * them.
     */
    private final FormListenerInfra listener = new FormListenerInfra() {
        @Override public void onConfirmStatus(String questionId, QuestionValueinfra value) { }
        @Override public void onMobileNumberConfirmStatus(String questionId, QuestionValueinfra value) { }
        @Override public void onQRBarCodeConfirmStatus(String questionId, QuestionValueinfra value) { }
        @Override public void onError(String errorString) { error = errorString; }
        @Override public void onSuccess(DynamicFormSubmissionList submissionData) { submitted = submissionData; }
        @Override public void onSearch(String schoolId, String questionId, String infraType) { }
        @Override public void onFind(String assessmentId, List<Questions> questionList, String questionId, String parentId) { }
        @Override public void onImageSelected(String base64String, String questionId, String locationData) { }
        @Override public void onPdfSelected(android.net.Uri uri, String questionId) { }
    };

    /**
     * Builds one question's JSON as optional, enabled and visible, with more spliced in verbatim.
     * more must be JSON members with no leading or trailing comma, such as "Hint":"x".
     */
    private static String question(String id, String name, String type, String more) {
        return "{\"Question_Id\":\"" + id + "\",\"Question_Name\":\"" + name + "\",\"Input_Type\":\"" + type
                + "\",\"IS_Mandatory\":\"N\",\"IS_Disabled\":\"N\",\"Is_Visible\":\"Y\"," + more + "}";
    }

    /** A Time question's hours (Minimum_Value to Maximum_Value): a time outside them is refused, naming the bound. */
    @Test
    public void aTimeOutsideTheQuestionsHoursIsRefused() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Visit time", "Time", "\"Minimum_Value\":\"08:00 AM\",\"Maximum_Value\":\"05:00 PM\"")
                + "],\"OptionsList\":[]}", listener);
        // 7:30 comes before the 08:00 AM minimum, so the error names the lower bound.
        FormUi.pickTime("Visit time", 7, 30);
        assertEquals("Please select at least 08:00 AM", error);
        // 17:30 is past 05:00 PM and is refused with the upper bound instead.
        FormUi.pickTime("Visit time", 17, 30);
        assertEquals("Please select up to 05:00 PM", error);
        // No "PM" anywhere on screen shows that neither refused time was written into the field.
        assertFalse(FormUi.shows("PM"));
        // 16:45 lies within the hours and is shown in 12-hour form as 04:45 PM.
        FormUi.pickTime("Visit time", 16, 45);
        assertTrue(FormUi.shows("04:45 PM"));
    }

    /** A Time question shown by another's answer ("1-ALL") must come its gap after that time, on the same day. */
    @Test
    public void aTimeComesTheGapAfterTheTimeItDependsOn() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Noticed at", "Time", "\"DependentId\":\"\"") + ","
                + question("2", "Attended at", "Time", "\"DependentId\":\"1-ALL\",\"Maximum_Length\":\"30\"") + "],\"OptionsList\":[]}", listener);
        FormUi.pickTime("Noticed at", 9, 30);
        // 9:45 is only 15 minutes after 9:30, short of the 30-minute gap.
        FormUi.pickTime("Attended at", 9, 45);
        assertEquals("Minimum duration should be greater than 30 minutes of start time", error);
        // 10:15 is 45 minutes after 9:30, so it is taken and shown.
        FormUi.pickTime("Attended at", 10, 15);
        assertTrue(FormUi.shows("10:15 AM"));
        // Cleared so that the next assertion can only pass on a new error.
        error = null;
        // From 23:50 no time on the same day is 30 minutes later, and 23:55, 5 minutes after, is
        // refused with the same message.
        FormUi.pickTime("Noticed at", 23, 50);
        FormUi.pickTime("Attended at", 23, 55);
        assertEquals("Minimum duration should be greater than 30 minutes of start time", error);
    }

    /** A file to download that is neither a PDF nor a Word document is not offered (the user is told); a Word one is. */
    @Test
    public void onlyDocumentsTheDeviceCanOpenAreOfferedForDownload() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Gives Environment.getExternalStoragePublicDirectory a real path under Robolectric, for
        // the download's destination.
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        FormUi.show(screen, "{\"QuestionsList\":["
                + question("1", "Timetable", "DownloadPdf", "\"Hint\":\"Timetable sheet\",\"Value\":\"http://127.0.0.1:8089/docs/timetable.xlsx\"") + ","
                + question("2", "Circular", "DownloadPdf", "\"Hint\":\"Circular letter\",\"Value\":\"http://127.0.0.1:8089/docs/circular.docx\"")
                + "],\"OptionsList\":[]}", listener);
        // The .xlsx question is refused as soon as the form is drawn, with a toast and an
        // "Unsupported File Type" label in place of its download control.
        assertEquals("Unsupported file type", ShadowToast.getTextOfLatestToast());
        assertTrue(FormUi.shows("Unsupported File Type"));
        // Tapping the Word question's hint text starts its download.
        FormUi.click("Circular letter");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one queued request shows the spreadsheet never reached DownloadManager.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest circular = shadowOf(downloads.getRequest(0));
        assertEquals("http://127.0.0.1:8089/docs/circular.docx", circular.getUri().toString());
        // The .docx link is requested with the Word document MIME type.
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", circular.getMimeType());
        // Marking the download finished lets the form drop its progress display; the wait ends
        // once no percentage is shown.
        circular.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        TestSupport.idleUntil(() -> !FormUi.shows("%"));
    }

    /** A Pdf question whose size limit is not a whole number of megabytes still offers its file picker. */
    @Test
    public void aPdfQuestionWithADecimalSizeLimitOffersItsPicker() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // 2.5 is a size limit that an integer parse would reject, yet the picker's Add File button
        // must still appear.
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Lesson plan", "Pdf", "\"Maximum_Value\":\"2.5\"") + "],\"OptionsList\":[]}", listener);
        assertTrue(FormUi.shows("Add File"));
    }

    /** A Video question opens the video camera with its limits (seconds, megabytes); a cancelled recording is reported, a recorded one kept. */
    @Test
    public void theVideoCameraGetsTheQuestionsLimitsAndItsRecordingIsTheAnswer() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Camera and microphone are both granted first, so the tap on Record Video goes straight
        // to the camera.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Classroom video", "Video",
                "\"Maximum_Length\":\"60\",\"Minimum_Length\":\"10\",\"Maximum_Value\":\"25\"") + "],\"OptionsList\":[]}", listener);
        FormUi.click("Record Video");
        // The camera is started for a result, and its intent carries the question's limits.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(VideoCameraActivity.class.getName(), camera.getComponent().getClassName());
        // Maximum_Length and Minimum_Length travel as seconds in max_duration and min_duration.
        assertEquals(60L, camera.getLongExtra("max_duration", 0));
        assertEquals(10L, camera.getLongExtra("min_duration", 0));
        // Maximum_Value 25 is megabytes, sent as bytes: 25 × 1024 × 1024 = 26214400.
        assertEquals(25L * 1024 * 1024, camera.getLongExtra("max_file_size", 0));
        // A cancelled recording comes back with no data, which the form must report through
        // onError.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null);
        FormUi.settle();
        assertEquals("Video capture cancelled or failed", error);
        // No Preview Video button means nothing was kept as the answer.
        assertFalse(FormUi.shows("Preview Video"));

        // After a cancel the button must open the camera again.
        FormUi.click("Record Video");
        camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A successful recording hands its file back as the video_uri extra, which becomes the
        // answer.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("video_uri", Uri.parse("file:///data/class.mp4")));
        FormUi.settle();
        assertTrue(FormUi.shows("Preview Video"));
    }

    /** A SelfieImage question: its camera (CameraX on the device's cameras) takes the photo that becomes the answer. */
    @Test
    public void theFormsCameraTakesThePhotoThatIsTheAnswer() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Camera permission is granted so the form can open its own camera.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Selfie at school", "SelfieImage", "\"Value\":\"\"") + "],\"OptionsList\":[]}", listener);
        FormUi.click("Take Photo");
        // The capture button appears only once the camera is running, so the test waits for it.
        TestSupport.idleUntil(() -> FormUi.shows("Capture Photo"));
        FormUi.click("Capture Photo");
        // Waits until the form shows the photo it took.
        TestSupport.idleUntil(() -> FormUi.shows("Captured photo"));
        // ViewModelProvider returns the instance already in the activity's store, the one the
        // screen drew from.
        DynamicFormViewModelInfra form = new ViewModelProvider(screen).get(DynamicFormViewModelInfra.class);
        // Validation passes the answers to onSuccess, which fills submitted.
        ValidateField.Companion.validateFieldAndReturnJson(listener, form);
        // The answer is the photo as Base64, and decoding it to a bitmap with a width shows a real
        // image was stored.
        android.graphics.Bitmap photo = com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.base64ToBitmap(submitted.getSubmissionList().get(0).getValue());
        assertTrue(photo.getWidth() > 0);
    }

    /** A calculated question takes the answers it names as they are, a negative one included: 10 - (-3) is 13. */
    @Test
    public void aCalculatedAnswerTakesANegativeValueAsItIs() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Questions 1 and 2 take free text, so a leading minus sign is typed as it is.
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Morning reading", "Edit", "\"InputAllowedValues\":\"InputType.TEXT\"") + ","
                + question("2", "Evening reading", "Edit", "\"InputAllowedValues\":\"InputType.TEXT\"") + ","
                + question("3", "Change", "CalculateValues", "\"InputAllowedValues\":\"1-2\"") + "],\"OptionsList\":[]}", listener);
        FormUi.type("Morning reading", "10");
        FormUi.type("Evening reading", "-3");
        ValidateField.Companion.validateFieldAndReturnJson(listener, new ViewModelProvider(screen).get(DynamicFormViewModelInfra.class));
        // Submission index 2 is the calculated question: 10 - (-3) = 13, which shows the minus
        // sign was kept.
        assertEquals("13", submitted.getSubmissionList().get(2).getValue());
    }

    /** An amount typed with a second decimal point keeps the amount already entered. */
    @Test
    public void aSecondDecimalPointKeepsTheAmount() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Grant received", "EditAmount",
                "\"InputAllowedValues\":\"InputType.TYPE_NUMBER_FLAG_DECIMAL\"") + "],\"OptionsList\":[]}", listener);
        FormUi.type("Grant received", "1250.5");
        // The same amount with a second "." is refused, so the field still shows 1250.5.
        FormUi.type("Grant received", "1250.5.");
        assertTrue(FormUi.shows("1250.5"));
    }

    /** A question shown by "1-1&2" (options 1 and 2 of a multi-select) stays hidden while only one of them is ticked. */
    @Test
    public void aQuestionNeedingTwoOptionsWaitsForBoth() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Facilities", "CheckBox", "\"Hint\":\"Select the facilities\"") + ","
                + question("2", "Lab and library hours", "Edit", "\"DependentId\":\"1-1&2\"") + "],\"OptionsList\":["
                + "{\"Question_Id\":\"1\",\"Option_Id\":\"1\",\"Option_Value\":\"Science lab\"},"
                + "{\"Question_Id\":\"1\",\"Option_Id\":\"2\",\"Option_Value\":\"Library\"},"
                + "{\"Question_Id\":\"1\",\"Option_Id\":\"3\",\"Option_Value\":\"Playground\"}]}", listener);
        // Opens the Facilities choice, ticks Science lab and confirms with OK.
        FormUi.tap("Facilities");
        FormUi.click("Science lab");
        FormUi.click("OK");
        // Only option 1 is ticked, so the dependent question stays hidden.
        assertFalse(FormUi.shows("Lab and library hours"));
        FormUi.tap("Facilities");
        FormUi.click("Library");
        FormUi.click("OK");
        // Reopening and ticking Library adds option 2 to the earlier pick, and the dependent
        // question appears.
        assertTrue(FormUi.shows("Lab and library hours"));
    }

    /** A FindValue question with a length limit and no number input type takes what is typed, within the limit. */
    @Test
    public void aLengthLimitedValueOfNoNumberTypeTakesWhatIsTyped() {
        FormUi.restartComposeDispatcher();
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // FindValue with Maximum_Length 3 and no InputAllowedValues, so what is typed is plain
        // text capped at three characters.
        FormUi.show(screen, "{\"QuestionsList\":[" + question("1", "Rooms in use", "FindValue", "\"Maximum_Length\":\"3\"") + "],\"OptionsList\":[]}", listener);
        FormUi.type("Rooms in use", "12");
        assertTrue(FormUi.shows("12"));
        // Four characters exceed the limit, so the field never shows them.
        FormUi.type("Rooms in use", "1234");
        assertFalse(FormUi.shows("1234"));
    }

    @Test
    public void aMandatoryVisibleQuestionWithoutAnswerStopsTheSubmission() {
        // The view model is built straight from FORM with no screen; the factory's other arguments
        // are a colour and values these tests do not read.
        DynamicFormViewModelInfra form = new MyViewModelFactoryInfra(FORM, ColorKt.Color(0xFF8B8000L), null, 4, null).create(DynamicFormViewModelInfra.class);
        // Question 1 already holds option 10, so the first visible mandatory question without an
        // answer is 12 (Placed), at list index 1. Hidden question 13 is not checked.
        ValidateField.Companion.validateFieldAndReturnJson(listener, form);
        assertEquals("Please enter Placed", error);
        // The form records the failing question's position, 1 here, as its error index.
        assertEquals(1, (int) form.getErrorQuestionIndex().getValue());
        // A failed validation never reaches onSuccess.
        assertNull(submitted);
    }

    @Test
    public void theAnswersOfTheVisibleQuestionsAreSubmittedWithTheirOptionLabels() {
        DynamicFormViewModelInfra form = new MyViewModelFactoryInfra(FORM, ColorKt.Color(0xFF8B8000L), null, 4, null).create(DynamicFormViewModelInfra.class);
        // Answering question 12 with option 2 ("No") keeps question 13 hidden, since 13 depends on
        // option 1.
        form.updateFormValue(new QuestionValueinfra("12", "No", "2", "Radio", "", null));
        ValidateField.Companion.validateFieldAndReturnJson(listener, form);
        // No error: every visible mandatory question now has an answer.
        assertNull(error);
        // Only the two visible questions are submitted, and the hidden one is left out.
        assertEquals(2, submitted.getSubmissionList().size());
        // Question 1's stored option id 10 is submitted with the label "Class 10" taken from
        // OptionsList.
        assertEquals(new QuestionValueinfra("1", "Class 10", "10", "Dropdown", "", null), submitted.getSubmissionList().get(0));
        assertEquals("2", submitted.getSubmissionList().get(1).getOptionId());
        // This form has no dynamic widgets, so that list is empty rather than null.
        assertEquals(Collections.emptyList(), submitted.getDynamicWidgetSubmissionList());
    }
}
