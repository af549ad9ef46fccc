package com.melberen.ui

internal class ScaleSliderChange(
    private val selectedId: androidx.compose.runtime.MutableState<Int?>,
    private val items: androidx.compose.runtime.MutableState<List<EditableText>>,
) : (Float) -> Unit {
    /**
     * Stores the slider value unclamped, unlike the ±0.1 step buttons.
     */
    override fun invoke(newScale: Float) {
        updateSelected(selectedId, items) { it.copy(scale = newScale) }
    }
}
