/*
 * Drag callback for the crop selection's bottom-left corner. Each call passes the two drag values,
 * the captured settings and the shared range states to adjustCorner, with adjustLeft true and
 * adjustTop false.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

internal class BottomLeftCornerDrag(
    private val aspectRatio: Float?,
    private val minSpan: Float,
    private val fixedAspectRatio: MutableState<Float?>,
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    private val verticalRange: MutableState<ClosedFloatingPointRange<Float>>
) : (Float, Float) -> Unit {
    override fun invoke(sx: Float, sy: Float) {
        adjustCorner(
            aspectRatio,
            minSpan,
            fixedAspectRatio,
            horizontalRange,
            verticalRange,
            sx,
            sy,
            adjustLeft = true,
            adjustTop = false
        )
    }
}
