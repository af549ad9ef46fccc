/*
 * Picks the EXIF label from the flag: Restore EXIF when stripExif is true, otherwise Remove all
 * EXIF.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.RemoveExifDialogLabel(stripExif: Boolean) {
    Text(if (stripExif) "Restore EXIF" else "Remove all EXIF")
}
