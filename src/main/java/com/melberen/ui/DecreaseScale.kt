package com.melberen.ui

/**
 * Steps down 0.1 within [0.5, 5]; for example, 0.55 becomes 0.5.
 */
internal object DecreaseScale : (com.melberen.model.TextOverlayConfig) -> com.melberen.model.TextOverlayConfig {
    override fun invoke(cfg: com.melberen.model.TextOverlayConfig): com.melberen.model.TextOverlayConfig =
        cfg.copy(scale = (cfg.scale - 0.1f).coerceIn(0.5f, 5f))
}
