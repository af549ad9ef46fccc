/*
 * Applies slider moves only in percentage mode, storing the percentage and, when the original size
 * is known, rewriting both pixel fields to match it.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class ResizePercentageSliderChange(
    private val imageDimensions: IntSize?,
    private val isPercentage: MutableState<Boolean>,
    private val currentPct: MutableFloatState,
    private val widthStr: MutableState<String>,
    private val heightStr: MutableState<String>,
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        // Outside percentage mode the slider value is ignored.
        if (isPercentage.value) {
            currentPct.floatValue = value
            // 4000x3000 at 25 gives ratio 0.25, so the fields become 1000 and 750; with null
            // dimensions only the percentage changes.
            imageDimensions?.let { orig ->
                val ratio = value / 100f
                widthStr.value = (orig.width * ratio).roundToInt().toString()
                heightStr.value = (orig.height * ratio).roundToInt().toString()
            }
        }
    }
}
