package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import app.ui2.t3_2

@Composable
public fun ImageLocationWidgetLambda4() {
  // Fixed English literal, so t3_2.b gets identical text on every composition.
  t3_2.b("This app needs access to your location to capture location data.")
}
