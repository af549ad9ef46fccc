/*
 * Reports the inverse of the captured stripExif flag to the callback.
 */
package com.melberen.ui

internal class RemoveExifDialogStripToggle(
    private val onStripExifChange: (Boolean) -> Unit,
    private val stripExif: Boolean,
) : () -> Unit {

    override fun invoke() {
        onStripExifChange(!stripExif)
    }
}
