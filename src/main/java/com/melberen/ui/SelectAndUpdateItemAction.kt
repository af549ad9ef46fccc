package com.melberen.ui

import androidx.compose.runtime.MutableState

/**
 * Selects the item first, then applies ResetTransform to the list entry with the same id.
 */
internal class SelectAndUpdateItemAction(
    private val item: EditableText,
    private val selectedIdState: MutableState<Int?>,
    private val itemsState: MutableState<List<EditableText>>
) : () -> Unit {
    override fun invoke() {
        selectedIdState.value = item.id
        itemsState.updateItem(item.id, ResetTransform)
    }
}
