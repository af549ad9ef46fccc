/*
 * Wraps a drag-end callback as a function object that forwards each call.
 */
package com.melberen.ui

private class DragEndSecond(private val onDragEnd: () -> Unit) : () -> Unit {
    override fun invoke() { onDragEnd() }
}
