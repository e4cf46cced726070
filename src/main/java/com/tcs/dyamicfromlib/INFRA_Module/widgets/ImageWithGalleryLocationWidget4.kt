package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import graphics.q_2

object ImageWithGalleryLocationWidget4 {
    /**
     * Gallery counterpart of ImageWithGalleryLocationWidget1, with the same RowScope receiver and
     * q_2.f colour.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Gallery", style = TextStyle (color = q_2.f))
    }
}
