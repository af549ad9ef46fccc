/*
 * Replaces scale with the value given at construction, without the 0.5..5 clamp that the step
 * configs apply.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal class SetScaleConfig(
    private val newScale: Float,
) : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(config: TextOverlayConfig): TextOverlayConfig =
        config.copy(scale = newScale)
}
