package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import c0.t_2
import i2.j_2
import graphics.q_2
import app.ui2.w0_2

@Composable
public fun ImageCaptureWithCameraXWidgetLambda7() {
  // Uses t_2.M() where the photo calls use t_2.J(), with 24.0F.
  w0_2.b(t_2.M(), "Flip Camera", d_2.k(j_2.b, 24.0F), q_2.b)
}
