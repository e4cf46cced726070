/*
 * Draws a "Take Photo" icon tinted q_2.e, passing 150f to d_2.k where the
 * ComposableSingletonsImageWidget icons pass 40f; its vector comes from a different source than
 * theirs.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.d_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graphics.q_2

object ImageWithGalleryLocationWidget3 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = com.bumptech.glide.c_2.q0(),
            contentDescription = "Take Photo",
            modifier = d_2.k(Modifier, 150f),
            tint = q_2.e
        )
    }
}
