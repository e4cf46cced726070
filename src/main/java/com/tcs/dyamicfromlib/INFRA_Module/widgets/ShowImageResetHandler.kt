/*
 * Callback that hides the shown image by setting its flag to false.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState

class ShowImageResetHandler(private val showImage: MutableState<Boolean>):()->Unit {
    override fun invoke() {
        showImage.value = false
    }
}
