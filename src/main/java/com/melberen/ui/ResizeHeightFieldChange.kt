/*
 * Handles height edits: leaves percentage mode, stores the text and, with aspect locked and a
 * ratio known, derives width as height times aspectRatio.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal class ResizeHeightFieldChange(
    private val aspectRatio: Float?,
    private val heightStr: MutableState<String>,
    private val isPercentage: MutableState<Boolean>,
    private val maintainAspect: MutableState<Boolean>,
    private val widthStr: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Identical text returns early, before percentage mode is touched.
        if (heightStr.value == it) return
        isPercentage.value = false
        heightStr.value = it
        if (maintainAspect.value && aspectRatio != null && it.isNotEmpty()) {
            // Ratio 1.5 and height 200 give width 300; non-numeric text leaves width unchanged.
            it.toIntOrNull()?.let { h -> widthStr.value = (h * aspectRatio).roundToInt().toString() }
        }
    }
}
