/*
 * Forwards the stored original EXIF data to the change callback, restoring it when invoked.
 */
package com.melberen.ui

import com.melberen.model.ExifData

internal class ExifDataResetAction(
    private val onExifDataChange: (ExifData?) -> Unit,
    private val originalExifData: ExifData?,
) : () -> Unit {
    override fun invoke() {
        onExifDataChange(originalExifData)
    }
}
