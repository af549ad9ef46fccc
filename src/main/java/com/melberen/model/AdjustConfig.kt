/*
 * Six float image adjustment values, each defaulting to zero.
 */
package com.melberen.model

data class AdjustConfig(
    val brightness: Float = 0f,
    val contrast: Float = 0f,
    val saturation: Float = 0f,
    val warmth: Float = 0f,
    val shadows: Float = 0f,
    val highlights: Float = 0f
)
