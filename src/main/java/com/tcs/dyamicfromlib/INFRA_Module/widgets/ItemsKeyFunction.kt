/*
 * Maps a list index to a key by applying the key function to the item at that index, which must
 * lie within the list.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

class ItemsKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
