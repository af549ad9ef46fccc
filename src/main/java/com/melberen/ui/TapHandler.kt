package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class TapHandler(private val focusManager: FocusManager, private val isEditing: MutableState<Boolean>, private val selectedId: MutableState<Int?>) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // A tap while editing only ends editing; selection clears only when not editing.
        if (isEditing.value) { isEditing.value = false; focusManager.clearFocus() } else { selectedId.value = null }
    }
}
