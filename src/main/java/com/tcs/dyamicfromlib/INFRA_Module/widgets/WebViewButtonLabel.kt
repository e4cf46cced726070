/*
 * Holds reusable row-scoped content that draws a plain "Click Here" label for a button.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The property is an internal var, so code in the module can swap in other label content.
 */
object WebViewButtonLabel {
    /**
     * Row-scoped label content; text color comes from Color.White.
     */
    internal var clickHere: @Composable RowScope.() -> Unit = {
        Text("Click Here", style = TextStyle(color = Color.White))
    }
}
