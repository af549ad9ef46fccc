package com.melberen.ui

import androidx.compose.runtime.MutableState

/**
 * Callback that increases the stroke width by 1f,
 * with an upper bound of 50f.
 *
 * @param currentStrokeWidth Mutable state holding the active stroke width
 */
class IncreaseStrokeWidth(
    private val currentStrokeWidth: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        // Cap of 50f: from 49.5f the result is 50f, and 50f stays 50f.
        currentStrokeWidth.value =
            (currentStrokeWidth.value + 1f).coerceAtMost(50f)
    }
}
