package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver means this can only be invoked inside a row (a button's content).
 */
@Composable
public fun RowScope.ImageLocationGrantPermissionLabel() {
  Text("Grant Permission")
}
