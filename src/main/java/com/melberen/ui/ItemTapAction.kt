/*
 * Handles a tap on one text item as a three-way switch over the shared selected-id and editing
 * states.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class ItemTapAction(private val item: EditableText, private val focusManager: FocusManager, private val selectedId: MutableState<Int?>, private val isEditing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // A null currentId counts as a different item, so the first branch also runs when nothing
        // is selected, and only entering edit mode leaves focus untouched.
        val currentId = selectedId.value
        val id = item.id
        // First tap selects, a tap on the selected item toggles editing
        if (currentId == null || currentId != id) { selectedId.value = item.id; isEditing.value = false; focusManager.clearFocus() }
        else if (isEditing.value) { isEditing.value = false; focusManager.clearFocus() }
        else { isEditing.value = true }
    }
}
