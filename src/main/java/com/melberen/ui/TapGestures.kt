/*
 * Installs tap detection on a pointer input scope and routes every tap to a TapHandler built from
 * the focus, editing and selection states.
 */
package com.melberen.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestures(private val focusManager: FocusManager, private val isEditing: MutableState<Boolean>, private val selectedId: MutableState<Int?>) : suspend (PointerInputScope) -> Unit {
    /**
     * detectTapGestures suspends while it listens, so this call lasts as long as the pointer input
     * coroutine.
     */
    override suspend fun invoke(scope: PointerInputScope): Unit = scope.detectTapGestures(onTap = TapHandler(focusManager, isEditing, selectedId))
}
