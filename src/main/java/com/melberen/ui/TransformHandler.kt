/*
 * Applies a transform gesture to the selected item only while neither editing nor dragging is
 * active.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class TransformHandler(private val isEditing: MutableState<Boolean>, private val isDragging: MutableState<Boolean>, private val maxImageSize: Float, private val selectedId: MutableState<Int?>, private val items: MutableState<List<EditableText>>) : (Offset, Offset, Float, Float) -> Unit {
    /**
     * The centroid is ignored. Each gesture event builds its own TransformUpdate, so the deltas
     * accumulate into the stored config one event at a time.
     */
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        if (!isEditing.value && !isDragging.value) { updateSelected(selectedId, items, TransformUpdate(pan, maxImageSize, zoom, rotation)) }
    }
}
