package com.melberen.model

import android.graphics.Color
import android.graphics.PointF

/** A single drawn stroke. */
data class DrawStroke(
    val points: List<PointF> = emptyList(),
    val color: Int = Color.RED,
    val strokeWidth: Float = 5f,
    val widthFraction: Float = 0f,
    val toolType: DrawToolType = DrawToolType.PEN,
    val opacity: Float = 1f,
)
