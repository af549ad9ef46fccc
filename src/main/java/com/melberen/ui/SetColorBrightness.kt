/*
 * Stores a new brightness in the draft colour filter, copying all other fields; the value is
 * stored as given, with no clamping.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.ColorFilterConfig

internal class SetColorBrightness(
    private val localColorConfig: MutableState<ColorFilterConfig>,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        localColorConfig.value = localColorConfig.value.copy(brightness = value)
    }
}
