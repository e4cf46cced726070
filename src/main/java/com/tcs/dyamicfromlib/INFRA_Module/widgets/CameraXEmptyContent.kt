package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable

// Empty composable content.
@Composable
public fun CameraXEmptyContent() {
}
