/*
 * Starts the permission step before an image is captured or picked for a CalriNexQuestionFragment.
 * Below API 33 it asks Dexter for camera, read and write storage permissions, and from API 33 on
 * for camera and media images. It hands the combined report to a PermissionsListener tagged 0 or 1
 * for those two paths.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations

import android.Manifest
import android.os.Build
import androidx.core.content.FileProvider
import com.karumi.dexter.Dexter

class PermissionCheckRunnable(val fragment: CalriNexQuestionFragment) : Runnable {

    override fun run() {

        val permissions = Build.VERSION.SDK_INT

        // Needs the fragment's file1 to be set beforehand. FileProvider throws
        // IllegalArgumentException when the file lies outside the paths configured for this
        // authority.
        FileProvider.getUriForFile(
            fragment.requireContext(), "com.ap.schoolattendance.provider",
            fragment.file1!!
        )

        // TIRAMISU is API 33, where READ_MEDIA_IMAGES takes the place of the storage permissions
        // for images.
        if (permissions < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(fragment.requireActivity())
                .withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ).withListener(PermissionsListener(this, 0)).check()
        } else {
            Dexter.withActivity(fragment.requireActivity())
                .withPermissions(
                    Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES
                ).withListener(PermissionsListener(this, 1)).check()
        }
    }
}
