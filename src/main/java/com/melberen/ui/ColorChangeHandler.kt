package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Callback that sets the active drawing color.
 *
 * Updates the [currentColor] mutable state when invoked with a new color value.
 *
 * @param currentColor Mutable state holding the active drawing color
 */
class ColorChangeHandler(
    private val currentColor: MutableState<Color>
) : (Color) -> Unit {
    override fun invoke(color: Color) {
        // Only the color changes here; opacity keeps its previous value, unlike
        // ColorAndAlphaHandler.
        currentColor.value = color
    }
}
