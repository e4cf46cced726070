package com.tcs.dyamicfromlib.INFRA_Module.widgets

import w1.c1_2

/**
 * Each call sets the image preview flag to false.
 */
class ShowImageResetHandler(private val showImage: c1_2<Boolean>):()->Unit {
    override fun invoke() {
        showImage.value = false
    }
}
