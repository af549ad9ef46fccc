package com.melberen.model

import android.graphics.Color

/**
 * One text drawn on the image. offsetX and offsetY are fractions 0..1 (0.5 is the centre), size is
 * in sp at editor scale, rotation in degrees, color an ARGB Int.
 */
data class TextOverlayConfig(
    val text: String = "",
    val size: Float = 32f,
    val color: Int = Color.WHITE,
    val offsetX: Float = 0.5f,
    val offsetY: Float = 0.5f,
    val scale: Float = 1f,
    val rotation: Float = 0f,
)
