/*
 * Returns a callback that sets the tool back to PEN and opacity back to full (1f).
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.DrawToolType

private fun resetToolAction(
    currentToolType: MutableState<DrawToolType>,
    currentOpacity: MutableState<Float>,
): () -> Unit = {
    currentToolType.value = DrawToolType.PEN
    currentOpacity.value = 1f
}
