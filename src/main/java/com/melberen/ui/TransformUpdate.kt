/*
 * Applies one gesture delta. Pans are divided by maxImageSize and added to offsets clamped to
 * 0..1, and zoom multiplies scale within 0.5..5. Rotation adds without a clamp. For example,
 * offsetX 0.9 with a pan of 100 over 500 gives 1.1, which is clamped to 1.
 */
package com.melberen.ui

import androidx.compose.ui.geometry.Offset
import com.melberen.model.TextOverlayConfig

class TransformUpdate(private val pan: Offset, private val maxImageSize: Float, private val zoom: Float, private val transformRotation: Float) : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(c: TextOverlayConfig): TextOverlayConfig = c.copy(offsetX = (c.offsetX + pan.x / maxImageSize).coerceIn(0f, 1f), offsetY = (c.offsetY + pan.y / maxImageSize).coerceIn(0f, 1f), scale = (c.scale * zoom).coerceIn(0.5f, 5f), rotation = c.rotation + transformRotation)
}
