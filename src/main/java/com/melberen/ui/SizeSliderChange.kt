package com.melberen.ui

internal class SizeSliderChange(
    private val selectedId: androidx.compose.runtime.MutableState<Int?>,
    private val items: androidx.compose.runtime.MutableState<List<EditableText>>,
) : (Float) -> Unit {
    /**
     * Stores the slider value unclamped, unlike the ±5 step buttons.
     */
    override fun invoke(newSize: Float) {
        updateSelected(selectedId, items) { it.copy(size = newSize) }
    }
}
