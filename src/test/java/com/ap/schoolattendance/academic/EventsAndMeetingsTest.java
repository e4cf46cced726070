/*
 * Each test logs in as the head master and builds one report screen. It submits the screen empty
 * or incomplete to check each validation message in turn, then fills it in and checks the record
 * the stub server kept. answer() sets the same radio choice in each row of a question list, and
 * the interaction and HM vs PC screens use it. Photos come from AcademicSupport: photo() when
 * tapping the image opens the camera at once, and capture() when the screen first shows its action
 * dialog. One test rebinds a row to check that its answer is still shown.
 */
package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.TestSupport.alert;
import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.academic.AcademicSupport.capture;
import static com.ap.schoolattendance.academic.AcademicSupport.find;
import static com.ap.schoolattendance.academic.AcademicSupport.lastKept;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedIn;
import static com.ap.schoolattendance.academic.AcademicSupport.photo;
import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureImportantEventsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.PTMActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.MassDrillActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.StudentTeacherInteractionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The school's reports of events and meetings: mass drill, important events, PTM, HM vs PC meeting, student-teacher interaction. */
@RunWith(RobolectricTestRunner.class)
public class EventsAndMeetingsTest {

    /**
     * Clicks the radio button at index button (0 is the first choice) inside the first RadioGroup
     * of each of the first count rows. row must find a bound row for every index below count.
     */
    private static void answer(RecyclerView rows, int count, int button) {
        for (int i = 0; i < count; i++) {
            ((RadioButton) find(row(rows, i), RadioGroup.class).getChildAt(button)).performClick();
        }
    }

    @Test
    public void massDrillIsReportedWithCountAndPhoto() {
        StubServer server = loggedIn();
        // The count is taken before submitting, so the later check proves exactly one drill record
        // was added.
        int before = server.store.kept("massDrills").size();
        MassDrillActivity screen = Robolectric.buildActivity(MassDrillActivity.class).setup().get();
        screen.submitButton.performClick();
        assertEquals("Please select yes or no option for Mass drill conducted", alert());

        // Choosing Yes makes the participant count mandatory. The count's error is checked on the
        // field itself, not in an alert.
        screen.yesRadioButton.performClick();
        screen.submitButton.performClick();
        assertEquals("Participated student count should not be empty", screen.studentsParticipatedEt.getError().toString());
        screen.studentsParticipatedEt.setText("45");
        // On this screen the image view opens the camera directly, so photo() is called without
        // the action dialog that capture() answers.
        screen.eventCapImageView.performClick();
        photo(screen);
        screen.submitButton.performClick();
        assertEquals("Mass drill details submitted successfully", awaitAlert());
        assertEquals(before + 1, server.store.kept("massDrills").size());
        JsonObject kept = lastKept(server, "massDrills");
        // Kept values are strings: the typed count "45", and the Yes choice as "Y".
        assertEquals("45", kept.get("No_Of_Students").getAsString());
        assertEquals("Y", kept.get("Status").getAsString());
    }

    @Test
    public void importantEventIsReportedOnceAndLeavesTheList() {
        StubServer server = loggedIn();
        CaptureImportantEventsActivity screen = Robolectric.buildActivity(CaptureImportantEventsActivity.class).setup().get();
        // The wait needs more than one entry because entry 0 is not an event. The number of events
        // is the count minus one, e.g. 4 entries mean 3 events.
        TestSupport.idleUntil(() -> screen.eventSpinner.getAdapter() != null && screen.eventSpinner.getAdapter().getCount() > 1);
        int events = screen.eventSpinner.getAdapter().getCount() - 1;
        screen.submitButton.performClick();
        assertEquals("Please select an event", alert());

        // Index 1 is the first real event. Idling lets the selection listener run before the No
        // choice is made.
        screen.eventSpinner.setSelection(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Answering No makes remarks mandatory, and the remarks field's error shows this.
        screen.noRadioButton.performClick();
        screen.submitButton.performClick();
        assertEquals("Remarks should not be empty", screen.remarksField.getError().toString());
        screen.remarksField.setText("Held on a holiday");
        screen.submitButton.performClick();
        assertEquals("Event details submitted successfully", awaitAlert());
        assertEquals("Held on a holiday", lastKept(server, "events").get("Remarks").getAsString());

        // A fresh screen reloads the events from the server, and the event just reported must be
        // gone from the list. So 3 events before means 2 after.
        CaptureImportantEventsActivity again = Robolectric.buildActivity(CaptureImportantEventsActivity.class).setup().get();
        TestSupport.idleUntil(() -> again.eventSpinner.getAdapter() != null);
        assertEquals(events - 1, again.eventSpinner.getAdapter().getCount() - 1);
    }

    @Test
    public void studentTeacherInteractionKeepsEachAnswer() {
        StubServer server = loggedIn();
        StudentTeacherInteractionActivity screen = Robolectric.buildActivity(StudentTeacherInteractionActivity.class).setup().get();
        screen.submitButton.performClick();
        // The alert names the first unanswered row. rows.get(0).get(0) is that row's question
        // text.
        assertEquals("Please select Yes/No option for " + screen.rows.get(0).get(0), alert());

        answer(screen.interactionRecyclerView, screen.rows.size(), 0);
        // The second column of row 3 is expected to read "All Students".
        assertEquals("All Students", screen.rows.get(3).get(1));
        screen.submitButton.performClick();
        assertEquals("Details submitted successfully", awaitAlert());
        JsonObject kept = lastKept(server, "studentTeacherInteractions");
        // The first agenda item's Yes is kept as the word "Yes" here, not as "Y" as on the drill.
        assertEquals("Yes", kept.getAsJsonArray("Agenda_Items").get(0).getAsJsonObject().get("Choice").getAsString());
    }

    @Test
    public void studentTeacherInteractionShowsAnAnswerAgainWhenItsRowIsRedrawn() {
        loggedIn();
        StudentTeacherInteractionActivity screen = Robolectric.buildActivity(StudentTeacherInteractionActivity.class).setup().get();
        answer(screen.interactionRecyclerView, screen.rows.size(), 0);
        // notifyItemChanged rebinds row 3 with a fresh bind. The Yes answered before must still be
        // checked after that bind.
        screen.interactionRecyclerView.getAdapter().notifyItemChanged(3);   // bound again, as a scroll back does
        assertEquals(true, ((RadioButton) find(row(screen.interactionRecyclerView, 3), RadioGroup.class).getChildAt(0)).isChecked());
    }


    @Test
    public void parentTeacherMeetingIsReportedWithItsCountsAndPhoto() {
        StubServer server = loggedIn();
        PTMActivity screen = Robolectric.buildActivity(PTMActivity.class).setup().get();
        // The total fills in from the two counts as they are typed: 12 + 15 gives 27.
        screen.maleEt.setText("12");
        screen.femaleEt.setText("15");
        assertEquals("27", screen.totalEt.getText().toString());
        screen.teacherAttendEt.setText("6");
        RadioGroup[] agenda = {screen.radioGroup, screen.firstRadioGroup, screen.secondRadioGroup, screen.thirdRadioGroup, screen.fourthRadioGroup};
        // The first four agenda groups are answered alternately: child 0 (Yes) for items 1 and 3,
        // child 1 (No) for items 2 and 4. The fifth is left unanswered so the next alert names it.
        // Item 2's No is why Agenda_Items index 1 is kept as "N".
        for (int i = 0; i < 4; i++) ((RadioButton) agenda[i].getChildAt(i % 2)).performClick();
        screen.submitButton.performClick();
        assertEquals("Please select Yes/No option for agenda item 5", alert());
        ((RadioButton) agenda[4].getChildAt(0)).performClick();
        screen.submitButton.performClick();
        assertEquals("Please capture a photo", alert());

        screen.imageView.performClick();
        // Here the image view opens the action dialog first, so capture() clicks its positive
        // button before the camera hands back a photo.
        capture(screen);
        screen.submitButton.performClick();
        assertEquals("Details submitted successfully", awaitAlert());
        JsonObject kept = lastKept(server, "parentTeacherMeetings");
        assertEquals("27", kept.get("No_Of_Parents_Attended_Total").getAsString());
        assertEquals("N", kept.getAsJsonArray("Agenda_Items").get(1).getAsJsonObject().get("Choice").getAsString());
    }

    @Test
    public void headMasterMeetingWithParentsCommitteeNeedsEighteenMembers() {
        StubServer server = loggedIn();
        HMMeetingVsPCMActivity screen = Robolectric.buildActivity(HMMeetingVsPCMActivity.class).setup().get();
        // The count 12 is below the minimum of 18, so the field shows an error. The count 20 then
        // passes that check.
        screen.pcMembersAttendedEdit.setText("12");
        screen.submitButton.performClick();
        assertEquals("PC members count should not be less than 18", screen.pcMembersAttendedEdit.getError().toString());
        screen.pcMembersAttendedEdit.setText("20");
        // Every agenda row gets choice 0, and the discussion entry is filled, so the only thing
        // still missing is the image.
        answer(screen.pcVsTcRecyclerView, screen.rowsList.size(), 0);
        screen.entryEdit.setText("Uniforms and the midday meal");
        screen.submitButton.performClick();
        assertEquals("Please capture an Image of Parent Teacher meeting", alert());

        screen.captureImageButton.performClick();
        capture(screen);
        screen.submitButton.performClick();
        assertEquals("Details submitted successfully", awaitAlert());
        JsonObject kept = lastKept(server, "hmVsPcmMeetings");
        assertEquals("20", kept.get("NoOfPcMemCount").getAsString());
        // One agenda item is kept for each row answered.
        assertEquals(screen.rowsList.size(), kept.getAsJsonArray("AgendaItems").size());
    }
}
