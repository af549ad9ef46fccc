package com.melberen.ui

import androidx.compose.runtime.MutableState

/**
 * Slider callback object that writes each new value to the shared warmth state.
 */
internal class WarmthChangeListener(
    private val warmth: MutableState<Float>,
) : (Float) -> Unit {
    override fun invoke(v: Float) {
        warmth.value = v
    }
}
