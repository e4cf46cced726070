/*
 * Walks from the services screen through Teacher Services and Student Services to Bulk Attendance
 * Capture by tapping rows by their shown name. It then returns an all-black gallery photo and
 * expects a student count of zero. open does the name lookup for each list in turn, and the intent
 * it returns builds the next screen.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.BulkAttendanceCaptureActivity;
import com.ap.schoolattendance.workflow.ChildModulesActivity;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.SubModulesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bulk attendance capture (Teacher Services, Student Services): a class photo from the gallery, shown and its students counted by the detection model. */
@RunWith(RobolectricTestRunner.class)
public class BulkAttendanceCaptureTest {

    /** Taps the list's row that shows the module's name, and returns what it started. */
    static Intent open(Activity list, int listId, String name) {
        // Waits for the list to have rows, then compares each row's moduleNameTv text with the
        // name. The first match is tapped and the activity it started is returned, and a name with
        // no row fails with an AssertionError.
        RecyclerView rows = list.findViewById(listId);
        TestSupport.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (name.equals(((TextView) TestSupport.row(rows, i).findViewById(R.id.moduleNameTv)).getText().toString())) {
                TestSupport.row(rows, i).performClick();
                return shadowOf(list).getNextStartedActivity();
            }
        }
        throw new AssertionError("no module " + name);
    }

    @Test
    public void aClassPhotoFromTheGalleryIsCounted() throws IOException {
        LandingActivityNew landing = Device.services("tch102");
        // The student data is synced through the landing screen's buttons before any module opens,
        // because the spinner is checked right after the capture screen's setup with no wait. The
        // second syncDataFab press comes only after the progress dialog closes.
        landing.syncDataFab.performClick();
        landing.studentAttFab.performClick();
        TestSupport.idleUntil(() -> !landing.progressDialog.isShowing());
        landing.syncDataFab.performClick();
        SubModulesActivity teacherServices = Robolectric.buildActivity(SubModulesActivity.class, open(landing, R.id.modulesRecyclerView, "Teacher Services")).setup().get();
        ChildModulesActivity students = Robolectric.buildActivity(ChildModulesActivity.class, open(teacherServices, R.id.subModulesRecyclerView, "Student Services")).setup().get();
        BulkAttendanceCaptureActivity screen = Robolectric.buildActivity(BulkAttendanceCaptureActivity.class,
                open(students, R.id.subModulesRecyclerView, "Bulk Attendance Capture")).setup().get();
        // Three entries are expected, so both class sections must already be on the device at
        // setup.
        assertEquals(3, screen.classSpinner.getAdapter().getCount());   // Select Class, the school's two class sections

        // Mounted external storage with free blocks is registered before the capture button is
        // tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        screen.captureImageButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();   // choose from gallery
        // Idling lets the gallery request start, and getNextStartedActivity below picks up that
        // intent.
        ShadowLooper.idleMainLooper();
        // A 300x420 black bitmap is written as PNG to a temporary file, and its file URI comes
        // back as the gallery's data.
        Bitmap photo = Bitmap.createBitmap(300, 420, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);   // an empty, dark room
        File file = File.createTempFile("class", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
        // The dark picture yields a count of 0, shown as a toast, and the button then shows the
        // chosen image.
        assertEquals("Total Students: 0", ShadowToast.getTextOfLatestToast());
        assertNotNull(screen.captureImageButton.getDrawable());
    }
}
