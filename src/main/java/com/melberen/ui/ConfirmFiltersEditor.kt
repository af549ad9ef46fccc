/*
 * Commits the editor's draft colour filter and background through onConfirm, then closes the
 * editor by calling onDismiss afterwards.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.BackgroundConfig
import com.melberen.model.BackgroundType
import com.melberen.model.ColorFilterConfig
import com.melberen.model.ColorFilterType

internal class ConfirmFiltersEditor(
    private val onConfirm: (ColorFilterConfig?, BackgroundConfig?) -> Unit,
    private val onDismiss: () -> Unit,
    private val localColorConfig: MutableState<ColorFilterConfig>,
    private val localBgConfig: MutableState<BackgroundConfig>,
) : () -> Unit {
    override fun invoke() {
        // A NONE filter is reported as null instead of a config, and the next line does the same
        // for a TRANSPARENT background.
        val colorResult = if (localColorConfig.value.type == ColorFilterType.NONE) null else localColorConfig.value
        val bgResult = if (localBgConfig.value.type == BackgroundType.TRANSPARENT) null else localBgConfig.value
        onConfirm(colorResult, bgResult)
        onDismiss()
    }
}
