/*
 * Shrinks size by 5 within 20–120, so 22 becomes 20, not 17.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object DecreaseSize : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(cfg: TextOverlayConfig): TextOverlayConfig =
        cfg.copy(size = (cfg.size - 5f).coerceIn(20f, 120f))
}
