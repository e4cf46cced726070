/*
 * Holds one composable that draws the Material filled check icon at 24 dp in white, labelled "Save
 * Video", created once and shared by every caller.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object `ComposableSingletons$VideoCameraActivityKt` {
    /**
     * Screen readers announce this contentDescription for the icon.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "Save Video",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}
