package com.melberen.ui

import com.melberen.model.TextOverlayConfig

/**
 * Empties the selected text; every other field is kept.
 */
internal object ClearSelectionUpdate : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(it: TextOverlayConfig): TextOverlayConfig = it.copy(text = "")
}
