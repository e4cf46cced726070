package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.content.Context
import camera.g_2
import w1.c1_2

class LaunchCameraOnClick(
    private val context: Context,
    private val cameraPermissionLauncher: g_2<String>,
    private val showCamera: c1_2<Boolean>,
    private val showImage: c1_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        launchCamera(
            context,
            cameraPermissionLauncher,
            showCamera
        )
        // The image preview is hidden on every click, whatever the permission outcome.
        showImage.value = false
    }
}
