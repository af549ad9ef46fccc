/*
 * Renders the preview card: a title, a status line while previews are generated, a bounded list of
 * previews or an empty message, and a wrapping row of editor buttons whose toggles go straight to
 * the caller. Zoom state lives in two remembered values local to the card; the list content is
 * built with them, and the zoom dialog's dismiss and close handlers are built from the same pair.
 * LivePreviewRow draws one preview entry and LivePreviewZoom the enlarged view, which is shown
 * only while previewEnabled is true and a target is set.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.melberen.R
import com.melberen.model.LivePreviewItem
import com.melberen.model.LivePreviewState

/**
 * The previews of the selection and the editor buttons. Each button is enabled and labelled by
 * its parameters; a tap on a preview opens it zoomed while previewEnabled.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LivePreviewCard(
    preview: LivePreviewState,
    previewEnabled: Boolean,
    isCropEditorVisible: Boolean,
    isCropApplied: Boolean,
    onToggleCropEditor: () -> Unit,
    cropEnabled: Boolean,
    isResizeEditorVisible: Boolean,
    isResizeApplied: Boolean,
    onToggleResizeEditor: () -> Unit,
    onToggleRotateEditor: () -> Unit,
    onToggleColorFilterEditor: () -> Unit,
    exifEnabled: Boolean,
    isExifEditorVisible: Boolean,
    onToggleExifEditor: () -> Unit,
    onResetEditsClick: () -> Unit,
    hasMultipleSelection: Boolean,
    stripExif: Boolean,
    isSingleImage: Boolean,
    isTextEditorVisible: Boolean,
    isTextApplied: Boolean,
    onToggleTextEditor: () -> Unit,
    isImageForText: Boolean,
    isAdjustEditorVisible: Boolean,
    isAdjustApplied: Boolean,
    onToggleAdjustEditor: () -> Unit,
    isAdjustEnabled: Boolean,
    isDrawEditorVisible: Boolean,
    isDrawApplied: Boolean,
    onToggleDrawEditor: () -> Unit,
) {
    // Uri of the preview shown enlarged; null means no zoom dialog.
    val zoomTarget = remember { mutableStateOf<Uri?>(null) }
    // The label is stored beside the uri, so the zoom title does not need the preview item to be
    // found.
    val zoomLabel = remember { mutableStateOf<String?>(null) }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.live_preview), style = MaterialTheme.typography.titleMedium)
            // With nothing to show yet the status reads as generating; with previews already
            // present it reads as updating, and the old previews stay visible below.
            if (preview.isGenerating) {
                Text(
                    stringResource(if (preview.previews.isEmpty()) R.string.generating_preview else R.string.updating_preview),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (preview.previews.isEmpty()) {
                // The empty message shows only when generation is idle, so it never appears
                // together with the generating text.
                if (!preview.isGenerating) Text(stringResource(R.string.no_preview_available))
            } else {
                // Bounded, so it can sit inside the Home screen's LazyColumn.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 320.dp),
                    content = LivePreviewListContent(preview, zoomTarget, zoomLabel),
                )
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Crop is enabled by cropEnabled; Resize, Rotate, Colour filter and Reset below
                // have no enabled flag and are always tappable.
                OutlinedButton(onClick = onToggleCropEditor, enabled = cropEnabled) {
                    with(LivePreviewCropLabel(isCropEditorVisible, isCropApplied)) { invoke() }
                }
                OutlinedButton(onClick = onToggleResizeEditor) {
                    with(LivePreviewResizeLabel(isResizeEditorVisible, isResizeApplied)) { invoke() }
                }
                OutlinedButton(onClick = onToggleRotateEditor) {
                    Icon(Icons.Default.RotateRight, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.action_rotate))
                }
                OutlinedButton(onClick = onToggleColorFilterEditor) {
                    Icon(Icons.Default.ColorLens, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.action_color_filter))
                }
                // With several images the button offers removing or restoring their EXIF.
                OutlinedButton(onClick = onToggleExifEditor, enabled = exifEnabled || hasMultipleSelection) {
                    // The content object is invoked with the button's RowScope, like the text and
                    // draw buttons below.
                    ExifButtonContent(hasMultipleSelection, stripExif)(this)
                }
                OutlinedButton(onClick = onResetEditsClick) {
                    Icon(Icons.Default.Restore, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.reset))
                }
                OutlinedButton(onClick = onToggleTextEditor, enabled = isImageForText) {
                    TextButtonContent(isTextEditorVisible, isTextApplied)(this)
                }
                OutlinedButton(onClick = onToggleAdjustEditor, enabled = isAdjustEnabled) {
                    with(LivePreviewAdjustLabel(isAdjustEditorVisible, isAdjustApplied)) { invoke() }
                }
                // Drawing is enabled only for a single image, unlike Text and Adjust which have
                // flags of their own.
                OutlinedButton(onClick = onToggleDrawEditor, enabled = isSingleImage) {
                    DrawButtonContent(isDrawEditorVisible, isDrawApplied)(this)
                }
            }
        }
    }
    // Read into a local so the null check below smart-casts it.
    val target = zoomTarget.value
    // previewEnabled only hides the dialog; the target stays set, so the zoom reappears if
    // previewEnabled becomes true again.
    if (previewEnabled && target != null) {
        // The item is looked up by uri in the current list; if it has left the list, item is null
        // and the dialog shows the no-preview text.
        LivePreviewZoom(
            item = preview.previews.firstOrNull { it.uri == target },
            label = zoomLabel.value.orEmpty(),
            onDismiss = ClearZoomAction(zoomTarget, zoomLabel),
            onClose = ClearZoomCallback(zoomTarget, zoomLabel),
        )
    }
}

/**
 * One preview: its picture, name and size before and after; a tap zooms it.
 */
@Composable
internal fun LivePreviewRow(
    payload: LivePreviewItem,
    onZoomPreview: (Uri, String) -> Unit,
) {
    // The whole row is the tap target and reports the item's uri and label for zooming.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onZoomPreview(payload.uri, payload.label) }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val bitmap = payload.bitmap
        if (bitmap != null) {
            // remember keyed on the bitmap converts it to an ImageBitmap once per bitmap instance
            // instead of on every recomposition.
            Image(
                bitmap = remember(bitmap) { bitmap.asImageBitmap() },
                contentDescription = payload.label,
                modifier = Modifier.size(72.dp),
                contentScale = ContentScale.Crop,
            )
        } else {
            // A blank box of the same 72 dp keeps the text column aligned when a preview has no
            // bitmap.
            Box(modifier = Modifier.size(72.dp))
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the text the rest of the row's width, so a long label is cut with an
        // ellipsis on one line.
        Column(modifier = Modifier.weight(1f)) {
            Text(payload.label, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val estimated = payload.estimatedBytes
            // With an estimate the line shows original and estimated sizes through a format
            // string; without one, only the original size.
            Text(
                text = if (estimated != null) {
                    stringResource(R.string.total_size_transition, formatBytes(payload.originalBytes), formatBytes(estimated))
                } else {
                    formatBytes(payload.originalBytes)
                },
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * The zoomed preview: the tapped image with its label, closed by a tap outside or the close button.
 */
@Composable
private fun LivePreviewZoom(
    item: LivePreviewItem?,
    label: String,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
) {
    // Tapping outside or pressing back goes to onDismiss, the close button to onClose; the card
    // builds both handlers over the same zoom state.
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    IconButton(onClick = onClose) {
                        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
                    }
                }
                // Both a missing item and an item without a bitmap fall back to the no-preview
                // text.
                val bitmap = item?.bitmap
                if (bitmap != null) {
                    // Fit at full width shows the whole image, unlike the row thumbnail, which
                    // crops to a square.
                    Image(
                        bitmap = remember(bitmap) { bitmap.asImageBitmap() },
                        contentDescription = label,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    Text(stringResource(R.string.no_preview_available))
                }
            }
        }
    }
}
