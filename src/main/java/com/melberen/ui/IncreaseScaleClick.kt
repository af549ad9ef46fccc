package com.melberen.ui

internal class IncreaseScaleClick(
    private val selectedId: androidx.compose.runtime.MutableState<Int?>,
    private val items: androidx.compose.runtime.MutableState<List<EditableText>>,
) : () -> Unit {
    /**
     * Applies IncreaseScale to the selected text through updateSelected.
     */
    override fun invoke() {
        updateSelected(selectedId, items, IncreaseScale)
    }
}
