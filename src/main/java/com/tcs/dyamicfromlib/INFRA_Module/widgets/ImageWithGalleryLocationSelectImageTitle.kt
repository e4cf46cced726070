/*
 * Draws the fixed "Select Image" title text in default style, with no receiver scope required.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ImageWithGalleryLocationSelectImageTitle {
    @Composable
    operator fun invoke() {
        Text(text = "Select Image")
    }
}
