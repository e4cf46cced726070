/*
 * Function object that forwards each call to onDismissRequest.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

internal class DismissRequestAction(private val onDismissRequest: () -> Unit) : () -> Unit{
    override fun invoke() {
        onDismissRequest()
    }
}
