/*
 * Replaces rotation with the value given at construction, without the 15-degree step or the % 360
 * wrap.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal class SetRotationConfig(
    private val newRotation: Float,
) : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(config: TextOverlayConfig): TextOverlayConfig =
        config.copy(rotation = newRotation)
}
