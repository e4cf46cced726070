/*
 * Holds one shared Android Canvas and unwraps a Compose canvas backed by AndroidCanvas.
 */
package graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

object CanvasAccess {

    val sharedCanvas = Canvas()

    /**
     * The cast throws for any Compose canvas that is not an AndroidCanvas.
     */
    fun ComposeCanvas.asAndroidCanvas(): Canvas = (this as AndroidCanvas).internalCanvas
}
