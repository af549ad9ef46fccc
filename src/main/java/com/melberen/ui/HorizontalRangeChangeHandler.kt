/*
 * Clamps a requested horizontal range to 0..1, keeping it at least minSpan wide, then stores it.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

internal class HorizontalRangeChangeHandler(
    private val minSpan: Float,
    private val fixedAspectRatio: MutableState<Float?>,
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>
) : Function1<ClosedFloatingPointRange<Float>, Unit> {
    override operator fun invoke(range: ClosedFloatingPointRange<Float>) {
        // Any locked aspect ratio is cleared because the width is now being set freely.
        fixedAspectRatio.value = null
        val start = range.start.coerceIn(0f, 1f - minSpan)
        // With minSpan 0.1, a range of 0.95..0.97 becomes 0.9..1.0.
        val end = range.endInclusive.coerceIn(start + minSpan, 1f)
        horizontalRange.value = start..end
    }
}
