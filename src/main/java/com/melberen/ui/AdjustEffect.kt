package com.melberen.ui

/**
 * The adjustments the editor can select. selectedEffect holds one of them, or null.
 */
internal enum class AdjustEffect {
    BRIGHTNESS, CONTRAST, SATURATION, WARMTH, SHADOWS, HIGHLIGHTS
}
