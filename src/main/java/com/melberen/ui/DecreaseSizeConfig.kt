/*
 * Lowers size by 5 and clamps it to 20..120, so 22 becomes 20 rather than 17.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object DecreaseSizeConfig : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(config: TextOverlayConfig): TextOverlayConfig =
        config.copy(size = (config.size - 5f).coerceIn(20f, 120f))
}
