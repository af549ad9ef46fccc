/*
 * Draws the crop overlay on a canvas. Both ranges are scaled by the canvas width and height, so
 * they are read as fractions of it. Four rectangles dim the area outside the selection, and a
 * stroked rectangle outlines it. The shared range states are read on every draw.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.ranges.ClosedFloatingPointRange

internal class CropOverlayDrawer(
    private val overlayColor: Color,
    private val borderColor: Color,
    private val borderWidthPx: Float,
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    private val verticalRange: MutableState<ClosedFloatingPointRange<Float>>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Example: a width of 1000 with a horizontal range of 0.2..0.7 gives left 200 and
            // right 700.
            val left = size.width * horizontalRange.value.start
            val top = size.height * verticalRange.value.start
            val right = size.width * horizontalRange.value.endInclusive
            val bottom = size.height * verticalRange.value.endInclusive

            // Dim the four areas around the selection, then outline the selection itself
            drawRect(
                color = overlayColor,
                size = Size(size.width, top)
            )
            drawRect(
                color = overlayColor,
                topLeft = Offset(0f, bottom),
                size = Size(size.width, size.height - bottom)
            )
            // The side strips span only from top to bottom, so they don't overlap the full-width
            // bands. Overlapping areas would be dimmed twice.
            drawRect(
                color = overlayColor,
                topLeft = Offset(0f, top),
                size = Size(left, bottom - top)
            )
            drawRect(
                color = overlayColor,
                topLeft = Offset(right, top),
                size = Size(size.width - right, bottom - top)
            )
            // A stroke is centered on the rectangle's edge, so half of borderWidthPx lies over the
            // dimmed area.
            drawRect(
                color = borderColor,
                topLeft = Offset(left, top),
                size = Size(right - left, bottom - top),
                style = Stroke(width = borderWidthPx)
            )
        }
    }
}
