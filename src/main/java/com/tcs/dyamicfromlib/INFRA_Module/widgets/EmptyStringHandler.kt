/*
 * A shared no-op callback that takes a string and ignores it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

object EmptyStringHandler : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
