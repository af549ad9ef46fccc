package com.melberen.ui

import androidx.compose.runtime.MutableState

/**
 * Callback that reduces the stroke width by 1f,
 * with a lower bound of 1f.
 *
 * @param currentStrokeWidth Mutable state holding the active stroke width
 */
class DecreaseStrokeWidth(
    private val currentStrokeWidth: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        // Floor of 1f: from 1.5f the result is 1f, and 1f stays 1f.
        currentStrokeWidth.value =
            (currentStrokeWidth.value - 1f).coerceAtLeast(1f)
    }
}
