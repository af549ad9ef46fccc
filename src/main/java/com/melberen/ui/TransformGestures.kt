/*
 * Installs multi-touch transform detection on a pointer input scope and feeds pan, zoom and
 * rotation to a TransformHandler that shares the editing, dragging, selection and item states.
 */
package com.melberen.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TransformGestures(private val isEditing: MutableState<Boolean>, private val isDragging: MutableState<Boolean>, private val maxImageSize: Float, private val selectedId: MutableState<Int?>, private val items: MutableState<List<EditableText>>) : suspend (PointerInputScope) -> Unit {
    /**
     * maxImageSize passes through unchanged, and TransformUpdate divides pans by it to get
     * fractional offsets.
     */
    override suspend fun invoke(scope: PointerInputScope): Unit = scope.detectTransformGestures(onGesture = TransformHandler(isEditing, isDragging, maxImageSize, selectedId, items))
}
