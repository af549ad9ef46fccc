/*
 * Drag callback for moving the whole selection. It passes both deltas and the two shared range
 * states straight to moveSelection and keeps no state of its own.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

internal class CropMoveHandler(
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    private val verticalRange: MutableState<ClosedFloatingPointRange<Float>>
) : (Float, Float) -> Unit {
    override fun invoke(deltaX: Float, deltaY: Float) {
        moveSelection(horizontalRange, verticalRange, deltaX, deltaY)
    }
}
