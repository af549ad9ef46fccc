/*
 * Handler for picking a format: it reports a copy of the captured config with only outputFormat
 * replaced, then closes the menu by clearing the shared expanded state.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat

internal class ImageConfigSectionFormatSelect(
    private val value: ImageOutputFormat,
    private val onImageConfigChange: (ImageCompressionConfig) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val imageConfig: ImageCompressionConfig
) {
    operator fun invoke() {
        onImageConfigChange(imageConfig.copy(outputFormat = value))
        expanded.value = false
    }
}
