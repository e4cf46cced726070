/*
 * Keeps two composable lambdas as mutable module-internal properties. One draws a 40 dp icon
 * described as "Record Video" for accessibility, and the other draws nothing.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import graphics.q_2
import x.d_2

object ComposableSingletonsVideoCaptureWithCameraXWidgetKt {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = d_2.D(),
            contentDescription = "Record Video",
            modifier = Modifier.size(40.dp),
            tint = q_2.e
        )
    }

    /**
     * This is empty content, so any slot given it renders nothing.
     */
    internal var lambda_2: @Composable () -> Unit = {}
}
