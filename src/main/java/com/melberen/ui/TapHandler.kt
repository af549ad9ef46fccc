/*
 * Adapts a no-argument action to the offset-taking tap callback and ignores the tap position.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class TapHandler(
    private val onTap: () -> Unit
) : (Offset) -> Unit {
    /**
     * A tap while editing only exits edit mode and clears focus, so clearing the selection from
     * edit mode takes a second tap.
     */
    constructor(focusManager: FocusManager, isEditing: MutableState<Boolean>, selectedId: MutableState<Int?>) : this({
        if (isEditing.value) { isEditing.value = false; focusManager.clearFocus() } else { selectedId.value = null }
    })

    override fun invoke(offset: Offset) {
        onTap()
    }
}
