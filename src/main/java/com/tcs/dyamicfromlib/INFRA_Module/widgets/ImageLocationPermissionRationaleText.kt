package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
public fun ImageLocationPermissionRationaleText() {
  // Fixed English literal, so Text gets identical text on every composition.
  Text("This app needs access to your location to capture location data.")
}
