/*
 * Adapts a two-axis drag callback to adjustHorizontalEnd, forwarding only the horizontal delta
 * with the captured span limit and state holders.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

/** Drag for the right edge midpoint handle. */
internal class HorizontalEndDrag(
    private val minSpan: Float,
    private val fixedAspectRatio: MutableState<Float?>,
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>
) : (Float, Float) -> Unit {
    /**
     * normY exists only to match the (Float, Float) -> Unit shape and is dropped.
     */
    override fun invoke(normX: Float, @Suppress("UNUSED_PARAMETER") normY: Float) {
        adjustHorizontalEnd(minSpan, fixedAspectRatio, horizontalRange, normX)
    }
}
