/*
 * Passes the text "No Internet", fixed values from x_2 and d_2, and a constant Color to w0_2.b.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import i2.j_2
import kc.x_2
import app.ui2.w0_2
import app.compose.scope.c0_2
import app.compose.scope.c_2

/**
 * Needs a c0_2 receiver, so it can only be called in that scope.
 */
@Composable
public fun c0_2.ImageCaptureWithCameraXWidgetLambda5(it: c_2) {
  // Color reads its Long argument as a packed ARGB value.
  w0_2.b(x_2.Z(), "No Internet", d_2.l(j_2.b, 50.0F, 50.0F), Color(4292729305))
}
