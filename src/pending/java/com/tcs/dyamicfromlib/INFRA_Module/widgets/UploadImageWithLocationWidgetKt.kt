/*
 * Holds composable lambdas for a location-permission prompt and a photo placeholder: two
 * row-scoped button labels, a title, a message, and two matching 150 dp light gray icons. Each
 * value is built once and reused wherever a caller passes it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bumptech.glide.c_2

object `ComposableSingletons$UploadImageWithLocationWidgetKt` {
    /**
     * It is row-scoped and only draws the label, so any action belongs to the caller.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("Grant Permission")
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        Text("Location Permission Required")
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Text("This app needs access to your location to capture location data.")
    }

    /**
     * Draws the vector returned by c_2.q0() in a fixed 150 dp square, with the light gray tint
     * replacing the vector's own colors.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        Icon(
            imageVector = c_2.q0(),
            contentDescription = "Take Photo",
            modifier = Modifier.size(150.dp),
            tint = Color.LightGray
        )
    }

    /**
     * Same vector, description, size and tint as lambda-5, so both render identically.
     */
    internal val `lambda-6`: @Composable () -> Unit = {
        Icon(
            imageVector = c_2.q0(),
            contentDescription = "Take Photo",
            modifier = Modifier.size(150.dp),
            tint = Color.LightGray
        )
    }
}
