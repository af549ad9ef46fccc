package com.melberen.ui

internal class DecreaseScaleClick(
    private val selectedId: androidx.compose.runtime.MutableState<Int?>,
    private val items: androidx.compose.runtime.MutableState<List<EditableText>>,
) : () -> Unit {
    /**
     * Applies DecreaseScale to the selected text through updateSelected.
     */
    override fun invoke() {
        updateSelected(selectedId, items, DecreaseScale)
    }
}
