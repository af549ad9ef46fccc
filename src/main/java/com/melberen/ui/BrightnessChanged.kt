/*
 * Value-change callback object that writes each received float straight into the shared brightness
 * state.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

private class BrightnessChanged(
    private val brightnessState: MutableState<Float>
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        brightnessState.value = value
    }
}
