/*
 * Drives the library's camera screen. On setup it asks for the camera and the image-reading
 * permission together, and when the camera is refused it shows a toast and starts the app's
 * details settings.
 */
package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropCameraActivityTest {

    @Test
    public void cameraActivityAsksForCameraAndImages() {
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup()) {
            // assertArrayEquals compares by position, so the two permissions must be asked in this
            // order.
            assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES},
                    shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
        }
    }

    /** The camera refused for good (images allowed): the user is told why and sent to the app's settings. */
    @Test
    public void aRefusedCameraSendsTheUserToTheSettings() {
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup()) {
            ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
            // The results follow the request's order: the camera denied, images granted.
            controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
            // Idling the main looper runs any work queued on the main thread, so the toast and the
            // settings intent are recorded before they are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("Camera permission is required to capture images. Please grant permissions in Settings.", ShadowToast.getTextOfLatestToast());
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        }
    }
}
