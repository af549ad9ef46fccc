/*
 * Copies a config back to centre offsets 0.5, scale 1 and rotation 0, keeping its other fields.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

object ResetTransform : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(it: TextOverlayConfig): TextOverlayConfig = it.copy(offsetX = 0.5f, offsetY = 0.5f, scale = 1f, rotation = 0f)
}
