/*
 * Tests CaptureOMRActivity's submit checks and camera start. The first test submits with no
 * subject and expects an alert, then submits with no sheet photo and expects another. With
 * external storage marked mounted and its space registered, the photo tap must start
 * CameraActivity. The second test returns a JPEG path as the camera result, picks a subject, and
 * expects submit to show no alert.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import com.ap.schoolattendance.CaptureOMRActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** OMR sheet capture, from the module list: the subject and the sheet's photo are asked for in turn; the photo opens the camera. */
@RunWith(RobolectricTestRunner.class)
public class CaptureOMRActivityTest {

    @Test
    public void subjectThenSheetAreAskedFor() {
        CaptureOMRActivity screen = Robolectric.buildActivity(CaptureOMRActivity.class).setup().get();
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select subject", ExamsSupport.alert());
        ((Spinner) screen.findViewById(R.id.subjectsSpinner)).setSelection(1);
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please capture omr sheet", ExamsSupport.alert());
        // Marks external storage as mounted and registers its space before the photo tap, which
        // then starts CameraActivity.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        screen.findViewById(R.id.omrPhoto).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCapturedSheetPassesTheChecks() throws Exception {
        CaptureOMRActivity screen = Robolectric.buildActivity(CaptureOMRActivity.class).setup().get();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        screen.findViewById(R.id.omrPhoto).performClick();
        java.io.File sheet = java.io.File.createTempFile("omr", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(sheet)) {
            android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries the path of a small JPEG, written from a blank 40 by 60
        // bitmap, under the Image_Path extra.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("Image_Path", sheet.getPath()));
        ((Spinner) screen.findViewById(R.id.subjectsSpinner)).setSelection(1);
        // Clearing the recorded dialogs means only a dialog shown by this submit can count, so ""
        // means none was shown.
        org.robolectric.shadows.ShadowDialog.reset();
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("", ExamsSupport.alert());
    }
}
