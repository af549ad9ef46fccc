package com.melberen.ui

import kotlin.ranges.ClosedFloatingPointRange

internal class HorizontalRangeChangeHandler(
    private val minSpan: kotlin.Float,
    private val fixedAspectRatio: androidx.compose.runtime.MutableState<Float?>,
    private val horizontalRange: androidx.compose.runtime.MutableState<ClosedFloatingPointRange<kotlin.Float>>
) : Function1<ClosedFloatingPointRange<kotlin.Float>, Unit> {
    /**
     * Any horizontal drag clears the fixed aspect ratio. The start is clamped first, so the end
     * stays at least minSpan beyond it.
     */
    override operator fun invoke(range: ClosedFloatingPointRange<kotlin.Float>) {
        fixedAspectRatio.value = null
        val start = range.start.coerceIn(0f, 1f - minSpan)
        val end = range.endInclusive.coerceIn(start + minSpan, 1f)
        horizontalRange.value = start..end
    }
}
