/*
 * Lambda with a receiver scope that draws a placeholder tinted with the view model's app color. It
 * takes a state, a composer and a change mask, and may return early without drawing.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import app.ui2.p1_2
import w1.l_2
import w1.p_2
import app.compose.scope.c0_2
import app.compose.scope.d_2

class ImageLoadingPlaceholder(
    private val viewModel: DynamicFormViewModelInfra
) : (c0_2.(d_2, l_2, Int) -> Unit) {

    override fun invoke(
        scope: c0_2,
        state: d_2,
        composer: l_2,
        changed: Int
    ) {
        // Nothing changed: let the composer skip this group
        if ((changed and 0x281) == 128) {
            val composerImpl = composer as p_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }

        // This is reached when the mask test fails or G() returns false. It passes
        // viewModel.appColor and the composer to p1_2.a.
        p1_2.a(0.0f, 0, 0, 29, viewModel.appColor, 0L, composer, null)
    }
}
