/*
 * Shows the three run options as checkbox rows above the start button, all inside one card. The
 * preserve-date and strip-EXIF options live in ImageCompressionConfig and are written back through
 * onImageConfigChange. Delete-originals is a separate Boolean with its own callback. The
 * composable holds no state of its own, so each checkbox shows only what the caller passes in. The
 * button's enabled state and its content come from two separate inputs.
 */
package com.melberen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.ImageCompressionConfig

/**
 * The start button with the options of the run: preserve the source date, strip EXIF, delete the
 * originals afterwards.
 */
@Composable
internal fun PrimaryActionBar(
    isProcessing: Boolean,
    canCompress: Boolean,
    onCompressClick: () -> Unit,
    deleteOriginals: Boolean,
    onDeleteOriginalsChange: (Boolean) -> Unit,
    imageConfig: ImageCompressionConfig,
    onImageConfigChange: (ImageCompressionConfig) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Both config toggles are objects built from onImageConfigChange and the imageConfig
            // of this composition, so each tap acts on the config as it was last passed in.
            OptionRow(
                checked = imageConfig.preserveSourceDate,
                label = stringResource(R.string.preserve_source_date),
                onClick = PrimaryActionBarPreserveDateToggle(onImageConfigChange, imageConfig),
            )
            OptionRow(
                checked = imageConfig.stripExif,
                label = stringResource(R.string.remove_metadata),
                onClick = PrimaryActionBarStripExifToggle(onImageConfigChange, imageConfig),
            )
            // The row reports the negation of the current value. For example, a row shown
            // unchecked reports true.
            OptionRow(
                checked = deleteOriginals,
                label = stringResource(R.string.delete_original_files),
                onClick = { onDeleteOriginalsChange(!deleteOriginals) },
            )
            // Whether the button is enabled depends only on canCompress; isProcessing changes only
            // what the button shows.
            Button(onClick = onCompressClick, enabled = canCompress, modifier = Modifier.fillMaxWidth()) {
                PrimaryActionBarButtonContent(isProcessing)
            }
        }
    }
}

/**
 * A checkbox with its label; a tap anywhere on the row toggles it.
 */
@Composable
private fun OptionRow(checked: Boolean, label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null, so the checkbox handles no taps itself. The row's clickable is
        // then the single handler, and one tap toggles the option once.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(label)
    }
}
