/*
 * Consumes each drag change and passes on its pixel offset divided by maxImageSize, so 50 px over
 * 500 becomes 0.1.
 */
package com.melberen.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

private class PointerDragHandler(
    private val onDragBy: (Float, Float) -> Unit,
    private val maxImageSize: Float
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        onDragBy(offset.x / maxImageSize, offset.y / maxImageSize)
    }
}
