/*
 * Captures mobile numbers for a class's students: a class is picked, each student is tapped, a
 * device type and number are set, and a click on the info text submits. The kept helper searches
 * the stored studentContacts rows for one that has the student's id and a mobile number, so a
 * refused submit leaves its result null. Opening the screen again reads the kept number back into
 * the students list.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.workflow.StudentMobileNoCaptureActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Students' mobile numbers, from the home screen's services: a class's students, a number typed for each and kept; a short number is refused. */
@RunWith(RobolectricTestRunner.class)
public class StudentMobileNoCaptureActivityTest {

    @Test
    public void eachStudentsNumberIsKeptAndFetchedAgain() {
        TestSupport.login("hm101");
        StudentMobileNoCaptureActivity screen = open();
        // Position 1 of selectedStudents is the class selected on the spinner next.
        assertEquals("3A", screen.selectedStudents.get(1));
        ((Spinner) screen.findViewById(com.ap.schoolattendance.R.id.classes)).setSelection(1);
        // Idling the main looper lets the spinner's selection run and fill allStudents.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, screen.allStudents.size());

        ExamsSupport.tap(screen.studentsList, 0);
        screen.isSmartPhoneRadio.setChecked(true);
        screen.mobileInput.setText("12345");
        screen.infoText.performClick();
        // A five-digit number is refused with an error on the layout, and nothing is kept for the
        // first student.
        assertEquals("Please enter valid mobile number", String.valueOf(screen.studentIdLayout.getError()));
        assertNull(kept("2810010010103001"));
        screen.mobileInput.setText("9876543210");
        submit(screen);

        ExamsSupport.tap(screen.studentsList, 1);
        // The tab radio is kept as N, while the smartphone radio used above is kept as Y, as the
        // assertions below show.
        screen.tabRadio.setChecked(true);
        screen.mobileInput.setText("9123456780");
        submit(screen);

        assertEquals("9876543210 Y", kept("2810010010103001").get("MobileNo").getAsString() + " " + kept("2810010010103001").get("IsSmartPhone").getAsString());
        assertEquals("9123456780 N", kept("2810010010103002").get("MobileNo").getAsString() + " " + kept("2810010010103002").get("IsSmartPhone").getAsString());
        // A fresh screen reloads its students, so the first one carries the number and flag kept
        // above.
        ChildsData again = (ChildsData) open().students.get(0);
        assertEquals("2810010010103001 9876543210 Y", again.getChildId() + " " + again.getMobileNo() + " " + again.getIsSmartPhone());
    }

    private static StudentMobileNoCaptureActivity open() {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), StudentMobileNoCaptureActivity.class).putExtra("From", "MainDashboard");
        StudentMobileNoCaptureActivity screen = Robolectric.buildActivity(StudentMobileNoCaptureActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        return screen;
    }

    private static void submit(StudentMobileNoCaptureActivity screen) {
        screen.infoText.performClick();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
    }

    /**
     * Returns the first kept contact for the student that has a MobileNo, or null if there is
     * none.
     */
    private static JsonObject kept(String studentId) {
        for (JsonObject k : TestSupport.server().store.kept("studentContacts")) {
            if (k.get("StudentId").getAsString().equals(studentId) && k.has("MobileNo")) return k;
        }
        return null;
    }
}
