package com.melberen.ui

/**
 * Shrinks by 5 within [20, 120]; for example, 22 becomes 20, not 17.
 */
internal object DecreaseSize : (com.melberen.model.TextOverlayConfig) -> com.melberen.model.TextOverlayConfig {
    override fun invoke(cfg: com.melberen.model.TextOverlayConfig): com.melberen.model.TextOverlayConfig =
        cfg.copy(size = (cfg.size - 5f).coerceIn(20f, 120f))
}
