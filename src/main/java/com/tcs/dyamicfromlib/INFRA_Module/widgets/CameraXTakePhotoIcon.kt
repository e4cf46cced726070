/*
 * Draws the filled camera icon as a 40 dp square tinted light gray, with "Take Photo" as the
 * content description that accessibility services read.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

/**
 * It takes no parameters, so every call site gets the same icon; a different tint needs another
 * function.
 */
@Composable
public fun CameraXTakePhotoIcon() {
  // Same call as ImageCaptureWithCameraXWidgetLambda3, ImageLocationLightGrayTakePhotoIcon and
  // ImageLocationWidgetLambda7; edit them together.
  Icon(Icons.Filled.CameraAlt, "Take Photo", Modifier.size(40.dp), tint = Color.LightGray)
}
