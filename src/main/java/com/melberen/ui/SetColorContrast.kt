/*
 * Stores a new contrast in the draft colour filter; other fields carry over through copy, and the
 * value is not clamped.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.ColorFilterConfig

internal class SetColorContrast(
    private val localColorConfig: MutableState<ColorFilterConfig>,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        localColorConfig.value = localColorConfig.value.copy(contrast = value)
    }
}
