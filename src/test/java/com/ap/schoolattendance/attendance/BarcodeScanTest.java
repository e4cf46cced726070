package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.ByjusDashboardActivity;
import com.ap.schoolattendance.workflow.ByjusLearningProgressActivity;
import com.ap.schoolattendance.workflow.ScannedBarcodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;

/** The barcode scanner (ScannedBarcodeActivity) as the teacher's Byju's learning screen opens it: what the camera sees, decoded. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {

    @After
    public void noPicture() {
        System.clearProperty("standin.camera.image");
    }

    /** The camera sees that barcode, black on white. */
    private static void cameraSees(String value, BarcodeFormat format, int width, int height) throws Exception {
        BitMatrix bars = new MultiFormatWriter().encode(value, format, width - 80, height - 80);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean bar = x >= 40 && y >= 40 && x < 40 + bars.getWidth() && y < 40 + bars.getHeight() && bars.get(x - 40, y - 40);
                picture.setRGB(x, y, bar ? 0x000000 : 0xffffff);
            }
        }
        Device.cameraSees(picture);
    }

    /**
     * The subscription's barcode field opens the scanner for linear barcodes: a QR code in front of the camera is not
     * read and the scanner stays; a Code 128 barcode is, and its value fills the field.
     */
    @Test
    public void theScannedBarcodeFillsTheSubscriptionField() throws Exception {
        Device.ready();
        TestSupport.login("hm101");
        ByjusDashboardActivity dashboard = Robolectric.buildActivity(ByjusDashboardActivity.class).setup().get();
        dashboard.onIndexSelected(902);
        ByjusLearningProgressActivity screen = Robolectric.buildActivity(ByjusLearningProgressActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        screen.barcodeScannerEditText.performClick();
        Intent asked = Device.nextScreen(screen, () -> { });
        assertEquals(ScannedBarcodeActivity.class.getName(), asked.getComponent().getClassName());

        cameraSees("TABQR0001", BarcodeFormat.QR_CODE, 480, 480);
        ActivityController<ScannedBarcodeActivity> scanner = Robolectric.buildActivity(ScannedBarcodeActivity.class, asked).setup();
        // a frame was analysed (the overlay's scale is taken from it) and the scan of it is done
        TestSupport.idleUntil(() -> scanner.get().overlayScaleX != 1f);
        assertFalse(scanner.get().isFinishing());

        cameraSees("BC-7781", BarcodeFormat.CODE_128, 640, 320);
        TestSupport.idleUntil(() -> scanner.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).getResultCode());
        Intent scanned = shadowOf(scanner.get()).getResultIntent();
        scanner.pause().stop().destroy();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, scanned);
        assertEquals("BC-7781", screen.barcodeScannerEditText.getText().toString());
    }
}
