/*
 * The two background kinds BackgroundConfig selects between; TRANSPARENT is its default.
 */
package com.melberen.model

enum class BackgroundType {
    TRANSPARENT,
    CUSTOM
}
