package com.melberen.ui

/**
 * Grows by 5 within [20, 120]; for example, 118 becomes 120.
 */
internal object IncreaseSize : (com.melberen.model.TextOverlayConfig) -> com.melberen.model.TextOverlayConfig {
    override fun invoke(cfg: com.melberen.model.TextOverlayConfig): com.melberen.model.TextOverlayConfig =
        cfg.copy(size = (cfg.size + 5f).coerceIn(20f, 120f))
}
