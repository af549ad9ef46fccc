package com.melberen.ui

/**
 * The adjustments the editor can select. selectedEffect always holds one of them.
 */
internal enum class AdjustEffect {
    BRIGHTNESS, CONTRAST, SATURATION, WARMTH, SHADOWS, HIGHLIGHTS
}
