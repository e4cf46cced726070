package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

@Composable
public fun CameraXCapturePhotoIcon() {
  // Unlike the Take Photo calls, this passes 32.0F and Color.Black, not 40.0F and Color.LightGray.
  Icon(Icons.Filled.CameraAlt, "Capture Photo", Modifier.size(32.dp), tint = Color.Black)
}
