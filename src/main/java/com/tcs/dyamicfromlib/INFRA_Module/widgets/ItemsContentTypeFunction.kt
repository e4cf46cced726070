/*
 * Maps a list index to a content type by applying the supplied function to the item at that index.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

class ItemsContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
