/*
 * Wraps a dismiss callback as a no-argument function object that forwards every call to it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

internal class DismissRequestAction(
    private val onDismissRequest: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onDismissRequest()
}
