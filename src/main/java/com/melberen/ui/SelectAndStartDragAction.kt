/*
 * Selects the item by storing its id in shared state, then sets the shared dragging flag to true.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class SelectAndStartDragAction(
    private val item: EditableText,
    private val selectedIdState: MutableState<Int?>,
    private val isDraggingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedIdState.value = item.id
        isDraggingState.value = true
    }
}
