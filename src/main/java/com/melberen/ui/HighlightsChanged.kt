/*
 * Value-change callback object that writes each received float straight into the shared highlights
 * state.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

private class HighlightsChanged(
    private val highlightsState: MutableState<Float>
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        highlightsState.value = value
    }
}
