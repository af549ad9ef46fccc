package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

/** Vertical range change: drops the aspect lock and clamps the range to at least [minSpan] inside 0..1. */
internal class VerticalRangeClamp(
    private val minSpan: Float,
    private val fixedAspectRatio: MutableState<Float?>,
    private val verticalRange: MutableState<ClosedFloatingPointRange<Float>>
) : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(range: ClosedFloatingPointRange<Float>) {
        fixedAspectRatio.value = null
        // minSpan must lie in 0..1, or coerceIn throws. Start stops at 1 - minSpan, leaving room
        // for the end.
        val start = range.start.coerceIn(0f, 1f - minSpan)
        // With minSpan 0.1, the range 0.95..0.97 becomes 0.9..1.0.
        val end = range.endInclusive.coerceIn(start + minSpan, 1f)
        verticalRange.value = start..end
    }
}
