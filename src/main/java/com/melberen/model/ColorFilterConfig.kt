package com.melberen.model

/**
 * Defaults are no filter, full intensity 1f and hue 0f.
 */
data class ColorFilterConfig(
    val filterType: ColorFilterType = ColorFilterType.NONE,
    val intensity: Float = 1f,
    val hue: Float = 0f
)
