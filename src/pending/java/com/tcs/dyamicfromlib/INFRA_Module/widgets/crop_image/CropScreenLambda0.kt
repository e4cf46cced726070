/*
 * Wraps one of seven crop-screen actions as a no-argument function chosen by classId. Every action
 * gets the same nullable Uri state, and any id outside 0 to 5 runs showCropOptionLambda6.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.net.Uri

import androidx.compose.runtime.MutableState

internal class CropScreenLambda0(
    private val classId: Int,
    private val state: MutableState<Uri?>
) : Function0<Unit> {
    override fun invoke(): Unit = when (classId) {
        0 -> cropScreenLambda0(state)
        1 -> cropScreenButtonClick(state)
        2 -> cropScreenLambda2(state)
        3 -> cropScreenLambda3(state)
        4 -> cropScreenLambda4(state)
        5 -> showCropOptionLambda5(state)
        else -> showCropOptionLambda6(state)
    }
}
