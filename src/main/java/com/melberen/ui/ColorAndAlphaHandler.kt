package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Callback that sets both the drawing color and its opacity.
 *
 * Sets the current color to the provided value and also updates the
 * opacity to match the alpha channel of the selected color.
 *
 * @param currentColor Mutable state holding the active drawing color
 * @param currentOpacity Mutable state holding the current drawing opacity
 */
class ColorAndAlphaHandler(
    private val currentColor: MutableState<Color>,
    private val currentOpacity: MutableState<Float>
) : (Color) -> Unit {
    override fun invoke(color: Color) {
        currentColor.value = color
        // The color's alpha becomes the drawing opacity, so picking a color with alpha 0.3 sets
        // opacity to 0.3.
        currentOpacity.value = color.alpha
    }
}
