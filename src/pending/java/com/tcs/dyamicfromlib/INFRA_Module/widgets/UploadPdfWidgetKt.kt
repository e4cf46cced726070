/*
 * Holds two composable icons for a PDF picker. Both are 60 dp with the same tint and "Select PDF"
 * description and differ only in where the vector comes from.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.q_2
import icons.VectorIcons

object `ComposableSingletons$UploadPdfWidgetKt` {
    /**
     * The vector comes from q_2.P(). The tint is an ARGB long whose FF alpha byte makes it fully
     * opaque.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = q_2.P(),
            contentDescription = "Select PDF",
            modifier = Modifier.size(60.dp),
            tint = Color(0xFFE1E6E1)
        )
    }

    /**
     * Takes its vector from VectorIcons.selectPdfIcon() instead.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = VectorIcons.selectPdfIcon(),
            contentDescription = "Select PDF",
            modifier = Modifier.size(60.dp),
            tint = Color(0xFFE1E6E1)
        )
    }
}
