/*
 * Maps a list index to the content type of the item at that position.
 */
package com.melberen.ui

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(it: Int): Any? = contentType(items[it])
}
