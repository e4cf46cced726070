/*
 * Packs one captured value and a selector into a function that takes a Composer and an Int, the
 * shape of a composable lambda. Id 0 expects a Boolean state. Every other id, including any above
 * 2, expects the form view model and calls one of the crop-image question builders.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

internal class CropScreenLambda7(
    private val f0: Any?,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0 -> cropScreenLambda7(
            f0 as MutableState<Boolean>,
            p1 as Composer,
            p2 as Int
        )
        1 -> cropImageQuestionLambda1(
            f0 as DynamicFormViewModelInfra,
            p1 as Composer,
            p2 as Int
        )
        2 -> cropImageQuestionLambda2(
            f0 as DynamicFormViewModelInfra,
            p1 as Composer,
            p2 as Int
        )
        else -> cropImageQuestionLambda3(
            f0 as DynamicFormViewModelInfra,
            p1 as Composer,
            p2 as Int
        )
    }
}
