/*
 * Replaces a config's rotation with a fixed value, unlike TransformUpdate, which adds to it.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

class RotationUpdate(private val newRotation: Float) : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(it: TextOverlayConfig): TextOverlayConfig = it.copy(rotation = newRotation)
}
