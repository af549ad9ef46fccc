/*
 * Maps a list index to the key of the item at that position.
 */
package com.melberen.ui

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override operator fun invoke(it: Int): Any = key(items[it])
}
