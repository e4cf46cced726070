/*
 * Key function object that maps every item, null included, to null.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

object ItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
