package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ImageWithGalleryLocationPermissionTitle {
    /**
     * Fixed title text which, like ImageWithGalleryLocationPermissionRationaleText, needs no
     * receiver scope.
     */
    @Composable
    operator fun invoke() {
        Text("Location Permission Required")
    }
}
