/*
 * Robolectric tests drive the sports and cultural screens: forming a team, daily practice,
 * cultural and sports competitions, and entering a student for a school games event. Each test
 * signs in with loggedIn, fills the form step by step, and checks a validation message before
 * completing the form. It then checks the success alert and the newest record in the StubServer
 * store. Image steps are done by tapping a capture button and then calling capture or photo from
 * AcademicSupport. Lists that load from the server are awaited with TestSupport.idleUntil before
 * any value is picked.
 */
package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.TestSupport.alert;
import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static com.ap.schoolattendance.academic.AcademicSupport.capture;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedIn;
import static com.ap.schoolattendance.academic.AcademicSupport.photo;
import static com.ap.schoolattendance.academic.AcademicSupport.find;
import static com.ap.schoolattendance.academic.AcademicSupport.lastKept;
import static com.ap.schoolattendance.TestSupport.row;
import static com.ap.schoolattendance.academic.AcademicSupport.select;
import static com.ap.schoolattendance.academic.AcademicSupport.tap;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureCulturalCompetitionsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureDailyPracticeActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SportsCompetitionParticipationActivity;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.academicmonitoring.TFRegistrationActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeamFormationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Sports and cultural events: competitions taken part in, daily practice of games. */
@RunWith(RobolectricTestRunner.class)
public class SportsTest {

    @Test
    public void teamIsFormedOfTheGamesSizeAndListed() {
        StubServer server = loggedIn();
        TeamFormationActivity teams = Robolectric.buildActivity(TeamFormationActivity.class).setup().get();
        // The team list finishes loading when its progress dialog closes, and only then is
        // addTeamButton tapped.
        TestSupport.idleUntil(() -> !teams.progressDialog.isShowing());
        teams.addTeamButton.performClick();
        // addTeamButton starts the registration form; building it from the intent Robolectric
        // recorded gives it the same extras the list screen sent.
        TFRegistrationActivity form = Robolectric.buildActivity(TFRegistrationActivity.class, shadowOf(teams).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> form.gameList != null && !form.gameList.isEmpty());
        form.gameLayout.performClick();
        // teamRecyclerView serves as the picker for games here and for age categories below; row 2
        // is expected to be Kho-Kho.
        tap(row(form.teamRecyclerView, 2));
        assertEquals("Kho-Kho", form.gameNameText.getText().toString());
        TestSupport.idleUntil(() -> !form.ageCategoryList.isEmpty());
        form.ageLayoutButton.performClick();
        tap(row(form.teamRecyclerView, 0));
        select(form.genderSpinner, "Boy");
        // Picking game, age and gender loads the eligible students into items, and the game sets
        // teamSize, here "2".
        TestSupport.idleUntil(() -> form.items != null && form.childRecyclerView.getAdapter() != null);
        assertEquals("2", form.teamSize);
        form.teamNameInput.setText("Kondapur Boys");
        find(row(form.childRecyclerView, 0), CheckBox.class).performClick();
        form.submitButton.performClick();
        // One checked student of a team size of 2 must be refused, with the required count in the
        // message.
        assertEquals("Please select 2 students to form a team", alert());
        // Checks every remaining row from index 1; the kept STUDENTS_LIST of 2 below shows exactly
        // the checked students are sent.
        for (int i = 1; i < form.items.size(); i++) find(row(form.childRecyclerView, i), CheckBox.class).performClick();
        form.submitButton.performClick();
        assertTrue(awaitAlert().startsWith("Team formed successfully with Team ID:TM"));
        JsonObject team = lastKept(server, "teams");
        assertEquals("Kondapur Boys", team.get("Team_Name").getAsString());
        assertEquals(2, team.getAsJsonArray("STUDENTS_LIST").size());

        TeamFormationActivity again = Robolectric.buildActivity(TeamFormationActivity.class).setup().get();
        TestSupport.idleUntil(() -> again.teamRecyclerView.getAdapter() != null);
        // The reopened list must show one row per kept team, so the new team is listed along with
        // any earlier ones.
        assertEquals(server.store.kept("teams").size(), again.teamRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void dailyPracticeOfAGameIsReported() {
        StubServer server = loggedIn();
        CaptureDailyPracticeActivity screen = Robolectric.buildActivity(CaptureDailyPracticeActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.gamesSpinner.getAdapter() != null && screen.gamesSpinner.getAdapter().getCount() > 1);
        // The games spinner is expected to hold four entries once loaded; the wait's "more than
        // one" test keeps it from reading an empty adapter.
        assertEquals(4, screen.gamesSpinner.getAdapter().getCount());
        screen.submitButton.performClick();
        // Submitting with no game selected is refused before the counts are read.
        assertEquals("Please select a game", alert());

        select(screen.gamesSpinner, "Kabaddi");
        screen.participatedCountEdit.setText("24");
        screen.teamsPlayingEdit.setText("0");
        screen.submitButton.performClick();
        // A count of 0 teams is reported as an error on the field itself, not as an alert.
        assertEquals("No.of teams playing should be greater than 0", screen.teamsPlayingEdit.getError().toString());
        screen.teamsPlayingEdit.setText("2");
        // The capture button starts the image step and photo completes it, so submit has an image
        // to send.
        screen.captureImageButton.performClick();
        photo(screen);
        screen.submitButton.performClick();
        assertEquals("Daily practice details submitted successfully", awaitAlert());
        JsonObject kept = lastKept(server, "dailyPractices");
        // Kabaddi is expected to be stored as GameId "1", with the teams count kept as the entered
        // text.
        assertEquals("1", kept.get("GameId").getAsString());
        assertEquals("2", kept.get("No_Of_Teams_Playing").getAsString());
    }


    @Test
    public void culturalCompetitionIsReportedWithItsCertificate() {
        StubServer server = loggedIn();
        CaptureCulturalCompetitionsActivity screen = Robolectric.buildActivity(CaptureCulturalCompetitionsActivity.class).setup().get();
        // No wait is needed here because the test reaches the first check with only typed text and
        // the level spinner.
        screen.cultureNameField.setText("Folk dance");
        screen.submitButton.performClick();
        // The checks run in order: level first, then certificate, so each missing part gives its
        // own message.
        assertEquals("Please select competition level", alert());
        select(screen.competitionLevelSpinner, "Mandal");
        screen.submitButton.performClick();
        assertEquals("Please upload certificate", alert());

        // Both capture buttons are each followed by capture, and only with both images does submit
        // succeed.
        screen.captureImageButton1.performClick();
        capture(screen);
        screen.captureImageButton2.performClick();
        capture(screen);
        screen.submitButton.performClick();
        assertEquals("Cultural competition details submitted successfully", awaitAlert());
        JsonObject kept = lastKept(server, "culturalCompetitions");
        assertEquals("Folk dance", kept.get("Culture_Name").getAsString());
        assertEquals("Mandal", kept.get("Competition_Level").getAsString());
    }

    @Test
    public void studentsPlaceInACompetitionIsReportedOnceTheCertificateIsGiven() {
        StubServer server = loggedIn();
        SportsCompetitionParticipationActivity screen = Robolectric.buildActivity(SportsCompetitionParticipationActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.gameSpinner.getAdapter() != null && screen.gameSpinner.getAdapter().getCount() > 1);
        select(screen.gameSpinner, "Athletics");
        // Choosing "Athletics" loads singleGameSpinner with students, and picking "Bhavani" sets
        // selectedStudentId to that student's id.
        TestSupport.idleUntil(() -> screen.singleGameSpinner.getAdapter() != null && screen.singleGameSpinner.getAdapter().getCount() > 1);
        select(screen.singleGameSpinner, "Bhavani");
        assertEquals("2810010010103002", screen.selectedStudentId);
        select(screen.competitionLevelSpinner, "District");
        screen.capture1Button.performClick();
        capture(screen);
        screen.submitButton.performClick();
        // With only the first image captured, submit still asks for the certificate; awaitAlert is
        // used since the message can appear after the click returns.
        assertEquals("Please upload certificate", awaitAlert());

        // The second capture supplies the certificate, after which submit is accepted.
        screen.capture2Button.performClick();
        capture(screen);
        screen.submitButton.performClick();
        assertEquals("Sports competition details submitted successfully", awaitAlert());
        JsonObject kept = lastKept(server, "sportsCompetitions");
        assertEquals("2", kept.get("GameId").getAsString());
        // The kept record carries GameId "2" for Athletics and the id set when the student was
        // picked.
        assertEquals("2810010010103002", kept.get("Group_Or_Student_Id").getAsString());
    }

    @Test
    public void studentIsEnteredForAnEventOfTheStudentsAgeCategory() {
        StubServer server = loggedIn();
        // the services tab's sync stores the school's students on the device
        LandingActivityNew landing = Robolectric.buildActivity(LandingActivityNew.class).setup().get();
        landing.studentAttFab.performClick();
        // The sync is done once the landing's progress dialog closes, so the games screen then
        // finds the stored students.
        TestSupport.idleUntil(() -> !landing.progressDialog.isShowing());
        SchoolGamesModuleActivity screen = Robolectric.buildActivity(SchoolGamesModuleActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.classTypeSpinner.getAdapter() != null && screen.classTypeSpinner.getAdapter().getCount() > 1);
        // Class type and section each load the next spinner, so each is awaited before a value is
        // selected.
        select(screen.classTypeSpinner, "3");
        TestSupport.idleUntil(() -> screen.sectionSpinner.getAdapter() != null && screen.sectionSpinner.getAdapter().getCount() > 1);
        select(screen.sectionSpinner, "A");
        TestSupport.idleUntil(() -> !screen.studentList.isEmpty());
        // studentsRecyclerView is reused as the picker: first for students, then after eventLayout
        // for events, then for event sub categories.
        screen.customStudentsLayout.performClick();
        tap(row(screen.studentsRecyclerView, 1));
        TestSupport.idleUntil(() -> screen.ageSpinner.getAdapter() != null);
        // The age spinner fills only after a student is picked, and UNDER_14 decides which events
        // are listed.
        select(screen.ageSpinner, "UNDER_14");
        screen.eventLayout.performClick();
        // Two events are expected for that age category; row 1 is picked.
        assertEquals(2, screen.studentsRecyclerView.getAdapter().getItemCount());
        tap(row(screen.studentsRecyclerView, 1));
        screen.submitButton.performClick();
        // Submitting without a sub category is refused with this alert before anything is sent.
        assertEquals("Please select Event Sub category", alert());

        screen.eventSubcatLayout.performClick();
        tap(row(screen.studentsRecyclerView, 1));
        screen.submitButton.performClick();
        assertEquals("Student entered for the event successfully", awaitAlert());
        JsonObject kept = lastKept(server, "schoolGames");
        assertEquals("2810010010103002", kept.get("Student_Id").getAsString());
        assertEquals("2", kept.get("GameId").getAsString());
        // The kept record joins the picked student with the event's GameId "2" and sub category
        // "22".
        assertEquals("22", kept.get("Game_SubCat_Id").getAsString());
        // A second submit of the same student and event must be refused; the wait covers the
        // message arriving after the server check.
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> "The student is already entered for the event".equals(alert()));
    }
}
