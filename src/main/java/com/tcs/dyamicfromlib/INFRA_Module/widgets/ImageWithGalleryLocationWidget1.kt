package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import graphics.q_2

object ImageWithGalleryLocationWidget1 {
    /**
     * The RowScope receiver means this can only be called inside Row-scoped content, such as a
     * button body.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Camera", style = TextStyle (color = q_2.f))
    }
}
