/*
 * Flips preserveSourceDate on the config captured at construction and passes the copy to the
 * callback, so an instance built from an old config toggles that old value.
 */
package com.melberen.ui

import com.melberen.model.ImageCompressionConfig

/** Toggles image preserve-date. */
internal class PrimaryActionBarPreserveDateToggle(
    private val onImageConfigChange: (ImageCompressionConfig) -> Unit,
    private val imageConfig: ImageCompressionConfig,
) : () -> Unit {
    override fun invoke() {
        onImageConfigChange(imageConfig.copy(preserveSourceDate = !imageConfig.preserveSourceDate))
    }
}
