/*
 * Moves one item by a drag delta, replacing the entry with the same id in the shared list.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class DragByHandler(
    private val item: EditableText,
    private val itemsState: MutableState<List<EditableText>>
) : (Float, Float) -> Unit {
    override fun invoke(dx: Float, dy: Float) {
        itemsState.updateItem(item.id, MoveOffsetTransform(dx, dy))
    }
}
