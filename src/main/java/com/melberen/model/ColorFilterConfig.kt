package com.melberen.model

/**
 * Defaults are no filter, full intensity 1f and hue 0f. The CUSTOM filter's own values default to
 * no change: brightness and tone offsets 0, the multipliers 1, duotone from black to white.
 */
data class ColorFilterConfig(
    val type: ColorFilterType = ColorFilterType.NONE,
    val intensity: Float = 1f,
    val hue: Float = 0f,
    val brightness: Float = 0f,
    val contrast: Float = 1f,
    val saturation: Float = 1f,
    val gamma: Float = 1f,
    val toneMapR: Float = 0f,
    val toneMapG: Float = 0f,
    val toneMapB: Float = 0f,
    val brightR: Float = 1f,
    val brightG: Float = 1f,
    val brightB: Float = 1f,
    val duotoneShadows: Long = 0xFF000000L,
    val duotoneHighlights: Long = 0xFFFFFFFFL,
)
