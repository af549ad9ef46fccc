package com.melberen.ui

import com.melberen.model.TextOverlayConfig

/**
 * Kotlin's % keeps the dividend's sign, so 360 is added first: 10 gives 355, not -5.
 */
internal object RotateLeft : (TextOverlayConfig) -> TextOverlayConfig {
    // Steps back 15 degrees, keeping the angle within [0, 360).
    override fun invoke(cfg: TextOverlayConfig): TextOverlayConfig =
        cfg.copy(rotation = ((cfg.rotation - 15f) + 360f) % 360f)
}
