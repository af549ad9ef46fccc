/*
 * Shifts a config's offsets by a delta and clamps each into 0..1; for example, offsetX 0.9 plus dx
 * 0.2 becomes 1.0.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal class MoveOffsetTransform(
    private val dx: Float,
    private val dy: Float
) : (TextOverlayConfig) -> TextOverlayConfig {
    override fun invoke(it: TextOverlayConfig): TextOverlayConfig {
        return it.copy(
            offsetX = (it.offsetX + dx).coerceIn(0f, 1f),
            offsetY = (it.offsetY + dy).coerceIn(0f, 1f)
        )
    }
}
