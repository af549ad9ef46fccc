/*
 * Wraps a drag-end callback as a function object that forwards each call.
 */
package com.melberen.ui

private class DragEndFirst(private val onDragEnd: () -> Unit) : () -> Unit {
    override fun invoke() { onDragEnd() }
}
