/*
 * Handles width edits: leaves percentage mode, stores the text and, with aspect locked and a ratio
 * known, derives height as width divided by aspectRatio.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal class ResizeWidthFieldChange(
    private val aspectRatio: Float?,
    private val widthStr: MutableState<String>,
    private val isPercentage: MutableState<Boolean>,
    private val maintainAspect: MutableState<Boolean>,
    private val heightStr: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Unchanged text returns before any state is written.
        if (widthStr.value == it) return
        isPercentage.value = false
        widthStr.value = it
        if (maintainAspect.value && aspectRatio != null && it.isNotEmpty()) {
            // Ratio 1.5 and width 300 give height 200; non-numeric text leaves height unchanged.
            it.toIntOrNull()?.let { w -> heightStr.value = (w / aspectRatio).roundToInt().toString() }
        }
    }
}
