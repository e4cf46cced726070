/*
 * Decodes the image file at the given path once per path and draws it inside the whole available
 * area, centred and keeping its aspect ratio. If decoding returns null or throws, the remembered
 * value is null, and a centred red error message shows in place of the canvas.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.min

@Composable
fun PreviewScreen(imagePath: String) {
    val ctx = LocalContext.current

    // Keyed on imagePath, so recompositions reuse the decoded bitmap and only a new path triggers
    // a fresh decode.
    val bmp = remember(imagePath) {
        // ARGB_8888 with a sample size of 1 decodes at full resolution with no downsampling, so
        // memory use grows with the file's pixel count.
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inSampleSize = 1
        }
        try {
            BitmapFactory.decodeFile(imagePath, options)?.asImageBitmap().also {
                if (it == null) println("Failed to decode bitmap for preview: $imagePath")
            }
        } catch (e: Exception) {
            // The exception is only logged; the null result is what sends the UI to the error text
            // below.
            println("Error decoding bitmap for preview: ${e.message}")
            null
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        bmp?.let { image ->
            Canvas(modifier = Modifier.fillMaxSize()) {
                val imageWidth = image.asAndroidBitmap().width
                val imageHeight = image.asAndroidBitmap().height
                // Fit-inside scale: the smaller ratio wins so neither side overflows. Example: a
                // 1080x1920 area and a 2000x1000 image give min(0.54, 1.92) = 0.54, so the image
                // draws at 1080x540.
                val scale = min(size.width / imageWidth, size.height / imageHeight)
                val scaledWidth = imageWidth * scale
                val scaledHeight = imageHeight * scale
                // These are the centring offsets; in the example above, x = 0 and y = (1920 - 540)
                // / 2 = 690.
                val x = (size.width - scaledWidth) / 2f
                val y = (size.height - scaledHeight) / 2f

                // Offsets and sizes are truncated to whole pixels, so the drawn image can be up to
                // a pixel short of the scaled size.
                drawImage(
                    image = image,
                    srcOffset = IntOffset(0, 0),
                    srcSize = IntSize(imageWidth, imageHeight),
                    dstOffset = IntOffset(x.toInt(), y.toInt()),
                    dstSize = IntSize(scaledWidth.toInt(), scaledHeight.toInt()),
                    filterQuality = FilterQuality.High
                )
            }
        } ?: Text(
            text = "Failed to load processed image",
            modifier = Modifier.align(Alignment.Center),
            color = Color.Red
        )
    }
}
