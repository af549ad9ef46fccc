/*
 * Turns a ColorFilterConfig into a Compose color-matrix filter, or null when toAndroidColorMatrix
 * yields no matrix.
 */
package com.melberen.ui

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import com.melberen.model.ColorFilterConfig
import com.melberen.util.toAndroidColorMatrix

fun ColorFilterConfig.toComposeColorFilter(): ColorFilter? {
    return this.toAndroidColorMatrix()?.let { colorMatrix ->
        ColorFilter.colorMatrix(ColorMatrix(colorMatrix.array))
    }
}
