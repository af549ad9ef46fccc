/*
 * Raises scale by 0.1 within 0.5–5, so 4.95 becomes 5, not 5.05.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object IncreaseScale : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(cfg: TextOverlayConfig): TextOverlayConfig =
        cfg.copy(scale = (cfg.scale + 0.1f).coerceIn(0.5f, 5f))
}
