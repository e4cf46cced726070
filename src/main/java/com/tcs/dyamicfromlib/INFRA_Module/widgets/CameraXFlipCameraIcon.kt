package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

@Composable
public fun CameraXFlipCameraIcon() {
  // The camera-switch icon where the photo calls use the camera icon, at 24 dp.
  Icon(Icons.Filled.Cameraswitch, "Flip Camera", Modifier.size(24.dp), tint = Color.Black)
}
