package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Recolours whichever text is selected when the swatch is tapped.
 */
internal class SelectColorClick(
    private val color: Color,
    private val selectedId: MutableState<Int?>,
    private val items: MutableState<List<EditableText>>,
) : () -> Unit {
    override fun invoke() {
        updateSelected(selectedId, items) { it.copy(color = color.toArgb()) }
    }
}
