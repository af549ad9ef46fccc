/*
 * Adapts a two-axis drag callback to adjustCorner, forwarding both deltas on every call along with
 * the captured ratio, span limit and range states.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

/** Drag callback for the top-left corner handle; both axis flags are set. */
internal class TopLeftCornerDrag(
    private val aspectRatio: Float?,
    private val minSpan: Float,
    private val fixedAspectRatio: MutableState<Float?>,
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    private val verticalRange: MutableState<ClosedFloatingPointRange<Float>>
) : (Float, Float) -> Unit {
    /**
     * aspectRatio is a plain value fixed at construction, whereas fixedAspectRatio and both ranges
     * are MutableState holders, so adjustCorner receives the live holders rather than snapshots.
     */
    override fun invoke(normX: Float, normY: Float) {
        adjustCorner(
            aspectRatio,
            minSpan,
            fixedAspectRatio,
            horizontalRange,
            verticalRange,
            normX,
            normY,
            true,
            true
        )
    }
}
