/*
 * Draws a vertical scrollbar: a track in the view model's app color at 30% alpha, with a solid
 * thumb whose height and offset come from the values of `state.j()` cast to `u_2`. Thumb height is
 * the viewport length squared over the scrollable length, never less than 24dp. Thumb position
 * scales `state.h()` and `state.i()` onto the track length left beside the thumb.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import j1.d0_2
import j1.u_2
import j1.v_2

@Composable
fun StableScrollbar(
    modifier: Modifier = Modifier,
    state: d0_2,
    thickness: Dp,
    viewModel: DynamicFormViewModelInfra
) {
    val visibleItemsInfo = (state.j() as u_2).g
    if (visibleItemsInfo.isEmpty()) return // Hide scrollbar if no items are visible

    // A `j` of zero or less is replaced by 1, so `viewportHeight` is not multiplied by zero or a
    // negative count.
    val visibleItems = (if ((state.j() as u_2).j > 0) (state.j() as u_2).j else 1)
    val thumbHeight = (state.j() as u_2).i - (state.j() as u_2).h // Height of the visible viewport
    val scrollHeight = ((state.j() as u_2).j - (state.j() as u_2).g.size) * thumbHeight // Scrollable height
    val itemsCount = (visibleItemsInfo.lastOrNull() as v_2?)?.n
    val viewportHeight = itemsCount!! * visibleItems

    // With `i - h` at 1000, `j` at 20 and 5 visible entries, `scrollHeight` is 15000 and the thumb
    // is 1000 / 15000 * 1000, about 66.7px. A non-positive `scrollHeight` keeps the full 1000.
    val thumbHeights = if (scrollHeight > 0) (thumbHeight / scrollHeight.toFloat()) * thumbHeight else thumbHeight.toFloat()
    val minimumThumbHeight = with(LocalDensity.current) { 24.dp.toPx() }
    val finalThumbHeight = if (thumbHeights < minimumThumbHeight) minimumThumbHeight else thumbHeights

    val minimumThumbPos = 1f
    val validThumbHeight = if (finalThumbHeight > 0) finalThumbHeight else minimumThumbPos
    // Scroll offset of the first visible item mapped onto the free track length
    val thumbPosition = (thumbHeight - validThumbHeight) *
        ((state.h() * (visibleItemsInfo.lastOrNull()!! as v_2).n + state.i()).toFloat() / (viewportHeight - thumbHeight))
    // A zero or negative position, such as at the list top, is raised to 1px.
    val validThumbPosition = if (thumbPosition > 0) thumbPosition else minimumThumbPos

    Box(
        modifier = modifier
            .width(thickness)
            .background(viewModel.getAppColor().copy(alpha = 0.3f)),
        contentAlignment = Alignment.TopCenter
    ) {
        // The thumb sits 10dp below its computed position.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(with(LocalDensity.current) { validThumbHeight.toDp() })
            .align(Alignment.TopCenter)
            .offset(y = with(LocalDensity.current) { validThumbPosition.toDp() } + 10.dp)
            .background(viewModel.getAppColor()))
    }
}
