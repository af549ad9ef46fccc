/*
 * Takes a scale value, wraps it in a new SetScaleConfig, and passes that to updateSelected along
 * with the shared states.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class SetScaleAction(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : (Float) -> Unit {
    override fun invoke(newScale: Float) {
        updateSelected(selectedId, items, SetScaleConfig(newScale))
    }
}
