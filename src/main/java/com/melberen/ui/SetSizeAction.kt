/*
 * Takes a size value, wraps it in a new SetSizeConfig, and passes that to updateSelected along
 * with the shared states.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class SetSizeAction(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : (Float) -> Unit {
    override fun invoke(newSize: Float) {
        updateSelected(selectedId, items, SetSizeConfig(newSize))
    }
}
