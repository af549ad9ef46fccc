/*
 * Renders the output card from values the caller supplies. The only state it keeps itself is
 * whether the format menu is open. A format choice leaves through onImageConfigChange, the
 * destination buttons through their own pick and clear callbacks, and the EXIF button through
 * onToggleExifEditor, so the card never changes any of these values directly. formatDisplayLabel
 * names the selected format in the menu field, and formatBytes turns byte counts into short sizes
 * with the platform's locale-aware file size formatter.
 */
package com.melberen.ui

import android.net.Uri
import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Card
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat
import com.melberen.model.SourceCategory

/**
 * Output settings: format, file name, destination folder with pick and clear, the size estimate,
 * and the button that opens the EXIF editor while it is allowed here and closed.
 */
@Composable
internal fun OutputCard(
    sourceCategory: SourceCategory?,
    imageConfig: ImageCompressionConfig,
    onImageConfigChange: (ImageCompressionConfig) -> Unit,
    defaultFormatLabel: String,
    originalFormat: ImageOutputFormat,
    defaultFileName: String,
    destinationFolder: Uri?,
    defaultDestinationLabel: String,
    onPickDestination: () -> Unit,
    onClearDestination: () -> Unit,
    referenceBytes: Long,
    estimatedBytesAfterCompression: Long?,
    selectedCount: Int,
    showInlineExifEditor: Boolean,
    isExifEditorVisible: Boolean,
    onToggleExifEditor: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.output), style = MaterialTheme.typography.titleMedium)
            // The output formats are image formats; a selection of documents has none.
            if (sourceCategory != SourceCategory.DOCUMENT) {
                // The menu's open flag lives here. The same MutableState is handed to the trailing
                // icon, the dismiss handler and the menu content, so all of them read and write
                // one value.
                val expanded = remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                    // The field is read-only and acts only as the menu's anchor; menuAnchor
                    // positions the dropdown against it. Typing never edits the format.
                    OutlinedTextField(
                        value = formatDisplayLabel(imageConfig.outputFormat, defaultFormatLabel),
                        onValueChange = ImageConfigSectionLabelCallback,
                        readOnly = true,
                        label = { Text(stringResource(R.string.format)) },
                        trailingIcon = { ImageConfigSectionTrailingIcon(expanded)() },
                        modifier = Modifier.menuAnchor().fillMaxWidth(),
                    )
                    // A dismiss request, such as a tap outside the menu, runs the collapse action
                    // built on the same expanded state.
                    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { ImageConfigSectionCollapse(expanded)() }) {
                        // The menu offers every ImageOutputFormat, in enum declaration order.
                        ImageFormatDropdownContent(ImageOutputFormat.entries, defaultFormatLabel, onImageConfigChange, imageConfig, expanded)
                    }
                }
                // The original format is shown only once at least one file is selected; with
                // selectedCount 0 the row is left out.
                if (selectedCount > 0) {
                    Row {
                        Text("${stringResource(R.string.original)}: ")
                        ImageConfigSectionFormatLabel(originalFormat, defaultFormatLabel)()
                    }
                }
            }
            // The file name block is hidden entirely while defaultFileName is empty.
            if (defaultFileName.isNotEmpty()) {
                Text(stringResource(R.string.output_filename), style = MaterialTheme.typography.labelLarge)
                Text(defaultFileName)
            }
            Text(stringResource(R.string.dest_folder), style = MaterialTheme.typography.labelLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedButton(onClick = onPickDestination, modifier = Modifier.weight(1f)) {
                    Icon(Icons.Default.FolderOpen, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    // The label falls back step by step. A chosen folder shows its last path
                    // segment, or the whole URI string when that segment is null. With no folder,
                    // defaultDestinationLabel is shown. The label is cut to one line with an
                    // ellipsis.
                    Text(
                        text = destinationFolder?.let { it.lastPathSegment ?: it.toString() } ?: defaultDestinationLabel,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Clear appears only while a folder is chosen, since there is nothing to clear
                // otherwise.
                if (destinationFolder != null) {
                    TextButton(onClick = onClearDestination) { Text(stringResource(R.string.clear)) }
                }
            }
            // Both size lines depend on the estimate; while it is null, neither the total nor the
            // before-and-after line is shown.
            if (estimatedBytesAfterCompression != null) {
                Text(
                    stringResource(R.string.estimated_total, formatBytes(estimatedBytesAfterCompression)),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The line shows referenceBytes as the size before and the estimate as the size
                // after. The singular word is used only when selectedCount is exactly 1; for
                // example 0 or 3 take the plural string.
                Text(
                    "${stringResource(R.string.total_size_transition, formatBytes(referenceBytes), formatBytes(estimatedBytesAfterCompression))} · " +
                        "$selectedCount ${stringResource(if (selectedCount == 1) R.string.file_singular else R.string.file_plural)}",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The entry to the EXIF editor; while it is open, Home shows it as a dialog.
            if (showInlineExifEditor && !isExifEditorVisible) {
                TextButton(onClick = onToggleExifEditor) { Text(stringResource(R.string.edit_exif_metadata)) }
            }
        }
    }
}

/**
 * The name the format menu shows: PNG with the default label, every other format by its name.
 */
@Composable
internal fun formatDisplayLabel(format: ImageOutputFormat, defaultFormatLabel: String): String =
    if (format == ImageOutputFormat.PNG) {
        // PNG's label is a format string that embeds defaultFormatLabel.
        stringResource(R.string.label_format_png_default, defaultFormatLabel)
    } else {
        // Every other format shows its displayName as it stands.
        format.displayName
    }

/**
 * A byte count as a short size, e.g. "1.2 MB".
 */
@Composable
internal fun formatBytes(bytes: Long): String = Formatter.formatShortFileSize(LocalContext.current, bytes)
