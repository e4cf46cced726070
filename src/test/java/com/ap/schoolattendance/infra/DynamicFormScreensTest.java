/*
 * Opens the screens that host the dynamic form library the way the app does, through an intent
 * with a module name or through the globals a screen reads. It drives their Compose forms with
 * FormUi: picks, dates, times, files and camera answers, then submit. Every test starts with
 * FormUi's dispatcher restarted and the hm101 login. Results are read in two ways: the alert
 * dialog's text through alert(), and the records the test server kept through kept(), found at the
 * index the store's size had before the submit. Location tests turn the GPS on and feed fixes
 * through the location manager's shadow, and file tests answer the pickers the form starts with
 * results of their own.
 */
package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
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
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** The screens built on the dynamic form library, opened as the program opens them, filled in as a user does. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormScreensTest {

    /**
     * Runs before each test, so every form loads for the hm101 login.
     */
    @Before
    public void logIn() {
        FormUi.restartComposeDispatcher();
        TestSupport.login("hm101");
    }

    /**
     * Reads content_alert of the latest dialog only while that dialog is showing, and otherwise
     * gives an empty string. An idleUntil poll can therefore compare it with the expected message
     * before any dialog appears or after one is dismissed.
     */
    private static String alert() {
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != null && shown.isShowing() && shown.findViewById(R.id.content_alert) != null
                ? ((TextView) shown.findViewById(R.id.content_alert)).getText().toString() : "";
    }

    /**
     * Returns the records the test server's store kept for one kind. Callers note its size before
     * a submit and read the new record at that index.
     */
    private static List<JsonObject> kept(String kind) {
        return TestSupport.server().store.kept(kind);
    }

    /** The services tile "Exit Survey" (DynamicLibraryDashboardActivity), its form shown. */
    private static DynamicLibraryDashboardActivity exitSurvey() {
        return form("Exit Survey");
    }

    /** A services tile that opens DynamicLibraryDashboardActivity with its module name, the module's form shown. */
    private static DynamicLibraryDashboardActivity form(String moduleName) {
        // The intent carries the module name as the services tile does. The screen is ready once
        // questionList is set, and settling lets Compose draw the questions FormUi then looks for.
        Intent tile = new Intent(ApplicationProvider.getApplicationContext(), DynamicLibraryDashboardActivity.class).putExtra("ModuleName", moduleName);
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
        // The student list is checked after class and job role are picked, and one name is absent
        // from it.
        assertFalse(FormUi.shows("Suresh P"));
        FormUi.click("Anitha K");
        // Picking the student loads its form data, and formDataList is awaited before any answer
        // is given.
        TestSupport.idleUntil(() -> screen.formDataList != null);
        FormUi.settle();
        FormUi.scrollTo(3);
        // Answering Yes here makes the employer question required, so the first submit is refused
        // with its message and the store keeps nothing from it.
        FormUi.click("Yes");
        int before = kept("infraForms").size();
        screen.findViewById(R.id.submitBtn).performClick();
        FormUi.settle();
        TestSupport.idleUntil(() -> alert().equals("Please enter Employer name"));
        // Dismissing the refusal makes alert() read empty again, so the success message later
        // counts only once it appears.
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();

        FormUi.scrollTo(4);
        FormUi.type("Employer", "Tata Retail");
        screen.findViewById(R.id.submitBtn).performClick();
        TestSupport.idleUntil(() -> kept("infraForms").size() > before);
        JsonObject sent = kept("infraForms").get(before);
        assertEquals("ExitSurveySubmission", sent.get("Module").getAsString());
        // The whole submission is the failure message, so a miss shows what was sent.
        assertTrue(sent.get("SubmissionData").toString(), sent.get("SubmissionData").toString().contains("\"Value\":\"Tata Retail\""));
        assertTrue(sent.get("SubmissionData").toString().contains("\"OptionId\":\"5001\""));
        TestSupport.idleUntil(() -> alert().equals("Data submitted successfully"));
    }

    /** A date question that depends on another shows once that one is answered, and takes no earlier date. */
    @Test
    public void aCourseEndBeforeItsStartIsRefused() {
        DynamicLibraryDashboardActivity screen = exitSurvey();
        FormUi.scrollTo(6);
        assertFalse(FormUi.shows("Course end date"));
        // pickDate takes the month counted from zero: month 5 shows as 6 in the field, and month 0
        // as 1.
        FormUi.pickDate("Course start date", 2025, 5, 1);
        FormUi.scrollTo(7);
        // An end date before the start raises the alert and leaves the field empty; an end date
        // later in the same month is taken.
        FormUi.pickDate("Course end date", 2025, 0, 15);
        assertEquals("Invalid selected date", alert());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(FormUi.shows("15/1/2025"));
        FormUi.pickDate("Course end date", 2025, 5, 30);
        assertTrue(FormUi.shows("1/6/2025"));
        assertTrue(FormUi.shows("30/6/2025"));
    }

    /** "Issue Reporting": at most two issues in the multi-select, and the attended time 30 minutes or more after the noticed one. */
    @Test
    public void issuesAndTimesAreChosenWithinTheirLimits() {
        form("Issue Reporting");
        // After three issues are ticked and OK is pressed, the list stays open and still offers
        // its other options. Unticking one lets OK close it with two issues, joined by a comma
        // without a space.
        FormUi.tap("Issues noticed");
        FormUi.click("Lab equipment not working");
        FormUi.click("No internet");
        FormUi.click("Furniture damaged");
        FormUi.click("OK");
        assertTrue(FormUi.shows("No power supply"));
        FormUi.click("Furniture damaged");
        FormUi.click("OK");
        assertFalse(FormUi.shows("No power supply"));
        assertTrue(FormUi.shows("Lab equipment not working,No internet"));

        assertFalse(FormUi.shows("Attended at"));
        // Attended at shows only once Noticed at has a time. From 9:30, 9:45 is 15 minutes, under
        // the 30 required, so it is refused and not shown; 10:15, 45 minutes after, is taken.
        FormUi.pickTime("Noticed at", 9, 30);
        FormUi.pickTime("Attended at", 9, 45);
        assertEquals("Minimum duration should be greater than 30 minutes of start time", alert());
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();
        assertFalse(FormUi.shows("09:45 AM"));
        FormUi.pickTime("Attended at", 10, 15);
        assertTrue(FormUi.shows("09:30 AM") && FormUi.shows("10:15 AM"));
    }

    /**
     * Location granted and the GPS on; animations off, as on a test device: the location wait's spinner would ask for
     * frames without end.
     */
    private static LocationManager gpsOn() {
        // Grants both location permissions and turns on the GPS provider on the application's
        // shadows. The manager is returned so a test can count the GPS requests the form holds.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        android.provider.Settings.Global.putFloat(app.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        return locations;
    }

    /**
     * Builds a GPS fix with the given accuracy in metres and the current time and hands it to the
     * location manager's shadow as if the device reported it. It then settles, so the form reacts
     * before the caller looks.
     */
    private static void fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        FormUi.settle();
    }

    /** A file of this size in the app's files. */
    private static File file(Activity screen, String name, int size) throws Exception {
        // setLength gives the file exactly size bytes without writing them, so the form sees the
        // length and no content.
        File file = new File(screen.getFilesDir(), name);
        try (java.io.RandomAccessFile out = new java.io.RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** Taps "Add File" and picks this document in the picker the form opened. */
    private static void attach(Activity screen, Uri document) {
        // Add File may start other activities for a result first. Those are skipped until the
        // first GET_CONTENT intent, which is answered with the document as the result's data.
        FormUi.click("Add File");
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        while (!Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction())) picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        FormUi.settle();
    }

    /** The camera the screen opened for a photo (ACTION_IMAGE_CAPTURE), or null. */
    private static ShadowActivity.IntentForResult camera(Activity screen) {
        // Skips every other started activity; null means none of them was the camera, which shows
        // the form did not open it.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        while (started != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        return started;
    }

    /**
     * "Issue Reporting": the photo is taken once the device's fix is within the question's 20 metres (a 50-metre fix is
     * waited out), the place is filled in and the photo is sent as its file with that place; the guidelines are downloaded;
     * a PDF over the question's 1 MB is refused, a smaller one is sent as the report's file; the server keeps the report.
     */
    @Test
    public void anIssueIsReportedWithAPhotoWhereItWasTaken() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        gpsOn();
        // Places the public folders, Download among them, under external storage, so the
        // download's destination resolves there.
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        DynamicLibraryDashboardActivity screen = form("Issue Reporting");
        FormUi.tap("Issues noticed");
        FormUi.click("No power supply");
        FormUi.click("No internet");
        FormUi.click("OK");
        FormUi.pickTime("Noticed at", 9, 30);
        FormUi.pickTime("Attended at", 10, 15);

        FormUi.scrollTo(3);
        FormUi.click("Capture image");
        // A 50-metre fix, outside the question's 20 metres, shows its accuracy and opens no
        // camera; the 5-metre fix that follows does open it.
        fix(16.5062, 80.648, 50f);
        assertTrue(FormUi.shows("Current Accuracy is : 50 meters"));
        assertEquals(null, camera(screen));
        fix(16.5062, 80.648, 5f);
        ShadowActivity.IntentForResult camera = camera(screen);
        // The camera's answer carries a small bitmap in its data extra, as an image capture
        // without an output file returns it.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        FormUi.settle();
        FormUi.scrollTo(4);
        assertTrue(FormUi.shows("16.5062") && FormUi.shows("80.648"));

        FormUi.scrollTo(6);
        FormUi.click("Issue reporting guidelines");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The guidelines link queues exactly one DownloadManager request. The PDF at its link
        // holds the expected title, and it is saved under Download by the file's own name.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest guidelines = shadowOf(downloads.getRequest(0));
        assertEquals("http://127.0.0.1:8089/docs/issue-reporting-guidelines.pdf", guidelines.getUri().toString());
        assertTrue(TestSupport.pdfText(guidelines.getUri().toString()).contains("Issue reporting guidelines"));
        assertTrue(guidelines.getDestination().getPath().endsWith("/Download/issue-reporting-guidelines.pdf"));
        // The form shows 0% while the download is pending. After the request is marked successful,
        // the test waits until no percentage is left on screen.
        assertTrue(FormUi.shows("0%"));
        guidelines.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        TestSupport.idleUntil(() -> !FormUi.shows("%"));

        FormUi.scrollTo(7);
        // One byte over 1024 × 1024 is enough for the 1 MB refusal.
        attach(screen, Uri.fromFile(file(screen, "scan.pdf", 1024 * 1024 + 1)));
        assertEquals("File size exceeds the limit of 1MB", alert());
        ShadowDialog.getLatestDialog().dismiss();
        // A documents provider URI whose bytes the content resolver's shadow serves, so the form
        // can read it the way it reads a picked document.
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/41");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream("%PDF-1.4 letter".getBytes()));
        attach(screen, picked);

        int before = kept("infraForms").size();
        screen.findViewById(R.id.submitBtn).performClick();
        TestSupport.idleUntil(() -> kept("infraForms").size() > before);
        // Files lists the ids of the questions whose files went with the report: the photo's and
        // the document's.
        assertEquals("[\"4\",\"8\"]", kept("infraForms").get(before).get("Files").toString());
        // The photo's answer, fourth in SubmissionData, has an empty Value, hence the leading
        // space, and carries the fix's latitude and longitude.
        JsonObject photo = kept("infraForms").get(before).getAsJsonArray("SubmissionData").get(3).getAsJsonObject();
        assertEquals(" 16.5062 80.648", photo.get("Value").getAsString() + " " + photo.get("Latitude").getAsString() + " " + photo.get("Longitude").getAsString());
        String sent = kept("infraForms").get(before).get("SubmissionData").toString();
        // Either order of the two picked issues' option ids is accepted.
        assertTrue(sent, sent.contains("\"OptionId\":\"2,3\"") || sent.contains("\"OptionId\":\"3,2\""));
        assertTrue(sent, sent.contains("\"Value\":\"16.5062\""));
        TestSupport.idleUntil(() -> alert().equals("Data submitted successfully"));
    }

    /** "Issue Reporting" closed while the photo waits for a fix within its 20 metres: the screen's GPS updates stop. */
    @Test
    public void closingTheFormDuringTheLocationWaitStopsTheGps() {
        Application app = ApplicationProvider.getApplicationContext();
        LocationManager locations = gpsOn();
        Intent tile = new Intent(app, DynamicLibraryDashboardActivity.class).putExtra("ModuleName", "Issue Reporting");
        ActivityController<DynamicLibraryDashboardActivity> controller = Robolectric.buildActivity(DynamicLibraryDashboardActivity.class, tile).setup();
        TestSupport.idleUntil(() -> controller.get().questionList != null);
        FormUi.settle();
        FormUi.scrollTo(3);
        FormUi.click("Capture image");
        fix(16.5062, 80.648, 50f);
        assertTrue(FormUi.shows("Current Accuracy is : 50 meters"));
        // While the form waits for a closer fix it holds one GPS request; taking the screen
        // through pause, stop and destroy must leave none.
        assertEquals(1, shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        controller.pause().stop().destroy();
        FormUi.settle();
        assertEquals(0, shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).size());
    }

    /**
     * "Issue Reporting" whose supporting document the server already holds (the question's value is its link): the
     * report goes in once the document is downloaded, with the document as the question's file.
     */
    @Test
    public void aDocumentTheServerHoldsIsSentAsTheReportsFile() {
        JsonObject document = null;
        // Finds the seeded Issue Reporting form and gives its question at index 7 a value pointing
        // at the guidelines document. The finally block empties the value again, so later tests
        // load the seed as before.
        for (JsonObject form : TestSupport.server().store.seed("infraForms")) {
            if (form.get("Module").getAsString().equals("IssueReporting")) document = form.getAsJsonArray("QuestionsList").get(7).getAsJsonObject();
        }
        document.addProperty("Value", "{docs}/issue-reporting-guidelines.pdf");
        try {
            gpsOn();
            DynamicLibraryDashboardActivity screen = form("Issue Reporting");
            FormUi.tap("Issues noticed");
            FormUi.click("No internet");
            FormUi.click("OK");
            FormUi.pickTime("Noticed at", 9, 30);
            FormUi.pickTime("Attended at", 10, 15);
            FormUi.scrollTo(3);
            FormUi.click("Capture image");
            // A 5-metre fix is within the 20 metres, so the camera opens without a wait.
            fix(16.5062, 80.648, 5f);
            shadowOf(screen).receiveResult(camera(screen).intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
            FormUi.settle();

            int before = kept("infraForms").size();
            screen.findViewById(R.id.submitBtn).performClick();
            TestSupport.idleUntil(() -> kept("infraForms").size() > before);
            // No file was attached by hand, yet the same two ids go with the report: the document
            // is downloaded from its link and sent as the question's file.
            assertEquals("[\"4\",\"8\"]", kept("infraForms").get(before).get("Files").toString());
            TestSupport.idleUntil(() -> alert().equals("Data submitted successfully"));
        } finally {
            document.addProperty("Value", "");
        }
    }

    /**
     * A form's location photo (ImageLocation: the photo and "latitude,longitude,accuracy") is sent as the question's .jpg
     * file, its answer carrying the place and no value; the other answers go as they are.
     */
    @Test
    public void aLocationPhotoIsSentAsAFileWithItsPlace() {
        DynamicLibraryDashboardActivity screen = form("Issue Reporting");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        String photo = android.util.Base64.encodeToString(jpeg.toByteArray(), android.util.Base64.DEFAULT);
        int before = kept("infraForms").size();
        // onSuccess is called directly with answers shaped as the library delivers them: the photo
        // as a Base64 JPEG, and its extra holding latitude, longitude and accuracy separated by
        // commas.
        screen.onSuccess(new DynamicFormSubmissionList(java.util.Arrays.asList(
                new QuestionValueinfra("1", "No internet", "3", "CheckBox", "", null),
                new QuestionValueinfra("2", "09:30 AM", "09:30 AM", "Time", "", null),
                new QuestionValueinfra("3", "10:15 AM", "10:15 AM", "Time", "", null),
                new QuestionValueinfra("4", photo, photo, "ImageLocation", "16.5062,80.648,5.0", null)), java.util.Collections.emptyList()));
        TestSupport.idleUntil(() -> kept("infraForms").size() > before);
        JsonObject sent = kept("infraForms").get(before);
        // Only the photo question's id goes in Files. Its answer's Value is emptied, and the extra
        // is split into Latitude, Longitude and Accuracy.
        assertEquals("[\"4\"]", sent.get("Files").toString());
        JsonObject place = sent.getAsJsonArray("SubmissionData").get(3).getAsJsonObject();
        assertEquals("", place.get("Value").getAsString());
        assertEquals("16.5062 80.648 5.0", place.get("Latitude").getAsString() + " " + place.get("Longitude").getAsString() + " " + place.get("Accuracy").getAsString());
    }

    /** The language mapping of the student picked on the class's list (StudentLanguageMappingActivity). */
    @Test
    public void languagesAreMappedToTheStudent() {
        // The class, student id and name are set in the globals the screen reads, as picking the
        // student on the class's list would leave them.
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
        // Submitting with the third language unanswered is refused with that question's message
        // and keeps nothing.
        TestSupport.idleUntil(() -> alert().equals("Please enter Third Language"));
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();

        FormUi.open("Third Language");
        FormUi.click("Hindi");
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> kept("infraForms").size() > before);
        JsonObject sent = kept("infraForms").get(before);
        assertEquals("2810010010103001", sent.get("StudentId").getAsString());
        // The null optionId, optionValue and InputType fields are cut out before comparing,
        // leaving each question's id and its chosen value.
        assertEquals("[{\"Question_Id\":\"1\",\"Value\":\"1\"},{\"Question_Id\":\"2\",\"Value\":\"2\"},{\"Question_Id\":\"3\",\"Value\":\"3\"}]",
                sent.get("SubmissionData").toString().replaceAll(",\"optionId\":null|,\"optionValue\":null|,\"InputType\":null", ""));
    }

    /**
     * The module list's "APAAR ID Not Tagged Reasons" (the classes of the students the landing's sync card stored):
     * class 3's form, then a class whose students all have an APAAR ID, refused, and class 3 again, whose form shown takes
     * a reason for each untagged student.
     */
    @Test
    public void reasonsAreKeptForTheStudentsWithoutApaarId() {
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        // The sync card stores the classes in MasterDB. Waiting for two classes ensures the
        // module's class spinner has them to offer.
        landing.syncAttendanceCard.performClick();
        MasterDB db = new MasterDB(landing);
        TestSupport.idleUntil(() -> db.getClassesData().size() == 2);
        Intent module = new Intent(landing, AparIDNotTaggedReasonActivity.class).putExtra("ModuleName", "APAAR ID Not Tagged Reasons");
        AparIDNotTaggedReasonActivity screen = Robolectric.buildActivity(AparIDNotTaggedReasonActivity.class, module).setup().get();
        // chosen once, as a tap does (Robolectric's setSelection(int) calls the listener once more)
        screen.classSpinner.setSelection(1, false);
        // The submit button turns visible once the class's form is loaded.
        TestSupport.idleUntil(() -> screen.submitBtn.getVisibility() == android.view.View.VISIBLE);
        // The class at position 2 has no untagged student, so its alert comes instead of a form.
        screen.classSpinner.setSelection(2, false);
        TestSupport.idleUntil(() -> alert().equals("Every student of the class has an APAAR ID"));
        ShadowDialog.getLatestDialog().dismiss();

        screen.classSpinner.setSelection(1, false);
        TestSupport.idleUntil(() -> screen.submitBtn.getVisibility() == android.view.View.VISIBLE);
        FormUi.settle();
        FormUi.open("Gowtham R");
        FormUi.click("Aadhaar not available");
        screen.submitBtn.performClick();
        FormUi.settle();
        // A reason left unanswered is refused with that student's name in the message.
        TestSupport.idleUntil(() -> alert().equals("Please enter Hema S"));
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();

        FormUi.open("Hema S");
        FormUi.click("Parent consent not given");
        int before = kept("apaarReasons").size();
        screen.submitBtn.performClick();
        // One record is kept per untagged student, in the form's order, each with the id of the
        // reason picked.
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
        // The extras are the ones the classes-students screen passes for the picked student.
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
        // The month is counted from zero: month 3 is written as 4 in the certificate.
        FormUi.pickDate("Date of leaving", 2025, 3, 30);
        screen.submitButton.performClick();
        // The viewer's intent is queued only after the answers are kept and the PDF written, so
        // waiting for it covers both.
        TestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("2810010010103001", kept("infraForms").get(before).get("StudentId").getAsString());
        Intent viewer = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().toString(), viewer.getData().toString().endsWith("/ConductCertificate2810010010103001.pdf"));
        // Page 1's text is extracted with iText from the file the screen wrote. Its line breaks
        // are turned into spaces, so sentences split over lines still match.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(screen.pdfFile.getPath()), 1).replace('\n', ' ');
        assertTrue(text, text.contains("Anil Kumar studied in Class 3 of MPP School Kondapur") && text.contains("conduct was Very Good. The student left on 30/4/2025"));
    }
}
