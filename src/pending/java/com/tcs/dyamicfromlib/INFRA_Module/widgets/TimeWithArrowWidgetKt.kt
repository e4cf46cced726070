/*
 * Holds five composable lambdas that draw nothing. Each is created once and shared, so passing one
 * as a content slot adds no UI.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$TimeWithArrowWidgetKt` {
    internal val `lambda-1`: @Composable () -> Unit = {}

    /**
     * Lambdas 2 to 5 take a RowScope receiver, so they fit row-scoped slots. Lambda 1 takes no
     * receiver.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {}

    internal val `lambda-3`: @Composable RowScope.() -> Unit = {}

    internal val `lambda-4`: @Composable RowScope.() -> Unit = {}

    internal val `lambda-5`: @Composable RowScope.() -> Unit = {}
}
