package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import app.ui2.t3_2

/**
 * Has no receiver, unlike Lambda1 and Lambda2, so any composable function can call it.
 */
@Composable
public fun ImageLocationWidgetLambda3() {
  t3_2.b("Location Permission Required")
}
