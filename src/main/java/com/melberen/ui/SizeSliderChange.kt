/*
 * Gives updateSelected a copy step that sets size to the slider's raw value; unlike the button
 * steps, nothing here clamps it.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class SizeSliderChange(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : (Float) -> Unit {
    override fun invoke(newSize: Float) {
        updateSelected(selectedId, items) { it.copy(size = newSize) }
    }
}
