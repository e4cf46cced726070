package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shared icon slot, drawn at a fixed 30dp with a fixed tint.
 */
internal val downloadFileIcon: @Composable () -> Unit = {
					Icon(

						imageVector = Icons.Filled.Downloading,
						contentDescription = "Download File",
						modifier = Modifier.size(30.dp),
						tint = Color(0xFFD33E0F)
					)
				}

/**
 * Renders nothing. It serves as a placeholder slot for callers that need a composable.
 */
internal val emptyContent: @Composable () -> Unit = {
}

internal val otherEmptyContent: @Composable () -> Unit = {
			}

/**
 * Plain label with no styling.
 */
internal val downloadingText: @Composable () -> Unit = {
					Text("Downloading")
				}
