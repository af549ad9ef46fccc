package com.melberen.ui

import androidx.compose.runtime.MutableState

/**
 * Callback that sets the stroke width to a specific value.
 *
 * @param currentStrokeWidth Mutable state holding the active stroke width
 */
class StrokeWidthChanged(
    private val currentStrokeWidth: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(width: Float) {
        // Stored as given, without the 1f to 50f bounds the step callbacks apply.
        currentStrokeWidth.value = width
    }
}
