package com.melberen.ui

import androidx.compose.runtime.MutableState

/**
 * Slider callback object that passes each new value to setWarmth for the shared warmth state.
 */
internal class WarmthChangeListener(
    private val warmth: MutableState<Float>,
) : (Float) -> Unit {
    override fun invoke(v: Float) {
        setWarmth(warmth, v)
    }
}
