package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The theme CameraActivity draws its content in: the library's screens use the default Material
 * theme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
