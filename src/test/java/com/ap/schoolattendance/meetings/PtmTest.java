/*
 * Robolectric tests that drive the PTM screens against the in-process test server. Each test
 * starts an activity through MeetingsSupport.start and acts on its public widgets. It then checks
 * the request the screen sent, through request(name), and the rows the server's store kept. Before
 * every test a headmaster logs in, and the two PTM flags are copied into GlobalDeclarations, which
 * the dashboard's tiles read. Server replies arrive asynchronously, so outcomes are awaited with
 * TestSupport.idleUntil rather than asserted at once.
 */
package com.ap.schoolattendance.meetings;

import static com.ap.schoolattendance.meetings.MeetingsSupport.intent;
import static com.ap.schoolattendance.meetings.MeetingsSupport.request;
import static com.ap.schoolattendance.meetings.MeetingsSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureVideoImagesPtmActivity;
import com.ap.schoolattendance.workflow.ptm.ConductPTMActivity;
import com.ap.schoolattendance.workflow.ptm.PtmDashboardActivity;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;
import com.ap.schoolattendance.workflow.ptm.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** PTM: the dashboard's tiles, conducting a PTM. */
@RunWith(RobolectricTestRunner.class)
public class PtmTest {
    /**
     * Runs before every test, so each test starts as the headmaster with the flags that login
     * saved; a test that needs another user or flag sets it after this.
     */
    @Before
    public void login() {
        MeetingsSupport.loginHeadmaster();
        // The dashboard's caller (InputServicesFragment) reads the PTM flags the login saved.
        android.content.SharedPreferences saved = androidx.test.core.app.ApplicationProvider.<android.content.Context>getApplicationContext()
                .getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
        // These are static fields shared by every screen and every test, so they are set here from
        // the preferences to match what a real login leaves behind.
        GlobalDeclarations.ptmInvitees = Decrypt.decrypt(saved.getString("PTMInviteesFlag", ""));
        GlobalDeclarations.conductPTM = Decrypt.decrypt(saved.getString("ConductPTMFlag", ""));
    }

    @Test
    public void theDashboardsConductTileOpensTheConductFormWhichIsSubmittedOnceAnswered() {
        PtmDashboardActivity dashboard = start(intent(PtmDashboardActivity.class), PtmDashboardActivity.class);
        // Under this login the dashboard lists two modules; onIndexSelected uses 1 for the
        // invitees tile and 2 for the conduct tile.
        assertEquals(2, dashboard.moduleList.size());
        dashboard.onIndexSelected(2);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        ConductPTMActivity conduct = start(next, ConductPTMActivity.class);
        // The conduct data is fetched for the logged-in headmaster's school.
        assertEquals("28100100101", request("FetchConductPTMData").plain("SchoolId"));
        MeetingsSupport.drawn("Number of parents attended");
        com.ap.schoolattendance.infra.FormUi.type("Number of parents attended", "40");
        // Reset so that awaitAlert sees only the alert raised by the click below.
        ShadowDialog.reset();
        // Only the parents count is filled, so this submit is expected to stop at an alert naming
        // the missing topics field.
        conduct.submitButton.performClick();
        assertTrue(TestSupport.awaitAlert().contains("Topics discussed"));
        // The alert is closed before the field is filled and the form is submitted again.
        MeetingsSupport.dismissed();
        com.ap.schoolattendance.infra.FormUi.type("Topics discussed", "Learning outcomes");
        conduct.submitButton.performClick();
        // Once both fields are answered, the click produces the submission request.
        request("ConductPTMSubmission");
        // The server stores the submission asynchronously, so the test waits for a kept row that
        // carries the typed topic.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("ptmConducted").stream()
                .anyMatch(row -> row.toString().contains("Learning outcomes")));
    }

    @Test
    public void theInviteesWaitForTheStudentsToBeSynchronised() {
        PtmDashboardActivity dashboard = start(intent(PtmDashboardActivity.class), PtmDashboardActivity.class);
        // Reset so that getLatestDialog returns the dialog raised by this selection and no earlier
        // one.
        ShadowDialog.reset();
        dashboard.onIndexSelected(1);
        // With the students not synchronised, the invitees tile starts no activity and shows a
        // dialog instead.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
    }

    /** The dashboard's PTM resources, with no Drive app: the download gets the address the login gave, which serves the resources' PDF. */
    @Test
    public void theResourcesAreDownloadedAsTheirPdf() throws Exception {
        PtmDashboardActivity dashboard = start(intent(PtmDashboardActivity.class), PtmDashboardActivity.class);
        // The first click opens the module dialog; its subject teacher row is what starts the
        // download.
        dashboard.downloadFbText.performClick();
        dashboard.moduleAlertDialog.findViewById(R.id.subject_teacher_ll).performClick();
        android.app.DownloadManager downloads = (android.app.DownloadManager) dashboard.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The newest request given to the DownloadManager sits at index requestCount - 1.
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest asked = shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1));
        // pdfText fetches the requested address and extracts its text, so this checks that the
        // address serves the resources' PDF.
        assertTrue(TestSupport.pdfText(asked.getUri().toString()).contains("During the meeting"));
        // The destination is also passed as the failure message, so a wrong name shows up in the
        // report.
        assertTrue(asked.getDestination().toString(), asked.getDestination().toString().endsWith(".pdf"));
    }

    /** With Drive installed, the resources open in its viewer, which fetches the PDF without the session's headers. */
    @Test
    public void theResourcesOpenInTheDriveViewer() throws Exception {
        // A launcher activity is registered under the viewer's package, so package manager queries
        // find that app installed.
        android.content.ComponentName drive = new android.content.ComponentName("com.google.android.apps.docs", "com.google.android.apps.docs.Launcher");
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(androidx.test.core.app.ApplicationProvider.<android.content.Context>getApplicationContext().getPackageManager());
        packages.addActivityIfNotPresent(drive);
        packages.addIntentFilterForActivity(drive, launcher);
        PtmDashboardActivity dashboard = start(intent(PtmDashboardActivity.class), PtmDashboardActivity.class);
        // With the viewer present, the same click starts a viewer intent directly instead of
        // opening the module dialog.
        dashboard.downloadFbText.performClick();
        Intent viewer = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        // The viewer gets only the address, so the PDF must be fetchable from it without the
        // session's headers.
        assertTrue(TestSupport.pdfText(viewer.getData().toString()).contains("During the meeting"));
    }

    @Test
    public void theObservationToolPageShowsItsProgressWhileTheSessionIsPosted() {
        // Robolectric's WebView loads no pages, so the client's start and finish callbacks are
        // called directly with SSO_URL.
        WebViewActivity page = start(intent(WebViewActivity.class), WebViewActivity.class);
        android.webkit.WebView view = page.findViewById(com.ap.schoolattendance.R.id.webView);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, WebViewActivity.SSO_URL, null);
        assertTrue(page.progressDialog.isShowing());
        client.onPageFinished(view, WebViewActivity.SSO_URL);
        // The progress dialog stays up only between the page's start and finish.
        assertTrue(!page.progressDialog.isShowing());
    }

    @Test
    public void aHeadmasterWhoAuditsNoPtmSeesTheAbstractOfTheOwnSchool() {
        AbstractDetailsOfParentAttActivity screen = start(intent(AbstractDetailsOfParentAttActivity.class), AbstractDetailsOfParentAttActivity.class);
        // The districts request is still made for a headmaster, but the abstract below is fetched
        // for the headmaster's own school.
        request("GetPTMDistricts");
        assertEquals("28100100101", request("Parent Attendance Abstract").plain("SchoolId"));
        assertEquals("N", screen.isPtmAuditor);
    }

    @Test
    public void theInviteesAreAClassesParentsAndOthersWithAValidMobileNumber() {
        // The synchronised services let the invitees tile open its screen instead of the dialog
        // seen in the earlier test.
        MeetingsSupport.syncedServices();
        // This overrides the flag that the login copied in login().
        GlobalDeclarations.ptmInvitees = "Y";
        PtmDashboardActivity dashboard = start(intent(PtmDashboardActivity.class), PtmDashboardActivity.class);
        dashboard.onIndexSelected(1);
        PtmInviteesActivity screen = start(shadowOf(dashboard).getNextStartedActivity(), PtmInviteesActivity.class);
        request("GetSMCMembersAndTeachers");
        // The parents view opens a dialog that holds the class spinner.
        screen.parentViewTv.performClick();
        MeetingsSupport.shown();
        android.widget.Spinner classes = screen.dialog.findViewById(R.id.classSectionSpinner);
        // Spinner position 1 is expected to send ClassId 3 in the parents request.
        classes.setSelection(1);
        // A Spinner's selection callback is posted to the main looper, so it is idled to fire the
        // GetParents request before that request is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("3", request("GetParents").plain("ClassId"));
        // The class's parents load asynchronously; the server holds two for this class.
        TestSupport.idleUntil(() -> screen.parentsRv.getAdapter() != null && screen.parentsRv.getAdapter().getItemCount() == 2);
        screen.dialog.dismiss();

        // The first mobile number is refused with the validation alert, and the sheet stays open
        // with its fields kept.
        addOther(screen, "Ramana", "9999999999");
        assertEquals("దయచేసి సరైన మొబైల్ నంబర్ని నమోదు చేయండి", TestSupport.awaitAlert());
        // Only the mobile number is corrected before the same sheet is submitted again.
        screen.mobileNumberEt.setText("9848012345");
        screen.addOtherBottomSheet.findViewById(R.id.submitBtn).performClick();
        addOther(screen, "Lakshmi", "7702012345");
        // The refused attempt added nothing, so only the two accepted invitees are held.
        assertEquals(2, screen.otherInvitees.size());
        screen.electionRadioGroup.check(R.id.noRadio);
        screen.submitBtn.performClick();
        request("SubmitOtherMembers");
        // Rows are counted for this school only, and the school must hold exactly the two invitees
        // added above.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("ptmOthers").stream()
                .filter(row -> row.get("SchoolId").getAsString().equals("28100100101")).count() == 2);
    }

    /** Opens the other invitee's sheet, fills it as a donor and saves it. */
    private static void addOther(PtmInviteesActivity screen, String name, String mobile) {
        // Reset so that MeetingsSupport.shown checks the sheet opened by this click.
        ShadowDialog.reset();
        screen.addOtherBtn.performClick();
        MeetingsSupport.shown();
        screen.nameEt.setText(name);
        // The donor spinner's posted selection callback is run before the remaining fields are
        // typed.
        screen.donorSpinner.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        screen.designationEt.setText("Donor");
        screen.addressEt.setText("Kondapur");
        screen.mobileNumberEt.setText(mobile);
        // Success is not checked here; callers assert the outcome, as with the refused mobile
        // number.
        screen.addOtherBottomSheet.findViewById(R.id.submitBtn).performClick();
    }

    /**
     * The PTM auditor's way: the abstract of a school picked by district, mandal and school, a class's parents marked
     * present there, kept for that school, and the witness's approval of it.
     */
    @Test
    public void anAuditorCapturesAClassesParentsAttendanceOfTheChosenSchool() {
        // The auditor logs in here, replacing the headmaster login from login().
        TestSupport.login("state01");
        // Earlier approvals are cleared so that the final wait can be met only by this test's
        // approval.
        TestSupport.server().store.kept("ptmApprovals").clear();
        AbstractDetailsOfParentAttActivity screen = start(intent(AbstractDetailsOfParentAttActivity.class), AbstractDetailsOfParentAttActivity.class);
        // Each spinner is filled only after the pick above it, so the test waits for its items
        // before picking the first one.
        TestSupport.idleUntil(() -> screen.districtSpinner.items != null && !screen.districtSpinner.items.isEmpty());
        ProgrammesTest.pick(screen.districtSpinner, 0);
        TestSupport.idleUntil(() -> screen.mandalSpinner.items != null && !screen.mandalSpinner.items.isEmpty());
        ProgrammesTest.pick(screen.mandalSpinner, 0);
        TestSupport.idleUntil(() -> screen.schoolSpinner.items != null && !screen.schoolSpinner.items.isEmpty());
        ProgrammesTest.pick(screen.schoolSpinner, 0);
        assertEquals("28100100101", request("Parent Attendance Abstract").plain("SchoolId"));
        TestSupport.idleUntil(() -> screen.abstractRecyclerView.getAdapter() != null && screen.abstractRecyclerView.getAdapter().getItemCount() > 0);
        TestSupport.row(screen.abstractRecyclerView, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Opening the row from the abstract marks the capture screen as part of the approval flow.
        assertEquals("Y", next.getStringExtra("IsApprovalFlow"));
        CaptureParentsAttendanceActivity capture = start(next, CaptureParentsAttendanceActivity.class);
        // The class id sent combines the class and the section.
        assertEquals("3-A", request("FetchChildrenDetails").plain("ClassId"));
        // The wait covers both the adapter being set and the progress dialog closing, so the rows
        // can be clicked.
        TestSupport.idleUntil(() -> capture.childRecyclerView.getAdapter() != null && !capture.progressDialog.isShowing());
        // The father box is ticked for the first child and the mother box for the second; the two
        // ids checked below belong to those children.
        TestSupport.row(capture.childRecyclerView, 0).findViewById(R.id.father_att_cb).performClick();
        TestSupport.row(capture.childRecyclerView, 1).findViewById(R.id.mother_att_cb).performClick();
        capture.approveButton.performClick();
        assertEquals("28100100101", request("SubmitParentAttendanceDetails").plain("SchoolId"));
        // At least two attendance rows are awaited, one for each ticked child.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("ptmAttendance").size() >= 2);
        java.util.List<com.google.gson.JsonObject> kept = TestSupport.server().store.kept("ptmAttendance");
        assertEquals("Y", kept.stream().filter(a -> a.get("Id").getAsString().equals("2810010010103001")).findFirst().get().get("FatherIsChecked").getAsString());
        assertEquals("Y", kept.stream().filter(a -> a.get("Id").getAsString().equals("2810010010103002")).findFirst().get().get("MotherIsChecked").getAsString());
        // Back on the abstract screen, the auditor's approval is kept under the school and the
        // auditor's user id.
        screen.approveButton.performClick();
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("ptmApprovals").stream()
                .anyMatch(a -> a.get("SchoolId").getAsString().equals("28100100101") && a.get("UserId").getAsString().equals("state01")));
    }

    @Test
    public void aPtmVideoFromTheGalleryIsUploadedOnceItHoldsSomething() throws java.io.IOException {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // Granting camera and audio keeps the video screen from stopping at a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        ShadowDialog.reset();
        CaptureVideoImagesPtmActivity choice = start(intent(CaptureVideoImagesPtmActivity.class).putExtra("ModuleName", "Mega PTM"), CaptureVideoImagesPtmActivity.class);
        // The relative1 option in the choice dialog leads to the video capture screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.relative1).performClick();
        VideoCapturePTM screen = start(shadowOf(choice).getNextStartedActivity(), VideoCapturePTM.class);
        request("GetVideoDetailsPTM");
        // The temp file is created empty, zero bytes long.
        java.io.File empty = java.io.File.createTempFile("ptm", ".mp4");
        pickVideo(screen, empty);
        screen.uploadButton.performClick();
        request("UploadPTMVideo");
        // A zero-byte pick ends with the record-the-video alert rather than a stored video.
        assertEquals("Please record the video", TestSupport.awaitAlert());

        java.io.File video = java.io.File.createTempFile("ptm", ".mp4");
        // 4096 zero bytes are enough for the upload to be accepted, and the stored row records
        // that size.
        java.nio.file.Files.write(video.toPath(), new byte[4096]);
        pickVideo(screen, video);
        screen.uploadButton.performClick();
        request("UploadPTMVideo");
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("ptmVideos").stream().anyMatch(v -> v.get("Bytes").getAsInt() == 4096));

        // a video over 20 MB picked next is refused: its upload is no longer offered
        java.io.File large = java.io.File.createTempFile("ptm", ".mp4");
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(large, "rw")) {
            // 21 << 20 is 22,020,096 bytes, just over 20 MB; setLength sizes the file without
            // writing its contents.
            file.setLength(21L << 20);
        }
        pickVideo(screen, large);
        // A file that large hides the upload button instead of raising an alert.
        assertEquals(android.view.View.GONE, screen.uploadButton.getVisibility());
        large.delete();
    }

    /** The gallery's answer to the screen's pick: that file. */
    private static void pickVideo(VideoCapturePTM screen, java.io.File file) {
        // Reset so that dialogs from earlier picks do not answer later dialog lookups.
        ShadowDialog.reset();
        screen.uploadFromGalleryButton.performClick();
        // The picker intent that the click started is answered with RESULT_OK and the file's URI,
        // which is delivered to the screen's onActivityResult.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        // Idled so the screen's posted handling of the picked file finishes before the caller
        // clicks upload or checks the button.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
