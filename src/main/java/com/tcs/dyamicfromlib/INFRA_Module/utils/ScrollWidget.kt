/*
 * Draws a vertical scroll indicator for a lazy list. Derived states turn the list's layout info
 * into a bar length and a top offset in pixels, and a Canvas paints the bar as a rectangle at the
 * right edge. When hidable, each change of the offset shows the bar and restarts a one-second
 * coroutine that hides it, with AnimatedVisibility fading it in and out.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ScrollBar(
    lazyListState: LazyListState,
    hidable: Boolean = true,
    color: Color = Color.LightGray,
    width: Int = 10,
    modifier: Modifier = Modifier,
) {
    //Get how much bars height should take
    val height by remember(lazyListState) {
        derivedStateOf {
            val info = lazyListState.layoutInfo
            val visibleItemsInfo = info.visibleItemsInfo
            // An empty list counts as one item so the division below never divides by zero.
            val itemsCount = info.totalItemsCount.takeIf { it > 0 } ?: 1
            val columnHeightPx = info.viewportSize.height
            // Bar length is the viewport's share per item times the visible item count, e.g. a
            // 1000px viewport, 50 items and 10 visible gives 200px.
            columnHeightPx.toFloat() / itemsCount * (visibleItemsInfo.lastIndex + 1)
        }
    }

    //Get how much from the top of column should offset the bar
    val topOffset by remember(lazyListState) {
        derivedStateOf {
            val info = lazyListState.layoutInfo
            val visibleItemsInfo = info.visibleItemsInfo
            val itemsCount = info.totalItemsCount.takeIf { it > 0 } ?: 1
            // Falls back to 1 so the average visible item height below is never a division by
            // zero.
            val visibleItemsCount = visibleItemsInfo.size.takeIf { it > 0 } ?: 1
            val columnHeightPx = info.viewportSize.height.toFloat()
            val firstVisibleItemIndex = lazyListState.firstVisibleItemIndex
            val heightPerItem = columnHeightPx / itemsCount
            val firstVisibleItemOffset = lazyListState.firstVisibleItemScrollOffset
            // Scroll pixels divided by the average visible item height give a fraction of an item.
            // With a 1000px viewport, 50 items, 10 visible, index 5 and 50px scrolled, this is
            // 50/100*20 + 5*20 = 110px.
            firstVisibleItemOffset / (columnHeightPx / visibleItemsCount) * heightPerItem + firstVisibleItemIndex * heightPerItem
        }
    }
    val columnSize by remember(lazyListState) {
        derivedStateOf {
            lazyListState.layoutInfo.viewportSize
        }
    }

    val scope = rememberCoroutineScope()
    val isShownScrollBar = remember(lazyListState) { mutableStateOf(true) }
    if (hidable) {
        val disposeJob = remember { mutableStateOf<Job?>(null) }
        // Keyed on topOffset, so each offset change disposes the previous effect. Its onDispose
        // cancels any pending hide and schedules a new one, and the new effect shows the bar
        // again. The bar therefore hides one second after the latest offset change.
        DisposableEffect(topOffset, effect = {
            isShownScrollBar.value = true

            onDispose {
                if (disposeJob.value?.isActive == true) {
                    disposeJob.value?.cancel()
                }

                // Hide the bar a second after scrolling stops
                disposeJob.value = scope.launch {
                    delay(1000)
                    isShownScrollBar.value = false

                }
            }
        })
    }
    AnimatedVisibility(visible = isShownScrollBar.value, enter = fadeIn(), exit = fadeOut()) {
        Canvas(modifier = Modifier.size(columnSize.width.dp, columnSize.height.dp)) {
            // The bar's x position is the canvas width minus the bar width, and its y position is
            // the computed top offset.
            drawRect(
                color = color,
                topLeft = Offset(
                    size.width - width,
                    topOffset,
                ),
                size = Size(
                    width = width.toFloat(),
                    height = height

                )
            )

        }
    }
}
