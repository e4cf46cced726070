package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shares ImageLocationGrantPermissionLabel's RowScope receiver, so both must be called from that
 * scope.
 */
@Composable
public fun RowScope.ImageLocationCancelLabel() {
  Text("Cancel")
}
