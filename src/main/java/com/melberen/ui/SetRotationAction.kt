/*
 * Takes a rotation value, wraps it in a new SetRotationConfig, and passes that to updateSelected
 * along with the shared states.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class SetRotationAction(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : (Float) -> Unit {
    override fun invoke(newRotation: Float) {
        updateSelected(selectedId, items, SetRotationConfig(newRotation))
    }
}
