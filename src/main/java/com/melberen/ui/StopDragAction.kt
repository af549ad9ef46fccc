/*
 * Clears the shared dragging flag by setting it to false on each call.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

private class StopDragAction(
    private val isDraggingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDraggingState.value = false
    }
}
