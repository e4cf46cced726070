/*
 * Draws the fixed "Cancel" label in default style; its RowScope receiver limits calls to a Row's
 * content.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ImageWithGalleryLocationCancelLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text("Cancel")
    }
}
