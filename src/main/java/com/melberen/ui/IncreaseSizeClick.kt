package com.melberen.ui

internal class IncreaseSizeClick(
    private val selectedId: androidx.compose.runtime.MutableState<Int?>,
    private val items: androidx.compose.runtime.MutableState<List<EditableText>>,
) : () -> Unit {
    /**
     * Applies IncreaseSize to the selected text through updateSelected.
     */
    override fun invoke() {
        updateSelected(selectedId, items, IncreaseSize)
    }
}
