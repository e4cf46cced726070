package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

object ImageWithGalleryLocationGalleryLabel {
    /**
     * Gallery counterpart of ImageWithGalleryLocationCameraLabel, with the same RowScope receiver
     * and Color.White colour.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Gallery", style = TextStyle (color = Color.White))
    }
}
