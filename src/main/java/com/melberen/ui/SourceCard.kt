/*
 * Shows the selected Uris in a height-bounded lazy list, each row with a remove button. Below the
 * list come any selection and error messages, then the pick button and, when something is
 * selected, a clear button. Row names come from displayNameOf, which asks the content resolver and
 * falls back to parts of the Uri, and each row remembers its name per Uri. Every change goes
 * through the callbacks; the card reads selectedFiles and never alters it.
 */
package com.melberen.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melberen.R

/**
 * The selected files, each with a remove button, the pick and clear buttons, and the selection and
 * error messages.
 */
@Composable
internal fun SourceCard(
    selectedFiles: List<Uri>,
    selectionMessage: String?,
    onRemoveFile: (Uri) -> Unit,
    onClearSelection: () -> Unit,
    onPickFiles: () -> Unit,
    errorMessage: String?,
) {
    val context = LocalContext.current
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.files), style = MaterialTheme.typography.titleMedium)
            // With nothing selected, the prompt shows and the lazy list below composes with no
            // items.
            if (selectedFiles.isEmpty()) {
                Text(stringResource(R.string.select_images_to_compress), style = MaterialTheme.typography.bodyMedium)
            }
            // Bounded, so it can sit inside the Home screen's LazyColumn.
            LazyColumn(modifier = Modifier.heightIn(max = 240.dp)) {
                // Keys are built from each Uri's toString, so removing one row lets the others
                // keep their remembered names. Lazy list keys must be unique, so the same Uri must
                // not appear twice in selectedFiles.
                items(
                    count = selectedFiles.size,
                    key = ItemKeyAt({ it.toString() }, selectedFiles),
                    contentType = ItemContentTypeAt(NullContentType, selectedFiles),
                ) { index ->
                    val uri = selectedFiles[index]
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = remember(uri) { displayNameOf(context, uri) },
                            modifier = Modifier.weight(1f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The callback receives the row's Uri, not its index, so removal does not
                        // depend on where that Uri sits in the list.
                        IconButton(onClick = { onRemoveFile(uri) }) {
                            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.remove))
                        }
                    }
                }
            }
            // A null message shows nothing, and the same holds for the error line below, which
            // uses the error colour.
            selectionMessage?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onPickFiles) {
                    Icon(Icons.Default.AddPhotoAlternate, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.select_images))
                }
                // The clear button exists only while something is selected.
                if (selectedFiles.isNotEmpty()) {
                    OutlinedButton(onClick = onClearSelection) {
                        Text(stringResource(R.string.clear_all))
                    }
                }
            }
        }
    }
}

/**
 * The file's display name from its provider, else the last segment of its Uri.
 */
internal fun displayNameOf(context: Context, uri: Uri): String =
    runCatching {
        // Only DISPLAY_NAME is requested, so it is column 0. A null cursor, an empty cursor or any
        // exception leaves null, and the code then falls back to lastPathSegment and finally to
        // the whole Uri string.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }.getOrNull() ?: uri.lastPathSegment ?: uri.toString()
