/*
 * Drives the CaptureSignature pad with synthetic touch events. One test draws a stroke and saves,
 * then checks for RESULT_OK, a non-empty file and a Base64 image that decodes. The other draws a
 * stroke, clears it, and checks that the path is empty and saving is disabled again.
 */
package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.CaptureSignature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** The signature pad: a stroke enables saving, saving hands back the signature's file and JPEG; clearing disables it again. */
@RunWith(RobolectricTestRunner.class)
public class CaptureSignatureTest {

    /**
     * A single stroke of three events that share one down time: down at (10, 10), a move to (60,
     * 40) 10 ms later, and up at (90, 80) 10 ms after that.
     */
    private static void stroke(CaptureSignature pad) {
        long t = SystemClock.uptimeMillis();
        pad.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 80, 0));
    }

    @Test
    public void signingAndSavingHandsBackTheSignature() {
        ActivityController<CaptureSignature> controller = Robolectric.buildActivity(CaptureSignature.class).setup();
        CaptureSignature pad = controller.get();
        // The container is given a 200x100 size by hand, since nothing lays it out in the test,
        // and every point of the stroke falls inside that size.
        pad.canvasContainer.layout(0, 0, 200, 100);
        assertFalse(pad.getSignLayout.isEnabled());

        stroke(pad);
        assertTrue(pad.getSignLayout.isEnabled());
        // rl_getsign is the save control, and clicking it sets the result checked below.
        pad.findViewById(R.id.rl_getsign).performClick();

        ShadowActivity shadow = shadowOf(pad);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("done", result.getStringExtra("status"));
        assertTrue(new File(result.getStringExtra("path")).length() > 0);
        // Flag 0 is Base64.DEFAULT, and a non-empty decode shows the extra holds the image bytes.
        assertTrue(Base64.decode(result.getStringExtra("signatureBaseString"), 0).length > 0);
        assertTrue(pad.isFinishing());
    }

    @Test
    public void clearingWipesTheStrokeAndDisablesSaving() {
        // Unlike the first test, the container is given no size here; clearing is checked only
        // through the path and the save control's state.
        CaptureSignature pad = Robolectric.buildActivity(CaptureSignature.class).setup().get();
        stroke(pad);
        pad.findViewById(R.id.rl_clear).performClick();
        assertTrue(pad.signatureView.path.isEmpty());
        assertFalse(pad.getSignLayout.isEnabled());
    }
}
