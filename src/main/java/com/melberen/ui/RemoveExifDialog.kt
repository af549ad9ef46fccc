package com.melberen.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melberen.R

/**
 * Removes or restores the EXIF data of several images at once. The toggle applies at once and its
 * label then names the opposite action; Done closes the dialog.
 */
@Composable
fun RemoveExifDialog(
    stripExif: Boolean,
    onStripExifChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.metadata)) },
        confirmButton = {
            TextButton(onClick = RemoveExifDialogStripToggle(onStripExifChange, stripExif)) {
                RemoveExifDialogLabel(stripExif)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.done)) }
        },
    )
}
