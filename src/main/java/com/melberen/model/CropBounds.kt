/*
 * Clamps a fractional crop rectangle into 0..1 with a minimum size and tests whether it spans the
 * whole image.
 */
package com.melberen.model

import kotlin.math.max

/**
 * Crop region as fractions of the image size (0..1).
 */
data class CropBounds(
    val left: Float = 0f,
    val top: Float = 0f,
    val right: Float = 1f,
    val bottom: Float = 1f,
) {
    fun normalized(): CropBounds {
        val l = left.coerceIn(0f, 1f - MIN_SIZE)
        val t = top.coerceIn(0f, 1f - MIN_SIZE)
        // Right and bottom are pushed at least MIN_SIZE past left and top: left 0.99, right 0.5
        // gives l 0.98, r 1.0.
        val r = right.coerceIn(l + MIN_SIZE, 1f)
        val b = bottom.coerceIn(t + MIN_SIZE, 1f)
        return CropBounds(l, t, max(r, l + MIN_SIZE).coerceIn(0f, 1f), max(b, t + MIN_SIZE).coerceIn(0f, 1f))
    }

    /**
     * EPSILON lets near-full float values still count as full.
     */
    val isFull: Boolean
        get() = left <= EPSILON && top <= EPSILON && 1f - right <= EPSILON && 1f - bottom <= EPSILON

    companion object {
        private const val MIN_SIZE = 0.02f
        private const val EPSILON = 0.001f
        val Full = CropBounds()
    }
}
