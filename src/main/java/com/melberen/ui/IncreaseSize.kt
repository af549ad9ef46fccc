/*
 * Grows size by 5 within 20–120, so 118 becomes 120, not 123.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object IncreaseSize : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(cfg: TextOverlayConfig): TextOverlayConfig =
        cfg.copy(size = (cfg.size + 5f).coerceIn(20f, 120f))
}
