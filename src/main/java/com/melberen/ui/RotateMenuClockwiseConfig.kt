/*
 * Adds 15 degrees to rotation and wraps the result with % 360, so 345 becomes 0.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object RotateMenuClockwiseConfig : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(config: TextOverlayConfig): TextOverlayConfig =
        config.copy(rotation = (config.rotation + 15f) % 360f)
}
