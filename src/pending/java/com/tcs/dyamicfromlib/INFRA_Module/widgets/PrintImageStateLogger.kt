/*
 * Prints the string form of the given state's b to standard output, with no trailing newline.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import app.compose.scope.c_2

object PrintImageStateLogger:(c_2)->Unit {
    override fun invoke(
        state: c_2
    ) {
        print(state.b.toString())
    }
}
