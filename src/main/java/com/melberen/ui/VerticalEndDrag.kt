/*
 * Adapts a two-axis drag callback to adjustVerticalEnd, forwarding only the vertical delta with
 * the captured span limit and state holders.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

/** Drag for the bottom edge midpoint handle. */
internal class VerticalEndDrag(
    private val minSpan: Float,
    private val fixedAspectRatio: MutableState<Float?>,
    private val verticalRange: MutableState<ClosedFloatingPointRange<Float>>
) : (Float, Float) -> Unit {
    /**
     * normX is present only to match the (Float, Float) -> Unit shape and is ignored.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") normX: Float, normY: Float) {
        adjustVerticalEnd(minSpan, fixedAspectRatio, verticalRange, normY)
    }
}
