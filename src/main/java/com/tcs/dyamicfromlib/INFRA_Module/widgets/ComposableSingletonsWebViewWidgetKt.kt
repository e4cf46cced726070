package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import graphics.q_2

object ComposableSingletonsWebViewWidgetKt {
    /**
     * Row-scoped label content; text color comes from q_2.f.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text("Click Here", style = TextStyle(color = q_2.f))
    }
}
