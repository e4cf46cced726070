/*
 * Captures OMR sheet numbers for one class through the real screen. After login the screen loads,
 * a class is picked in its spinner, and then each student row is tapped, given a number in the
 * input box and submitted through the message text. The test first checks that an empty number is
 * refused. It then checks that the second student's box already holds a number that can be
 * overwritten. Finally it reads what the server stored for both students and what row 0 now shows.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.OMRCapturingActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** OMR numbers, from the home screen's services: a class's students, each sheet's number captured and kept; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class OMRCapturingActivityTest {

    @Test
    public void eachStudentsOmrNumberIsKept() {
        TestSupport.login("hm101");
        OMRCapturingActivity screen = Robolectric.buildActivity(OMRCapturingActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        ((Spinner) screen.findViewById(R.id.classes)).setSelection(screen.studentItems.indexOf("3A"));
        // A spinner's selection callback is posted to the main looper, so idling runs it before
        // classItems is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, screen.classItems.size());

        ExamsSupport.tap(screen.studentsRv, 0);
        // Clicking the message text with the box still empty raises the capture alert instead of
        // submitting.
        screen.messageText.performClick();
        assertEquals("Please capture the Barcode", ExamsSupport.alert());
        screen.inputEditText.setText("OMR300101");
        submit(screen);

        ExamsSupport.tap(screen.studentsRv, 1);
        // The second student's box is filled from the number already held for them before any
        // typing.
        assertEquals("OMR300102", screen.inputEditText.getText().toString());
        screen.inputEditText.setText("OMR300109");
        submit(screen);

        // Worked result: the first student keeps OMR300101, and the second keeps OMR300109, which
        // replaced the prefilled OMR300102.
        assertEquals("OMR300101 OMR300109", kept("2810010010103001") + " " + kept("2810010010103002"));
        assertEquals("OMR No: OMR300101", ((TextView) ExamsSupport.row(screen.studentsRv, 0).findViewById(R.id.child_omrNumber)).getText().toString());
    }

    private static void submit(OMRCapturingActivity screen) {
        // The message text acts as the submit control; the wait lets the upload finish before the
        // next tap or the store is read.
        screen.messageText.performClick();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
    }

    /**
     * Scans the server's studentContacts records for the given student id and returns the first
     * OMR_NO found; records without OMR_NO are skipped, and null comes back when nothing matches.
     */
    private static String kept(String studentId) {
        for (JsonObject k : TestSupport.server().store.kept("studentContacts")) {
            if (k.get("StudentId").getAsString().equals(studentId) && k.has("OMR_NO")) return k.get("OMR_NO").getAsString();
        }
        return null;
    }
}
