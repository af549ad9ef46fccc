package com.melberen.ui

/**
 * Kotlin's % keeps the dividend's sign, so 360 is added first: 10 gives 355, not -5.
 */
internal object RotateLeft : (com.melberen.model.TextOverlayConfig) -> com.melberen.model.TextOverlayConfig {
    // Steps back 15 degrees, keeping the angle within [0, 360).
    override fun invoke(cfg: com.melberen.model.TextOverlayConfig): com.melberen.model.TextOverlayConfig =
        cfg.copy(rotation = ((cfg.rotation - 15f) + 360f) % 360f)
}
