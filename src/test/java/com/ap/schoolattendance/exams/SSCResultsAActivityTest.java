/*
 * Logs in a student by id, opens the results screen and checks what it shows once loading ends:
 * marks, total and result for a class 10 student, and an alert for a student who has no results.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.studentmarksandattendance.SSCResultsAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SSC results, the student dashboard's tile: a class 10 student's marks, total and result; others have none. */
@RunWith(RobolectricTestRunner.class)
public class SSCResultsAActivityTest {

    /**
     * Login comes before the build so the screen loads that student's results, and the method
     * returns only after the dialog closes, so callers read fields that are already filled.
     */
    private static SSCResultsAActivity results(String apaarId) {
        TestSupport.loginStudent(apaarId);
        SSCResultsAActivity screen = Robolectric.buildActivity(SSCResultsAActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        return screen;
    }

    @Test
    public void aTenthClassStudentsMarksAndResult() {
        SSCResultsAActivity screen = results("100200300405");
        assertEquals("Eswar", screen.nameText.getText().toString());
        assertEquals(6, screen.marksList.size());
        assertEquals("478 PASS", screen.grandTotalText.getText() + " " + screen.resultText.getText());

        results("100200300401");
        assertEquals("SSC results are not available for Anil Kumar", ExamsSupport.alert());
    }
}
