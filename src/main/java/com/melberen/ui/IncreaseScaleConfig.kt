/*
 * Raises scale by 0.1 and clamps it to 0.5..5, so 4.95 becomes 5 rather than 5.05.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object IncreaseScaleConfig : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(config: TextOverlayConfig): TextOverlayConfig =
        config.copy(scale = (config.scale + 0.1f).coerceIn(0.5f, 5f))
}
