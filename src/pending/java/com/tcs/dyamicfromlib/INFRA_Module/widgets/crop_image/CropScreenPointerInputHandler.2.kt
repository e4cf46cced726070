/*
 * Turns drag gestures into edits of a four-corner crop quad whose points are stored in image pixel
 * coordinates. On drag start it maps the points to screen space using the shared scale and pan
 * offset, then stores either a corner index or -1 (for the whole quad) in the active-point state.
 * Each drag step converts the screen delta back to image pixels and rewrites the quad state, and
 * drag end clears the selection. Gesture detection is only set up if cropping is on when the
 * pointer-input block starts.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class CropScreenPointerInputHandler(
    private val isCroppingState: MutableState<Boolean>,
    private val quadPointsState: MutableState<List<Offset>?>,
    private val bitmap: ImageBitmap,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Offset>,
    private val activePointState: MutableState<Int?>,
    private val imageBitmap: ImageBitmap
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (isCroppingState.value) {
            detectDragGestures(
                onDragStart = { touch ->
                    onTouchDown(quadPointsState, this, bitmap, scaleState, offsetState, activePointState, touch)
                },
                onDragEnd = {
                    onDragEnded(activePointState)
                },
                onDrag = { change, dragAmount ->
                    onDrag(quadPointsState, bitmap, scaleState, activePointState, imageBitmap, change, dragAmount)
                }
            )
        }
    }

    private fun onTouchDown(
        quadState: MutableState<List<Offset>?>,
        pointerInputScope: PointerInputScope,
        bitmap: ImageBitmap,
        scaleState: MutableState<Float>,
        offsetState: MutableState<Offset>,
        activeState: MutableState<Int?>,
        touch: Offset
    ) {
        // A null quad is treated as empty, so no corner can be hit and the whole-quad test below
        // is skipped. Screen position is the centring margin of the scaled bitmap, plus point
        // times scale, plus the pan offset.
        val quadPoints = quadState.value ?: emptyList()
        // Map quad points from image space to screen space
        val scaledPoints = quadPoints.map { point ->
            Offset(
                x = (pointerInputScope.size.width - bitmap.asAndroidBitmap().width * scaleState.value) / 2f + point.x * scaleState.value + offsetState.value.x,
                y = (pointerInputScope.size.height - bitmap.asAndroidBitmap().height * scaleState.value) / 2f + point.y * scaleState.value + offsetState.value.y
            )
        }
        // The hit box shrinks as zoom grows: at scale 2 a corner responds within 30 px each way in
        // screen space. The test is a square, not a circle.
        val touchRadius = 60f / scaleState.value
        // Cleared first, so a touch that hits nothing leaves no earlier selection active.
        activeState.value = null

        println("Touch position: x=${touch.x}, y=${touch.y}")
        // Corners are tested in index order and the first hit wins, so overlapping boxes favour
        // the lower index.
        scaledPoints.forEachIndexed { index, point ->
            if (touch.x in (point.x - touchRadius)..(point.x + touchRadius) && touch.y in (point.y - touchRadius)..(point.y + touchRadius)) {
                activeState.value = index
                println("Selected point: $index at $point")
                return
            }
        }
        // -1 marks a whole-quad drag; it is only tried when no corner was hit and there are
        // exactly four points.
        if (scaledPoints.size == 4 && isPointInQuad(touch, scaledPoints)) {
            activeState.value = -1
            println("Dragging inside quad")
            return
        }
        println("No point or quad selected")
    }

    private fun onDragEnded(
        state: MutableState<Int?>
    ) {
        // Resetting to null makes later drag events change nothing until a new touch selects
        // something.
        state.value = null
        println("Drag ended")
    }

    private fun onDrag(
        quadState: MutableState<List<Offset>?>,
        bitmap: ImageBitmap,
        scaleState: MutableState<Float>,
        activeState: MutableState<Int?>,
        imageBitmap: ImageBitmap,
        change: PointerInputChange,
        dragAmount: Offset
    ) {
        var quadPoints = quadState.value ?: return
        // Converts the screen delta to image pixels: at scale 2, a 10 px drag moves a point 5
        // image pixels.
        val adjustedDragAmount = dragAmount / scaleState.value
        println("Drag amount: x=${adjustedDragAmount.x}, y=${adjustedDragAmount.y}, activePoint=${activePointState.value}")

        when (activeState.value) {
            in 0..Int.MAX_VALUE -> quadPoints = quadPoints.mapIndexed { i, offset ->
                if (i == activeState.value) {
                    // Only the active corner moves, clamped to the image bounds; for example, x =
                    // 1 with an adjusted delta of -3 gives -2, which is coerced to 0.
                    Offset(
                        x = (offset.x + adjustedDragAmount.x).coerceIn(
                            0f,
                            imageBitmap.asAndroidBitmap().width.toFloat()
                        ),
                        y = (offset.y + adjustedDragAmount.y).coerceIn(
                            0f,
                            imageBitmap.asAndroidBitmap().height.toFloat()
                        )
                    )
                } else offset
            }

            -1 -> quadPoints =
                updateQuadPoints(
                    quadPoints,
                    adjustedDragAmount,
                    bitmap.asAndroidBitmap().width,
                    bitmap.asAndroidBitmap().height
                )

            else -> {}
        }

        // Written back even when nothing changed, as in the null-selection branch.
        quadState.value = quadPoints
        println("Updated quadPoints: ${quadState.value}")
    }

}
