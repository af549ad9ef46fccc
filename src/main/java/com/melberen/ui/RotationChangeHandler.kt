/*
 * Forwards each new rotation value to updateSelected as a RotationUpdate over the shared
 * selected-id and item states.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class RotationChangeHandler(private val selectedId: MutableState<Int?>, private val items: MutableState<List<EditableText>>) : (Float) -> Unit {
    override fun invoke(f: Float): Unit = updateSelected(selectedId, items, RotationUpdate(f))
}
