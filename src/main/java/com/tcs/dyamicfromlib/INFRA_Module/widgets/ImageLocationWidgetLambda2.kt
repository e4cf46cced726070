package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import i1.i0_2
import app.ui2.t3_2

/**
 * Shares Lambda1's i0_2 receiver, so both must be called from that scope.
 */
@Composable
public fun i0_2.ImageLocationWidgetLambda2() {
  t3_2.b("Cancel")
}
