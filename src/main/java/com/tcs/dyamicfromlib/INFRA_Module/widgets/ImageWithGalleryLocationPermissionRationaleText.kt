/*
 * Shows a fixed sentence explaining the location permission request, in default text style, and
 * any composable scope can call it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ImageWithGalleryLocationPermissionRationaleText {
    @Composable
    operator fun invoke() {
        Text("This app needs access to your location to capture location data.")
    }
}
