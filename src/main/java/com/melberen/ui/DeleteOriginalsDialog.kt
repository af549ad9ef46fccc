/*
 * A confirmation dialog for deleting originals. It puts count into the message and reports the
 * choice only through the two callbacks, holding no state of its own.
 */
package com.melberen.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melberen.R

/**
 * Asks, after a batch, whether the count originals of its changed results may be deleted.
 */
@Composable
internal fun DeleteOriginalsDialog(count: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // onDismissRequest and Cancel both call onDismiss, so tapping outside or pressing back counts
    // as declining.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.delete_originals_title)) },
        text = { Text(stringResource(R.string.delete_originals_message, count)) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.yes_delete)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}
