/*
 * Adapts a no-argument drag-start callback to a listener that receives an Offset and ignores it.
 */
package com.melberen.ui

import androidx.compose.ui.geometry.Offset

private class DragStartHandler(
    private val onDragStart: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onDragStart()
    }
}
