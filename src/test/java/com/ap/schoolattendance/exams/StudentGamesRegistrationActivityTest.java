/*
 * Registers students for a game by pressing the gender button and then working through four
 * spinners, each choice narrowing the next list from the server. The pick helper calls a spinner's
 * listener and waits for the async dialog to close, so the next spinner's adapter is filled before
 * it is used. The alert helper reads the text of the latest dialog, which is why the dialog record
 * is reset before the refused submit.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.sports.StudentGamesRegistrationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Sports registration, opened from the module list (its class name, with the module's name): gender, age
 * category, game and its sub-category, class; the class's students of that gender and age are listed, the
 * ticked ones registered.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentGamesRegistrationActivityTest {

    /**
     * Passes the same number as position and id; the wait covers the server call that the
     * selection starts.
     */
    private static void pick(StudentGamesRegistrationActivity screen, Spinner spinner, int position) {
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner, position, position);
        TestSupport.idleUntil(() -> !screen.Asyncdialog.isShowing());
    }

    /**
     * Reads the content_alert text of the most recent dialog; a null pointer follows if no dialog
     * was shown or it lacks that view.
     */
    private static String alert() {
        Dialog shown = ShadowDialog.getLatestDialog();
        return ((TextView) shown.findViewById(R.id.content_alert)).getText().toString();
    }

    @Test
    public void ticksStudentsForAGame() {
        TestSupport.login("hm101");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentGamesRegistrationActivity.class)
                .putExtra("ModuleName", "Student Games Registration");
        StudentGamesRegistrationActivity screen = Robolectric.buildActivity(StudentGamesRegistrationActivity.class, start).setup().get();
        screen.findViewById(R.id.genderMale).performClick();
        TestSupport.idleUntil(() -> !screen.Asyncdialog.isShowing());
        // With male chosen there are three age entries, and under-14 is at position 1.
        assertEquals(3, screen.ageCatSpinner.getAdapter().getCount());
        pick(screen, screen.ageCatSpinner, 1);              // Under 14
        pick(screen, screen.gameSpinner, 2);                // Athletics
        pick(screen, screen.subCatGameSpinner, 2);
        assertEquals(3, screen.classSpinner.getAdapter().getCount());  // classes 3 and 5 have under-14s
        pick(screen, screen.classSpinner, 1);               // class 3: its boys
        RecyclerView rows = screen.childRecyclerView;
        assertEquals(1, rows.getAdapter().getItemCount());

        // After the reset, the alert read next can only come from this submit, not from a dialog
        // shown while loading.
        ShadowDialog.reset();
        screen.submit.performClick();
        assertEquals("Please select atleast one Student", alert());

        // Measuring and laying out the list at a fixed size creates the view holder for position
        // 0; without a layout, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        ((CheckBox) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkCB)).setChecked(true);
        screen.submit.performClick();
        TestSupport.idleUntil(() -> !screen.Asyncdialog.isShowing());
        assertTrue(alert().contains("1 student(s) registered for Athletics"));
        List<JsonObject> kept = TestSupport.server().store.kept("gameRegistrations");
        // The last kept registration is the one from this submit, and it holds the id of the only
        // listed boy.
        assertEquals("2810010010103001", kept.get(kept.size() - 1).get("StudentId").getAsString());
    }
}
