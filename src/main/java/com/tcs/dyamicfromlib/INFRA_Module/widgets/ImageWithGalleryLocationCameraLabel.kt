/*
 * Draws the fixed white "Camera" label; the invoke operator has a RowScope receiver, so the object
 * can only be called inside a Row's content.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

object ImageWithGalleryLocationCameraLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Camera", style = TextStyle (color = Color.White))
    }
}
