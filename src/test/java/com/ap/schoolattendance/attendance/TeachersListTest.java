/*
 * Starts TeachersActivity with a list of teachers and a padded school name in its intent, then
 * checks what the screen lists and what a row tap starts. opened() builds that intent, and
 * teacher() builds each bean. The first test lists two teachers and taps the second one. The
 * second test passes an empty list and expects the no-data alert.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.SubmittedTeacherssList;
import com.ap.schoolattendance.workflow.TeachersActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A school's teachers with submitted leaves (a school row of SchoolsActivity opens it with them); a tap opens the teacher's leave for approval. */
@RunWith(RobolectricTestRunner.class)
public class TeachersListTest {

    private static TeachersActivity opened(ArrayList<SubmittedTeacherssList> teachers) {
        // An ArrayList is Serializable, so the list travels in the intent as one extra; the screen
        // reads it under the key "teachers".
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), TeachersActivity.class)
                .putExtra("teachers", teachers).putExtra("schoolName", " MPP School Kondapur ");
        return Robolectric.buildActivity(TeachersActivity.class, start).setup().get();
    }

    private static SubmittedTeacherssList teacher(String id, String name) {
        SubmittedTeacherssList teacher = new SubmittedTeacherssList();
        teacher.setTeacherId(id);
        teacher.setTeacherName(name);
        // Every teacher gets the same UDISE code, so only the id and the name tell the rows apart.
        teacher.setUdiseCode("28100100101");
        return teacher;
    }

    @Test
    public void aTeacherOfTheSchoolOpensHerLeaveForApproval() {
        ArrayList<SubmittedTeacherssList> teachers = new ArrayList<>();
        teachers.add(teacher("1001", "K Lakshmi"));
        teachers.add(teacher("1002", "P Ravi"));
        TeachersActivity screen = opened(teachers);
        // The name was sent with spaces at both ends, so this checks that the screen trims " MPP
        // School Kondapur " before showing it.
        assertEquals("MPP School Kondapur", screen.schoolNameView.getText().toString());
        // Row 1 is the second teacher added, which shows that the list keeps the intent's order.
        assertEquals("P Ravi", ((TextView) TestSupport.row(screen.teachersRecyclerView, 1).findViewById(R.id.teacher_name_tv)).getText().toString());

        TestSupport.row(screen.teachersRecyclerView, 1).performClick();
        // Robolectric records the started intent without launching LeaveFormActivity, so only its
        // target and extras can be checked.
        Intent leave = shadowOf(screen).getNextStartedActivity();
        assertEquals(LeaveFormActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals("1002", leave.getStringExtra("teacherId"));
        // The "Approver" flag is what opens the leave form for approval rather than for applying.
        assertEquals("Approver", leave.getStringExtra("flag"));
    }

    @Test
    public void withoutTeachersNothingIsListed() {
        // An empty list shows the NO_DATA_FOUND alert instead of rows.
        TeachersActivity screen = opened(new ArrayList<>());
        assertEquals(screen.getString(R.string.NO_DATA_FOUND), TestSupport.alert());
    }
}
