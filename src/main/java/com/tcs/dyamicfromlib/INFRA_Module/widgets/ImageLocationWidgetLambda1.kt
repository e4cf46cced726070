package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import i1.i0_2
import app.ui2.t3_2

/**
 * The i0_2 receiver means this can only be invoked inside an i0_2 scope.
 */
@Composable
public fun i0_2.ImageLocationWidgetLambda1() {
  t3_2.b("Grant Permission")
}
