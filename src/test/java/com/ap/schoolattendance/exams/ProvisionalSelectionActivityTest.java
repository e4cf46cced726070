package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.sports.ProvisionalSelectionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Provisional selection, opened from the module list: gender, age category and game picked from their lists;
 * the school's students of that gender and age are listed with the game's team size, a team of another size
 * is refused, a team of the size is formed and kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvisionalSelectionActivityTest {

    @Test
    public void aTeamOfTheGamesSizeIsFormed() {
        TestSupport.login("hm101");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ProvisionalSelectionActivity.class).putExtra("ModuleName", "Provisional Selection");
        ProvisionalSelectionActivity screen = Robolectric.buildActivity(ProvisionalSelectionActivity.class, start).setup().get();
        screen.getGenderRadioGroup().check(R.id.noRadio);       // Female
        TestSupport.idleUntil(() -> !screen.getAsyncdialog().isShowing());
        screen.getAgeCategory().performClick();
        ExamsSupport.tap(screen.getCustomRV(), 0);             // Under 14
        RecyclerView ages = screen.getCustomRV();
        screen.getGameNameRL().performClick();
        TestSupport.idleUntil(() -> screen.getCustomRV() != ages);   // the games' list, once the server answered
        ExamsSupport.tap(screen.getCustomRV(), 1);             // Athletics, one a team
        TestSupport.idleUntil(() -> !screen.getTeam_size().getText().toString().isEmpty() && !screen.getAsyncdialog().isShowing());
        assertEquals("1", screen.getTeam_size().getText().toString());
        assertEquals(1, screen.getStudentsList().size());      // Bhavani

        screen.getTeam_name().setText("Kondapur Runners");
        screen.getSubmitBtn().performClick();
        assertEquals("Please select 1 students to form a team", ExamsSupport.alert());

        ((CheckBox) ExamsSupport.row(screen.getRecyclerView(), 0).findViewById(R.id.checkCB)).setChecked(true);
        screen.getSubmitBtn().performClick();
        TestSupport.idleUntil(() -> !screen.getAsyncdialog().isShowing());
        assertTrue(ExamsSupport.alert().startsWith("Team formed successfully with Team ID:TM"));
        List<JsonObject> teams = TestSupport.server().store.kept("teams");
        assertEquals("Kondapur Runners", teams.get(teams.size() - 1).get("Team_Name").getAsString());

        // another gender drops the girls' team: no submit until that gender's students are listed
        screen.getGenderRadioGroup().check(R.id.yesRadio);
        TestSupport.idleUntil(() -> !screen.getAsyncdialog().isShowing());
        assertEquals(android.view.View.GONE, screen.getSubmitBtn().getVisibility());
    }
}
