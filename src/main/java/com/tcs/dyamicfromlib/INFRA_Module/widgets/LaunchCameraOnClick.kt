/*
 * Click handler that starts the camera flow through launchCamera with the permission launcher and
 * the camera flag. Afterwards it sets the image flag to false, so any earlier captured image is
 * hidden.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

class LaunchCameraOnClick(
    private val context: Context,
    private val cameraPermissionLauncher: ActivityResultLauncher<String>,
    private val showCamera: MutableState<Boolean>,
    private val showImage: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        launchCamera(
            context,
            cameraPermissionLauncher,
            showCamera
        )
        showImage.value = false
    }
}
