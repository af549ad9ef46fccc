/*
 * Lowers scale by 0.1 within 0.5–5, so 0.55 becomes 0.5, not 0.45.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object DecreaseScale : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(cfg: TextOverlayConfig): TextOverlayConfig =
        cfg.copy(scale = (cfg.scale - 0.1f).coerceIn(0.5f, 5f))
}
