package com.melberen.ui

/**
 * Steps up 0.1 within [0.5, 5]; for example, 4.95 becomes 5.
 */
internal object IncreaseScale : (com.melberen.model.TextOverlayConfig) -> com.melberen.model.TextOverlayConfig {
    override fun invoke(cfg: com.melberen.model.TextOverlayConfig): com.melberen.model.TextOverlayConfig =
        cfg.copy(scale = (cfg.scale + 0.1f).coerceIn(0.5f, 5f))
}
