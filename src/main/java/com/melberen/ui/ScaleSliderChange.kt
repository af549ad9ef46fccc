/*
 * Gives updateSelected a copy step that sets scale to the slider's raw value; unlike the button
 * steps, nothing here clamps it.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class ScaleSliderChange(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : (Float) -> Unit {
    override fun invoke(newScale: Float) {
        updateSelected(selectedId, items) { it.copy(scale = newScale) }
    }
}
