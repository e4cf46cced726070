package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CropCameraActivityTest {

    @Test
    public void cameraActivityAsksForCameraAndImages() {
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup()) {
            assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES},
                    shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
        }
    }
}
