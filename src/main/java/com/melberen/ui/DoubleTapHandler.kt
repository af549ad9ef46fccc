/*
 * Adapts a no-argument double-tap callback to a tap listener that ignores the position.
 */
package com.melberen.ui

import androidx.compose.ui.geometry.Offset

private class DoubleTapHandler(
    private val onDoubleTap: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onDoubleTap()
    }
}
