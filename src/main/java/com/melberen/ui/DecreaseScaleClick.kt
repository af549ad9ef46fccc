/*
 * Click handler that passes both shared states and DecreaseScale to updateSelected; the step
 * itself clamps the scale.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class DecreaseScaleClick(
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : () -> Unit {
    override fun invoke() {
        updateSelected(selectedId, items, DecreaseScale)
    }
}
