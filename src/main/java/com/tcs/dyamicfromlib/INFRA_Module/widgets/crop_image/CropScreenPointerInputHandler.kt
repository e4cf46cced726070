/*
 * Turns pinch and drag gestures into a clamped zoom scale and pan offset for an image on the crop
 * screen, and writes both into Compose state that the caller owns. On each gesture event the scale
 * is updated first, and the pan limit is then worked out from that new scale. Events are dropped
 * while the cropping flag is set. A failure inside an event is logged and shown as a Toast, so the
 * gesture loop keeps running.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.math.max

internal class CropScreenPointerInputHandler(
    private val bitmap: ImageBitmap,
    private val context: Context,
    private val isCroppingState: MutableState<Boolean>,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Offset>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures { _, pan, zoom, rotation ->
            // Zooming and panning are ignored while a crop is in progress
            if (isCroppingState.value) return@detectTransformGestures

            try {
                // The zoom factor multiplies the stored scale and the result is held within 0.5 to
                // 3; for example, 2.5 * 1.5 = 3.75 becomes 3.
                val newScale = (scaleState.value * zoom).coerceIn(0.5f, 3f)
                if (newScale.isFinite() && newScale > 0f) {
                    scaleState.value = newScale
                }

                // The size uses the scale just stored, so the pan limit follows the zoom from this
                // same event.
                val imageWidth = bitmap.width * scaleState.value
                val imageHeight = bitmap.height * scaleState.value
                // The range is symmetric around zero and allows half of the overflow on each side.
                // A 2000 px wide image at scale 1 in a 1000 px view gives x in -500..500. An image
                // narrower than the view gives 0, which locks panning on that axis.
                val scaledMaxX = max(0f, (imageWidth - this.size.width) / 2f)
                val scaledMaxY = max(0f, (imageHeight - this.size.height) / 2f)

                val newOffsetX = (offsetState.value.x + pan.x).coerceIn(-scaledMaxX, scaledMaxX)
                val newOffsetY = (offsetState.value.y + pan.y).coerceIn(-scaledMaxY, scaledMaxY)

                // Non-finite offsets are skipped, so the last valid offset is kept.
                if (newOffsetX.isFinite() && newOffsetY.isFinite()) {
                    offsetState.value = Offset(newOffsetX, newOffsetY)
                }
                println("Zoom: scale=${scaleState.value}, offset=${offsetState.value}, pan=$pan, zoom=$zoom, maxX=$scaledMaxX, maxY=$scaledMaxY")
            } catch (e: Exception) {
                println("Error in zoom gesture: ${e.message}, stacktrace: ${e.stackTraceToString()}")
                Toast.makeText(context, "Zoom error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
