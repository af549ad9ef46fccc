package com.melberen.model

/**
 * With isPercentage, width and height both hold the percentage. Otherwise they are pixels, and a
 * side of 0 is derived from the other side and the image's aspect ratio.
 */
data class ResizeConfig(
    val width: Int,
    val height: Int,
    val maintainAspectRatio: Boolean,
    val isPercentage: Boolean,
)
