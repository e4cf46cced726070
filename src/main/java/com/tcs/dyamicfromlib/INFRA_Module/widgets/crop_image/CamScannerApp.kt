/*
 * Composable with no UI that loads OpenCV once, when it first enters composition, then logs the
 * result and shows a long toast on failure.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import org.opencv.android.OpenCVLoader

@Composable
fun CamScannerApp() {
    val context = LocalContext.current


    // run once
    LaunchedEffect(Unit) {
        // This must succeed before any OpenCV call, such as those in BlurDetector.
        if (OpenCVLoader.initDebug()) {
            println("OpenCV initialized successfully")
        } else {
            println("OpenCV initialization failed")
            Toast.makeText(context, "Failed to initialize OpenCV", Toast.LENGTH_LONG).show()
        }
    }
}
