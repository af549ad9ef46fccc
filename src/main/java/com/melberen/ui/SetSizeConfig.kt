/*
 * Replaces size with the value given at construction, without the 20..120 clamp that the step
 * configs apply.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal class SetSizeConfig(
    private val newSize: Float,
) : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(config: TextOverlayConfig): TextOverlayConfig =
        config.copy(size = newSize)
}
