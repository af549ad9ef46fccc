package com.melberen.model

/**
 * SYSTEM follows the device's dark-mode setting.
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
