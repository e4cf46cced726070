package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Has no receiver, unlike ImageLocationGrantPermissionLabel and ImageLocationCancelLabel, so any
 * composable function can call it.
 */
@Composable
public fun ImageLocationPermissionTitle() {
  Text("Location Permission Required")
}
