/*
 * Draws the fixed "Choose an option" prompt; invoke takes no receiver, so any composable can call
 * it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ImageWithGalleryLocationChooseOptionText {
    @Composable
    operator fun invoke() {
        Text("Choose an option" )
    }
}
