package com.tcs.dyamicfromlib.INFRA_Module.utils

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import j1.d0_2
import j1.u_2

@Composable
fun VerticalScrollbars(
    modifier: Modifier = Modifier,
    state: d0_2,
    thickness: Dp,
    viewModel: DynamicFormViewModelInfra
) {
    // Calculate the total height of the content
    val totalHeight = remember(state.j()) {
        ((state.j() as u_2).j.toFloat() * (state.j() as u_2).i)
    }

    // Calculate the height of the scrollbar thumb
    val thumbHeight = ((state.j() as u_2).i / totalHeight)
    Log.i("TAG", "VerticalScrollbars1: " + (state.j() as u_2).i.toFloat() + totalHeight)
    // Calculate the position of the scrollbar thumb
    val scrollPosition = state.i()+state.h()*(state.j() as u_2).i
    Log.i("TAG", "VerticalScrollbars2: "+state.i() + "--"+state.h() +"--"+(state.j() as u_2).i)


    // Calculate the actual height and position of the scrollbar thumb
    val thumbHeightPx = thumbHeight * (state.j() as u_2).i
    // With i 1000, j 20, state.i() 300 and state.h() 2: 2300 / 20000 is 0.115, which is scaled
    // back by i to a 115px offset.
    val thumbPositionPx = scrollPosition / totalHeight


    // Ensure values are not NaN and have valid defaults
    val validThumbHeight = if (thumbHeightPx > 0 && !thumbHeightPx.isNaN() && thumbHeightPx.isFinite()) thumbHeightPx else 0f
    val validThumbPosition = if (!thumbPositionPx.isNaN()) thumbPositionPx else 0f

    Log.i("TAG", "validThumbHeight: $validThumbHeight"+"validThumbPosition"+validThumbPosition)


    Box(
        modifier = modifier
            .width(thickness)
            .background(viewModel.getAppColor().copy(alpha = 0.3f)),
        contentAlignment = Alignment.TopCenter
    ) {
        // Pixel sizes are converted to dp with the screen density.
        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { validThumbHeight.toDp() })
                .align(Alignment.TopCenter)
                .offset(y = with(density) { (validThumbPosition * (state.j() as u_2).i).toDp() })
                .background(viewModel.getAppColor())
        )
    }
}
