/*
 * Builds the EXIF toggle button's row content: a settings icon, an 8 dp gap and a fixed English
 * label picked from two constructor flags.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content for EXIF toggle button. */
internal class ExifButtonContent(
    private val isMultipleImages: Boolean,
    private val stripExif: Boolean
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Icon(Icons.Default.Settings, null)
        Spacer(Modifier.width(8.dp))
        Text(
            when {
                // A single image always shows plain EXIF, whatever stripExif is. With several
                // images, the label names the action that reverses the current setting: stripExif
                // set to true shows Restore EXIF.
                !isMultipleImages -> "EXIF"
                stripExif -> "Restore EXIF"
                else -> "Remove EXIF"
            }
        )
    }
}
