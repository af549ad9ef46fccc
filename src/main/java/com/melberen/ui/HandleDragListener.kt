package com.melberen.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Consumes the pointer change and forwards the drag amount normalized by the image size in pixels. */
internal class HandleDragListener(
    private val widthPx: Float,
    private val heightPx: Float,
    private val onDrag: (Float, Float) -> Unit
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consumed before the size check, so even an ignored drag is not handled elsewhere.
        change.consume()
        // A zero size would divide into Infinity or NaN.
        if (widthPx == 0f || heightPx == 0f) return
        // A 50px drag over a 200px width gives 0.25.
        val normX = (dragAmount.x / widthPx)
        val normY = (dragAmount.y / heightPx)
        onDrag(normX, normY)
    }
}
