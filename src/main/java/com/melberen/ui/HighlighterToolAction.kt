package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.DrawToolType

/**
 * Callback that switches the drawing tool to the highlighter.
 *
 * Sets the current tool to highlighter and the opacity to 0.5f.
 *
 * @param currentToolType Mutable state holding the active tool type
 * @param currentOpacity Mutable state holding the current drawing opacity
 */
class HighlighterToolAction(
    private val currentToolType: MutableState<DrawToolType>,
    private val currentOpacity: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        currentToolType.value = DrawToolType.HIGHLIGHTER
        // Selecting the highlighter always resets opacity to 0.5f, overwriting whatever opacity
        // was set before.
        currentOpacity.value = 0.5f
    }
}
