/*
 * Drives the exams list screen and the results screen it opens under Robolectric. After the server
 * is prepared and a head master's user name is set, the list loads two exams, and a tap on the
 * second row starts the marks screen, which is built from the very intent that tap recorded. Each
 * screen's data is read only after its progress dialog closes. The results screen is then laid out
 * so its first tab's fragment exists and its search filter can be exercised.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.ExamDetails;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.exams_module.ExamsListActivity;
import com.ap.schoolattendance.workflow.exams_module.ViewStudentMarksActivity;

import app.exams.ui.StudentListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reports tab's exams: the user's school's exam schedule; a row opens how each student did in it (the attended ones' tab searched). */
@RunWith(RobolectricTestRunner.class)
public class ExamsListActivityTest {

    @Test
    public void examsOpenTheStudentsResults() {
        TestSupport.server();
        // user_name is a static field, so it has to be set before the activity is built, and it
        // stays set for later tests in the same JVM.
        GlobalDeclarations.user_name = "hm101";
        ExamsListActivity screen = Robolectric.buildActivity(ExamsListActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(2, screen.items.size());
        assertEquals("Mathematics", ((ExamDetails) screen.items.get(1)).getSubject());

        RecyclerView rows = screen.subjectRecyclerView;
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition(1) would return null; 1080 by 1920 is a
        // phone-sized screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the intent passed to startActivity instead of launching anything, so
        // the next screen is built from that recorded intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewStudentMarksActivity.class.getName(), next.getComponent().getClassName());

        ViewStudentMarksActivity results = Robolectric.buildActivity(ViewStudentMarksActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> !results.progressDialog.isShowing());
        // FA1 Mathematics: two of the school's students have marks, the others did not attend
        assertEquals(2, results.selectedTabIndex);
        assertEquals(results.marksList.size() - 2, results.currentIndex);

        // the first tab lists the students who attended; its search narrows the list
        View all = results.getWindow().getDecorView();
        all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        all.layout(0, 0, 1080, 1920);
        // Runs the work posted to the main looper by the layout, so the tab fragments are attached
        // before the fragment manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        StudentListFragment attended = (StudentListFragment) results.getSupportFragmentManager().getFragments().get(0);
        // Both values are joined into one string so a single assertion checks two rows in the
        // adapter and a count of 2 in the count view.
        assertEquals("2 2", attended.studentsRecycler.getAdapter().getItemCount() + " " + attended.submittedCountView.getText());
        // Typing "Bha" is expected to leave one of the two attended students in the adapter.
        attended.searchView.setText("Bha");
        assertEquals(1, attended.studentsRecycler.getAdapter().getItemCount());
    }
}
