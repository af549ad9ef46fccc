/*
 * Click handler that passes both shared states and IncreaseScale to updateSelected; the step
 * itself clamps the scale.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class IncreaseScaleClick(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : () -> Unit {
    override fun invoke() {
        updateSelected(selectedId, items, IncreaseScale)
    }
}
