/*
 * Drag callback for the selection's horizontal start edge. It passes only the x value, with
 * minSpan and the shared states, to adjustHorizontalStart. The y value is ignored.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

internal class CropHorizontalStartHandler(
    private val minSpan: Float,
    private val fixedAspectRatio: MutableState<Float?>,
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>
) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        adjustHorizontalStart(minSpan, fixedAspectRatio, horizontalRange, x)
    }
}
