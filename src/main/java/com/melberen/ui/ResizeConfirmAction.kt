/*
 * Commits the resize dialog's shared state as a ResizeConfig and then closes the dialog.
 * Percentage mode sends the slider value as both width and height with the last flag true. Pixel
 * mode parses the two text fields and sends them with the flag false.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.melberen.model.ResizeConfig

internal class ResizeConfirmAction(
    private val onConfigChange: (ResizeConfig?) -> Unit,
    private val onDismiss: () -> Unit,
    private val isPercentage: MutableState<Boolean>,
    private val currentPct: MutableFloatState,
    private val maintainAspect: MutableState<Boolean>,
    private val widthStr: MutableState<String>,
    private val heightStr: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // The float percentage is truncated by toInt, so 66.9 becomes 66.
        if (isPercentage.value) {
            onConfigChange(
                ResizeConfig(
                    currentPct.floatValue.toInt(),
                    currentPct.floatValue.toInt(),
                    maintainAspect.value,
                    true,
                ),
            )
        } else {
            // Blank or non-numeric text counts as 0.
            val w = widthStr.value.toIntOrNull() ?: 0
            val h = heightStr.value.toIntOrNull() ?: 0
            // If both sizes are 0 nothing is sent, but onDismiss below still runs.
            if (w > 0 || h > 0) {
                onConfigChange(
                    ResizeConfig(
                        w,
                        h,
                        maintainAspect.value,
                        false,
                    ),
                )
            }
        }
        onDismiss()
    }
}
