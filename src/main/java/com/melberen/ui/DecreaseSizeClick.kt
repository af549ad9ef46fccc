package com.melberen.ui

internal class DecreaseSizeClick(
    private val selectedId: androidx.compose.runtime.MutableState<Int?>,
    private val items: androidx.compose.runtime.MutableState<List<EditableText>>,
) : () -> Unit {
    /**
     * Applies DecreaseSize to the selected text through updateSelected.
     */
    override fun invoke() {
        updateSelected(selectedId, items, DecreaseSize)
    }
}
