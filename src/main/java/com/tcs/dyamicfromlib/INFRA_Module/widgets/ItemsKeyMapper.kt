/*
 * Adapts an item key function into an index lookup over items; out-of-range indexes throw.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

class ItemsKeyMapper(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
