/*
 * Wraps updateSelected as a no-argument action that applies ClearSelectionUpdate to the shared
 * selected-id and item states.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class ClearSelectionAction(private val selectedId: MutableState<Int?>, private val items: MutableState<List<EditableText>>) : () -> Unit {
    override fun invoke(): Unit = updateSelected(selectedId, items, ClearSelectionUpdate)
}
