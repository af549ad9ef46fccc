/*
 * Flips stripExif on the config captured at construction and reports the copy; every other field
 * keeps its captured value.
 */
package com.melberen.ui

import com.melberen.model.ImageCompressionConfig

/** Toggles strip-EXIF flag. */
internal class PrimaryActionBarStripExifToggle(
    private val onImageConfigChange: (ImageCompressionConfig) -> Unit,
    private val imageConfig: ImageCompressionConfig,
) : () -> Unit {
    override fun invoke() {
        onImageConfigChange(imageConfig.copy(stripExif = !imageConfig.stripExif))
    }
}
