/*
 * Subtracts 15 degrees from rotation and adds 360 before taking % 360, so 0 becomes 345 instead of
 * -15.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object RotateCounterClockwiseConfig : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(config: TextOverlayConfig): TextOverlayConfig =
        config.copy(rotation = (config.rotation - 15f + 360f) % 360f)
}
