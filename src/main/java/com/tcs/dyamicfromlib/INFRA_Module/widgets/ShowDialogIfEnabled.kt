/*
 * Shows a question's dialog by setting a shared visibility state to true.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

class ShowDialogIfEnabled(
    private val question: Questions,
    private val dialogVisibleDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Only an exact "N" opens it; any other value leaves visibility unchanged.
        if (question.IS_Disabled == "N") {
            dialogVisibleDelegate.value = true
        }
    }
}
