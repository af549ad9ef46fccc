package com.melberen.model

/**
 * NONE is the default type in ColorFilterConfig.
 */
enum class ColorFilterType {
    NONE,
    AUTO,
    GRAYSCALE,
    SEPIA,
    VINTAGE,
    COOL,
    WARM,
    CUSTOM
}
