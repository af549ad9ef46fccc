package com.melberen.ui

import androidx.compose.ui.geometry.Offset

private class TapHandler(
    private val onTap: () -> Unit
) : (Offset) -> Unit {
    /**
     * The tap position is ignored; any tap on the target triggers it.
     */
    override fun invoke(offset: Offset) {
        onTap()
    }
}
