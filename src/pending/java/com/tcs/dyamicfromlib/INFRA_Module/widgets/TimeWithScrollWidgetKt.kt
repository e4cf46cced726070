/*
 * Holds two composable lambdas that show only static text, a time-format hint and an Ok label,
 * each created once.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$TimeWithScrollWidgetKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Text("hh:mm PM/AM")
    }

    /**
     * Its RowScope receiver means it can only be invoked inside a row-scoped slot.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("Ok")
    }
}
