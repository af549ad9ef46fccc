/*
 * Background choice: transparent by default, or a custom colour held as an Int.
 */
package com.melberen.model

data class BackgroundConfig(
    val type: BackgroundType = BackgroundType.TRANSPARENT,
    val customColor: Int = 0xFF000000.toInt()
)
