/*
 * Pairs a list of strokes with color, width, tool type and opacity settings.
 */
package com.melberen.model

import android.graphics.Color

data class DrawConfig(
    val strokes: List<DrawStroke> = emptyList(),
    val color: Int = Color.RED,
    val strokeWidth: Float = 5f,
    val toolType: DrawToolType = DrawToolType.PEN,
    val opacity: Float = 1f,
)
