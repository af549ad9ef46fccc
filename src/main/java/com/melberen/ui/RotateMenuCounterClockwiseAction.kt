/*
 * Passes the shared selected-id and item-list states to updateSelected with
 * RotateCounterClockwiseConfig, the same transform that RotateCounterClockwiseAction uses.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class RotateMenuCounterClockwiseAction(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : () -> Unit {
    override fun invoke() {
        updateSelected(selectedId, items, RotateCounterClockwiseConfig)
    }
}
