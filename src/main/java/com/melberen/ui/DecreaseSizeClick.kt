/*
 * Click handler that passes both shared states and DecreaseSize to updateSelected; the step itself
 * clamps the size.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class DecreaseSizeClick(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : () -> Unit {
    override fun invoke() {
        updateSelected(selectedId, items, DecreaseSize)
    }
}
