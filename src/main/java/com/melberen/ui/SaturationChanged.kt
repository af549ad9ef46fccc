/*
 * Value-change callback object that writes each received float straight into the shared saturation
 * state.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

private class SaturationChanged(
    private val saturationState: MutableState<Float>
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        saturationState.value = value
    }
}
