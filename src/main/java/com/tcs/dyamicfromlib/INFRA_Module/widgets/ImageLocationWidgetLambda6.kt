package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import c0.t_2
import i2.j_2
import graphics.q_2
import app.ui2.w0_2

@Composable
public fun ImageLocationWidgetLambda6() {
  // Same arguments as Lambda7 and the CameraX Lambda2/Lambda3; change them together.
  w0_2.b(t_2.J(), "Take Photo", d_2.k(j_2.b, 40.0F), q_2.e)
}
