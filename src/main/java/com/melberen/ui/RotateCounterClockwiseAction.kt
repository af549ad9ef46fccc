/*
 * Passes the shared selected-id and item-list states, with RotateCounterClockwiseConfig, to
 * updateSelected each time this action is invoked.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class RotateCounterClockwiseAction(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : () -> Unit {
    override fun invoke() {
        updateSelected(selectedId, items, RotateCounterClockwiseConfig)
    }
}
