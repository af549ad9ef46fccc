/*
 * Restores the resize dialog to percentage mode at 100 with aspect locked, fills the pixel fields
 * with the original size, and then reports null to clear any committed ResizeConfig.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.melberen.model.ResizeConfig

internal class ResizeResetAction(
    private val imageDimensions: IntSize?,
    private val onConfigChange: (ResizeConfig?) -> Unit,
    private val isPercentage: MutableState<Boolean>,
    private val currentPct: MutableFloatState,
    private val maintainAspect: MutableState<Boolean>,
    private val widthStr: MutableState<String>,
    private val heightStr: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        isPercentage.value = true
        currentPct.floatValue = 100f
        maintainAspect.value = true
        // Unknown dimensions leave both fields empty instead of holding the text null.
        widthStr.value = imageDimensions?.width?.toString().orEmpty()
        heightStr.value = imageDimensions?.height?.toString().orEmpty()
        // Null is sent after the local state is reset; the dialog is not dismissed here.
        onConfigChange(null)
    }
}
