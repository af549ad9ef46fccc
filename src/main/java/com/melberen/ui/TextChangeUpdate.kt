/*
 * Copies a config with only its text replaced by the given string.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

class TextChangeUpdate(private val newText: String) : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(it: TextOverlayConfig): TextOverlayConfig = it.copy(text = newText)
}
