/*
 * Robolectric tests that drive the SMC screens against a stub server. Each test starts an activity
 * and follows the intent it starts to the next screen. It then checks the request that screen
 * sent, the screen's own fields, or the records the server keeps in its shared stores
 * ("smcMeetings", "smcMembers", "smcElections"). Every test runs after the headmaster login in the
 * @Before method. Several tests seed those stores before opening a screen, and only the
 * parent-card test removes its seeds again, in a finally block. The private helpers drive the
 * agenda sheet, look up a kept meeting by its date, and gather the visible text of the latest
 * dialog.
 */
package com.ap.schoolattendance.meetings;

import static com.ap.schoolattendance.meetings.MeetingsSupport.intent;
import static com.ap.schoolattendance.meetings.MeetingsSupport.request;
import static com.ap.schoolattendance.meetings.MeetingsSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.smc.AddAgendaActivity;
import com.ap.schoolattendance.workflow.smc.ConductSMCAgenda;
import com.ap.schoolattendance.workflow.smc.PopulateAgendaActivity;
import com.ap.schoolattendance.workflow.smc.ConductSMCMeeting;
import com.ap.schoolattendance.workflow.smc.SMCDashboard;
import com.ap.schoolattendance.workflow.smc.ScheduleSMCMeetingActivity;
import com.ap.schoolattendance.workflow.smc.ScheduledSMCMeetingDatesListActivity;
import com.ap.schoolattendance.workflow.smc.SmcDesignationActivity;
import com.ap.schoolattendance.workflow.smc.SmcRegistrationQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMC: the dashboard, the meeting dates, scheduling a meeting, the members' designations. */
@RunWith(RobolectricTestRunner.class)
public class SmcTest {
    @Before
    public void login() {
        MeetingsSupport.loginHeadmaster();
    }

    @Test
    public void theDashboardsConductTileListsTheMeetingsToConduct() {
        SMCDashboard dashboard = start(intent(SMCDashboard.class), SMCDashboard.class);
        assertEquals(3, dashboard.moduleList.size());
        // The dashboard is asserted to hold three modules, yet index 3 is what opens the dates
        // list in its conduct mode. The last assertion checks that this mode hides the new-meeting
        // button.
        dashboard.onIndexSelected(3);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        ScheduledSMCMeetingDatesListActivity list = start(next, ScheduledSMCMeetingDatesListActivity.class);
        // Reads SchoolId from the FetchConductSMCMeetingDates request the stub server received,
        // which ties the list's fetch to the logged-in school.
        assertEquals("28100100101", request("FetchConductSMCMeetingDates").plain("SchoolId"));
        assertEquals(android.view.View.GONE, list.scheduleNewMeetingButton.getVisibility());
    }

    @Test
    public void aScheduledMeetingIsConductedOnlyWithItsAgendasResolutions() throws java.io.IOException {
        // A meeting the headmaster scheduled earlier, with two agenda points.
        com.google.gson.JsonObject scheduled = new com.google.gson.Gson().fromJson("{SchoolId:'28100100101',MeetingId:'M-c1',MeetingDt:'20/12/2026',"
                + "StartTime:'10:00 AM',EndTime:'12:00 PM',MeetingConducted:'N',AgendaItems:[{AgendaId:'1',AgendaName:'Academic progress',SubAgendaId:'11',"
                + "SubAgendaName:'Learning outcomes',SubjectId:'1',SubjectName:'Telugu'},{AgendaId:'3',AgendaName:'Mid day meal',SubAgendaId:'31',"
                + "SubAgendaName:'Menu and quality',SubjectId:'4',SubjectName:'Quality of food'}]}", com.google.gson.JsonObject.class);
        // Adds the meeting to the server's store as this same JsonObject. The test later polls
        // this object's MeetingConducted and Resolutions, so the server's submission handling has
        // to update it in place.
        TestSupport.server().store.kept("smcMeetings").add(scheduled);
        SMCDashboard dashboard = start(intent(SMCDashboard.class), SMCDashboard.class);
        dashboard.onIndexSelected(3);
        ScheduledSMCMeetingDatesListActivity list = start(shadowOf(dashboard).getNextStartedActivity(), ScheduledSMCMeetingDatesListActivity.class);
        request("FetchConductSMCMeetingDates");
        // The adapter is polled for rather than read at once, because it exists only after the
        // dates reply has been handled on the looper.
        TestSupport.idleUntil(() -> list.datesListRecyclerView.getAdapter() != null);
        java.util.List<?> dates = ((agenda.ui.ScheduledMeetingDatesAdapter) list.datesListRecyclerView.getAdapter()).dates;
        // Searches for M-c1's row, because the store may also hold meetings from other tests. If
        // the id is absent, get throws IndexOutOfBoundsException and ends the test.
        int row = 0;
        while (!"M-c1".equals(((com.ap.schoolattendance.beans.smc.ScheduledMeetingDate) dates.get(row)).getMeetingDateId())) row++;
        // Measuring and laying out the RecyclerView makes it create its child views. Without this,
        // getChildAt returns null. The 2000-pixel height keeps the wanted row among the children.
        list.datesListRecyclerView.measure(0, 0);
        list.datesListRecyclerView.layout(0, 0, 500, 2000);
        list.datesListRecyclerView.getChildAt(row).performClick();

        ConductSMCMeeting meeting = start(shadowOf(list).getNextStartedActivity(), ConductSMCMeeting.class);
        assertEquals("M-c1", request("FetchConductSMCMeetingAgenda").plain("MeetingId"));
        // Waits for both the present list and its card, because the card is tapped below and must
        // be visible first.
        TestSupport.idleUntil(() -> !meeting.presentList.isEmpty() && meeting.presentAgendaCard.getVisibility() == android.view.View.VISIBLE);
        // Resetting ShadowDialog first means getLatestDialog below can only return a dialog raised
        // by this submit.
        org.robolectric.shadows.ShadowDialog.reset();
        meeting.submitButton.performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Submitting before any resolution is captured shows a dialog and starts no screen.
        assertEquals(null, shadowOf(meeting).getNextStartedActivity());
        meeting.presentAgendaCard.performClick();
        Intent resolutions = shadowOf(meeting).getNextStartedActivity();
        // Type "P" and the two-element list show that the card passes every agenda point of the
        // meeting to the resolution screen.
        assertEquals("P", resolutions.getStringExtra("Type"));
        assertEquals(2, ((java.util.ArrayList<?>) resolutions.getSerializableExtra("CaptureAgendaResolutionList")).size());
        PopulateAgendaActivity resolve = start(resolutions, PopulateAgendaActivity.class);
        org.robolectric.shadows.ShadowDialog.reset();
        resolve.submitButton.performClick();
        // With no resolution chosen, submit refuses and names the first agenda point.
        assertEquals("Please select Resolution of Agenda 1", TestSupport.awaitAlert());
        // Row 0 takes the resolution at spinner position 2 with a percentage remark. Row 1 takes
        // position 3 with a reasons remark. The stored second resolution is later expected as
        // "P3", matching its position 3.
        resolve(resolve, 0, 2, R.id.percentageremarksET, "60");
        resolve(resolve, 1, 3, R.id.reasonsremarksET, "Funds awaited");
        resolve.submitButton.performClick();
        // A complete set of resolutions finishes the resolution screen and returns to the meeting.
        assertTrue(resolve.isFinishing());

        // The meeting's own questions are this screen's form, whose answers go on with the resolutions.
        MeetingsSupport.drawn("Number of members present");
        FormUi.type("Number of members present", "9");
        org.robolectric.shadows.ShadowDialog.reset();
        meeting.submitButton.performClick();
        // Only the members count is filled, so submit stops at the missing minutes and starts
        // nothing.
        assertEquals("Please enter Minutes of the meeting", TestSupport.awaitAlert());
        assertEquals(null, shadowOf(meeting).getNextStartedActivity());
        // The alert is dismissed first, so the next FormUi.type reaches the form rather than the
        // dialog.
        MeetingsSupport.dismissed();
        FormUi.type("Minutes of the meeting", "Water tanker to be arranged");
        meeting.submitButton.performClick();
        Intent upload = shadowOf(meeting).getNextStartedActivity();
        // Both captured resolutions travel on to the upload screen under
        // TotalResolutionAgendaList.
        assertEquals(2, ((java.util.ArrayList<?>) upload.getSerializableExtra("TotalResolutionAgendaList")).size());

        // The upload form: the meeting's photo from the camera, the minutes as a PDF.
        ConductSMCAgenda photos = start(upload, ConductSMCAgenda.class);
        request("FetchConductSMCMeetingImgUpload");
        MeetingsSupport.drawn("Photo of the meeting");
        FormUi.click("Take Photo");
        FormUi.click("Camera");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.BLUE);
        // Returns a 64x48 bitmap under the "data" extra as the camera's result. The final
        // assertion expects the stored photo to be 480 pixels wide.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("data", picture));
        FormUi.settle();
        FormUi.click("Add File");
        // Writes a small PDF into the cache directory and hands back its file Uri as the picker's
        // result.
        java.io.File minutes = new java.io.File(photos.getCacheDir(), "minutes.pdf");
        java.nio.file.Files.write(minutes.toPath(), "%PDF-1.4 minutes of the SMC meeting".getBytes());
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(minutes)));
        FormUi.settle();
        photos.submitButton.performClick();
        request("ConductSMCMeetingSubmission");
        // The submission is asynchronous, so the test polls until the seeded meeting is marked
        // "Y".
        TestSupport.idleUntil(() -> "Y".equals(scheduled.get("MeetingConducted").getAsString()));
        assertEquals("P3", scheduled.getAsJsonArray("Resolutions").get(1).getAsJsonObject().get("Resolution").getAsString());
        assertEquals("Funds awaited", scheduled.getAsJsonArray("Resolutions").get(1).getAsJsonObject().get("PreResolutionRemarks").getAsString());
        // Drops every OptionId field before comparing, so only the question ids M1 and M2 and
        // their typed answers are checked, in that order.
        assertEquals("[{\"Question_Id\":\"M1\",\"Value\":\"9\"},{\"Question_Id\":\"M2\",\"Value\":\"Water tanker to be arranged\"}]",
                scheduled.get("Data").toString().replaceAll(",\"OptionId\":\"[^\"]*\"", ""));
        com.google.gson.JsonObject files = scheduled.getAsJsonObject("Files");
        // Files is keyed by question id with Base64 content. M4 holds the PDF's exact bytes, and
        // M3 holds the photo.
        assertEquals("%PDF-1.4 minutes of the SMC meeting", new String(java.util.Base64.getDecoder().decode(files.get("M4").getAsString())));
        byte[] photo = java.util.Base64.getDecoder().decode(files.get("M3").getAsString());
        assertEquals(480, android.graphics.BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
    }

    /** Picks the agenda row's resolution (its position in the list) and types the remark it asks for. */
    private static void resolve(PopulateAgendaActivity screen, int row, int resolution, int remarkField, String remark) {
        // Each lookup fetches the row view at that adapter position from the screen's agenda list.
        android.widget.Spinner spinner = TestSupport.row(screen.agendaRecyclerView, row).findViewById(R.id.resolutionSpinner);
        spinner.setSelection(resolution);
        // Runs the main looper so the spinner's selection listener fires. The row is then looked
        // up again before its remark field is filled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.widget.EditText) TestSupport.row(screen.agendaRecyclerView, row).findViewById(remarkField)).setText(remark);
    }

    @Test
    public void theScheduledDatesOfferANewMeetingWithItsForm() {
        SMCDashboard dashboard = start(intent(SMCDashboard.class), SMCDashboard.class);
        // Index 2 opens the dates list in its scheduling mode. The FetchSMCScheduledDates request
        // confirms this.
        dashboard.onIndexSelected(2);
        ScheduledSMCMeetingDatesListActivity list = start(shadowOf(dashboard).getNextStartedActivity(), ScheduledSMCMeetingDatesListActivity.class);
        request("FetchSMCScheduledDates");
        list.scheduleNewMeetingButton.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The default passed is true, so this assertion passes only if the button put
        // isScheduled=false on the intent.
        assertFalse(next.getBooleanExtra("isScheduled", true));
        start(next, ScheduleSMCMeetingActivity.class);
        // The schedule screen's arrival is proven only by its questionnaire fetch reaching the
        // server.
        request("FetchScheduleSMCMeetingQuestionaire");
    }

    @Test
    public void aMemberIsRegisteredForADesignationOnceTheFormIsComplete() {
        SmcDesignationActivity screen = start(intent(SmcDesignationActivity.class), SmcDesignationActivity.class);
        request("FetchSMCDesignations");
        TestSupport.idleUntil(() -> screen.designations != null && !screen.designations.isEmpty());
        // The stub returns four designations, and position 1 is "Chairperson".
        assertEquals(4, screen.designations.size());
        assertEquals("Chairperson", screen.designations.get(1).getDesignationName());
        screen.onDesignationSelected(0);
        // Selecting position 0 starts no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        screen.onDesignationSelected(1);
        SmcRegistrationQuestionActivity registration = start(shadowOf(screen).getNextStartedActivity(), SmcRegistrationQuestionActivity.class);
        // Selecting position 1 opens registration with Designation "04" in the questions fetch.
        assertEquals("04", request("FetchSmcQuestions").plain("Designation"));
        MeetingsSupport.drawn("Member name");
        FormUi.type("Member name", "Padma");
        // Brings the third question into view so its "Female" option can be clicked.
        FormUi.scrollTo(2);
        FormUi.click("Female");
        org.robolectric.shadows.ShadowDialog.reset();
        registration.submitButton.performClick();
        // Without a mobile number, submit raises an alert that names that field.
        assertTrue(TestSupport.awaitAlert().contains("Mobile number"));
        MeetingsSupport.dismissed();
        FormUi.type("Mobile number", "9848022338");
        registration.submitButton.performClick();
        request("SubmitSmcQuestions");
        // Polls the members store until a record with designation "04" and the name typed appears.
        TestSupport.idleUntil(() -> TestSupport.server().store.kept("smcMembers").stream()
                .anyMatch(m -> m.get("Designation").getAsString().equals("04") && m.get("Name").getAsString().equals("Padma")));
    }

    /** No election recorded yet: the designations screen asks for it first, and "No" with its reason is kept and answered. */
    @Test
    public void anElectionNotConductedIsKeptWithItsReason() {
        java.util.List<com.google.gson.JsonObject> elections = TestSupport.server().store.kept("smcElections");
        // Clears the elections store so that no election is recorded. On opening, the designations
        // screen then shows its remarks dialog.
        elections.clear();
        SmcDesignationActivity screen = start(intent(SmcDesignationActivity.class), SmcDesignationActivity.class);
        TestSupport.idleUntil(() -> screen.remarksDialog != null && screen.remarksDialog.isShowing());
        ((android.widget.RadioGroup) screen.remarksDialog.findViewById(R.id.electionRadioGroup)).check(R.id.noRadio);
        ((android.widget.EditText) screen.remarksDialog.findViewById(R.id.remarks_et)).setText("Members not yet nominated");
        org.robolectric.shadows.ShadowDialog.reset();
        screen.remarksDialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("Success", TestSupport.awaitAlert());
        // The store was emptied first, so element 0 is the record just submitted.
        assertEquals("Members not yet nominated", elections.get(0).get("Remarks").getAsString());
    }

    /** The parents are several members: their designation's arrow lists them, and a parent's card opens that parent's registration. */
    @Test
    public void aParentsCardOpensThatParentsRegistration() {
        com.google.gson.JsonObject election = new com.google.gson.Gson().fromJson("{SchoolId:'28100100101',Remarks:'Held'}", com.google.gson.JsonObject.class);
        com.google.gson.JsonObject parent = new com.google.gson.Gson().fromJson("{SchoolId:'28100100101',Designation:'01',MemberId:'SMC-p1',"
                + "Name:'Lakshmi',MobileNo:'9848022340',Answers:{R1:'Lakshmi'}}", com.google.gson.JsonObject.class);
        // Seeding an election record means the screen opens without the remarks dialog. The parent
        // seeded under designation "01" becomes one of several parent cards.
        TestSupport.server().store.kept("smcElections").add(election);
        TestSupport.server().store.kept("smcMembers").add(parent);
        try {
            SmcDesignationActivity screen = start(intent(SmcDesignationActivity.class), SmcDesignationActivity.class);
            TestSupport.idleUntil(() -> screen.adapter != null);
            ((agenda.ui.DesignationViewHolder) screen.designationList.getChildViewHolder(MeetingsSupport.row(screen.designationList, 0))).singleArrowIcon.performClick();
            androidx.recyclerview.widget.RecyclerView parents = ((agenda.ui.DesignationViewHolder) screen.designationList
                    .getChildViewHolder(MeetingsSupport.row(screen.designationList, 0))).subDesignationList;
            // The seeded parent is expected at row 1 of the nested list.
            agenda.ui.SubDesignationViewHolder card = (agenda.ui.SubDesignationViewHolder) parents.getChildViewHolder(MeetingsSupport.row(parents, 1));
            assertEquals("Lakshmi", card.subDesignationText.getText().toString());
            card.moduleCard.performClick();
            SmcRegistrationQuestionActivity registration = start(shadowOf(screen).getNextStartedActivity(), SmcRegistrationQuestionActivity.class);
            stubserver.Request fetch = request("FetchSmcQuestions");
            // The questions fetch carries both the designation and this parent's MemberId, so the
            // registration is for that one member.
            assertEquals("01 SMC-p1", fetch.plain("Designation") + " " + fetch.plain("MemberId"));
            // An existing member's registration shows the delete button.
            assertEquals(android.view.View.VISIBLE, registration.deleteButton.getVisibility());
        } finally {
            // Removes both seeds even if an assertion fails, so later tests see the stores without
            // them.
            TestSupport.server().store.kept("smcElections").remove(election);
            TestSupport.server().store.kept("smcMembers").remove(parent);
        }
    }

    @Test
    public void aRegisteredMembersDeleteFreesTheirDesignation() {
        com.google.gson.JsonObject member = new com.google.gson.Gson().fromJson("{SchoolId:'28100100101',Designation:'05',MemberId:'SMC-d1',"
                + "Name:'Ramesh',MobileNo:'9848022339',Answers:{R1:'Ramesh'}}", com.google.gson.JsonObject.class);
        // Seeds a member under designation "05". Designation position 2 is expected to open that
        // member's registration.
        TestSupport.server().store.kept("smcMembers").add(member);
        SmcDesignationActivity screen = start(intent(SmcDesignationActivity.class), SmcDesignationActivity.class);
        request("FetchSMCDesignations");
        TestSupport.idleUntil(() -> screen.designations != null && !screen.designations.isEmpty());
        screen.onDesignationSelected(2);
        SmcRegistrationQuestionActivity registration = start(shadowOf(screen).getNextStartedActivity(), SmcRegistrationQuestionActivity.class);
        request("FetchSmcQuestions");
        assertEquals(android.view.View.VISIBLE, registration.deleteButton.getVisibility());
        org.robolectric.shadows.ShadowDialog.reset();
        registration.deleteButton.performClick();
        // Deleting needs a confirmation, given by the dialog's yes button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("SMC-d1", request("DeleteSMCMember").plain("MemberId"));
        assertEquals("Member deleted successfully", TestSupport.awaitAlert());
        // The server's reply removes the seeded record from the members store.
        assertFalse(TestSupport.server().store.kept("smcMembers").contains(member));
    }

    @Test
    public void aNewMeetingsFormLeadsToItsAgendaAndIsRefusedWithoutAgendaPoints() {
        ScheduleSMCMeetingActivity form = start(intent(ScheduleSMCMeetingActivity.class).putExtra("isScheduled", false), ScheduleSMCMeetingActivity.class);
        request("FetchScheduleSMCMeetingQuestionaire");
        MeetingsSupport.drawn("Meeting date");
        // Month 11 gives "24/12/2026" in the first submission value, so the picker's month is
        // zero-based.
        FormUi.pickDate("Meeting date", 2026, 11, 24);
        FormUi.pickTime("Start time", 10, 0);
        // Scrolls the later questions into view before they are answered.
        FormUi.scrollTo(2);
        FormUi.pickTime("End time", 12, 0);
        FormUi.scrollTo(3);
        FormUi.type("Meeting venue", "School hall");
        form.submitButton.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals("24/12/2026", ((com.ap.schoolattendance.beans.common.CommonSubmissionData) ((java.util.ArrayList<?>) next.getSerializableExtra("SubmissionList")).get(0)).getValue());
        AddAgendaActivity agenda = start(next, AddAgendaActivity.class);
        request("FetchScheduleSMCMeetingAgenda");
        // Agenda choices load asynchronously, so the sheet is used only once the cache is filled.
        TestSupport.idleUntil(() -> !agenda.agendaItemsCache.isEmpty());

        org.robolectric.shadows.ShadowDialog.reset();
        agenda.submitButton.performClick();
        // With no agenda point, the submission still reaches the server, and its SchoolId is
        // checked.
        assertEquals("28100100101", request("ScheduleMeetingSubmission").plain("SchoolId"));
        // reply also asserts that no meeting dated 24/12/2026 has been kept.
        assertTrue(reply(agenda).contains("Please add at least one agenda"));

        // Two points through the agenda sheet; the second is refused until its topic is chosen.
        addPoint(agenda, 1, 2);
        // Topic position 0 is refused, and the first point stays the only one saved.
        addPoint(agenda, 2, 0);
        assertTrue(reply(agenda).contains("Please select the topic"));
        assertEquals(1, agenda.agendaItems.size());
        // The sheet is still open, so choosing topic 1 and saving again adds the second point.
        agenda.topicSpinner.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        agenda.submitText.performClick();
        assertEquals(2, agenda.agendaItems.size());
        agenda.submitButton.performClick();
        request("ScheduleMeetingSubmission");
        // The second submission carries two points and is kept, which the test polls for by the
        // meeting's date.
        TestSupport.idleUntil(() -> meeting("24/12/2026") != null);
        com.google.gson.JsonArray points = meeting("24/12/2026").getAsJsonArray("AgendaItems");
        // The saved points keep the order they were added in, with their chosen subject names.
        assertEquals("Mathematics", points.get(0).getAsJsonObject().get("SubjectName").getAsString());
        assertEquals("Availability", points.get(1).getAsJsonObject().get("SubjectName").getAsString());
    }

    /** Opens the agenda sheet, picks the agenda, its first sub-agenda and the topic at those positions, and saves it. */
    private static void addPoint(AddAgendaActivity agenda, int point, int topic) {
        org.robolectric.shadows.ShadowDialog.reset();
        agenda.addAgendaButton.performClick();
        agenda.agendaSpinner.setSelection(point);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        agenda.subAgendaSpinner.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        agenda.topicSpinner.setSelection(topic);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        agenda.submitText.performClick();
    }

    /**
     * Scans the kept meetings in order and returns the first whose MeetingDt matches, or null if
     * none does.
     */
    private static com.google.gson.JsonObject meeting(String date) {
        for (com.google.gson.JsonObject kept : TestSupport.server().store.kept("smcMeetings")) {
            if (date.equals(kept.get("MeetingDt").getAsString())) return kept;
        }
        return null;
    }

    /** The text of the dialog the screen shows last (no meeting of that date kept yet). */
    private static String reply(AddAgendaActivity agenda) {
        // Waits for a showing dialog that is not the screen's progress dialog, so the text read is
        // the server's answer.
        TestSupport.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != agenda.progressDialog);
        assertEquals(null, meeting("24/12/2026"));
        StringBuilder shown = new StringBuilder();
        // Reads the text from the dialog window's whole view tree.
        texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        return shown.toString().trim();
    }

    /**
     * Walks the tree depth-first and appends each TextView's text followed by a space. Buttons are
     * skipped, even though Button extends TextView, so their labels do not enter the reply.
     */
    private static void texts(android.view.View view, StringBuilder out) {
        if (view instanceof android.widget.TextView && !(view instanceof android.widget.Button)) {
            out.append(((android.widget.TextView) view).getText()).append(' ');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

}
