/*
 * Draws the output settings card as a lazy-list item, passing the current UI state and the
 * constructor's labels and callbacks straight through to OutputCard. While no files are selected,
 * the card is faded and covered by a transparent layer, so it stays visible but does not react to
 * input.
 */
package com.melberen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.melberen.model.CompressionUiState
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat
import com.melberen.model.PreviewKind

internal class HomeScreenOutputItem(
    private val state: CompressionUiState,
    private val exifEditingEnabled: Boolean,
    private val onPickDestination: () -> Unit,
    private val onClearDestination: () -> Unit,
    private val onToggleExifEditor: () -> Unit,
    private val defaultFormatLabel: String,
    private val originalFormat: ImageOutputFormat,
    private val defaultFileName: String,
    private val referenceBytes: Long,
    private val onImageConfigChange: (ImageCompressionConfig) -> Unit,
    private val defaultDestinationLabel: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The outer box lets the overlay below size itself to the card with matchParentSize, and
        // it stacks on top because it is declared after the card.
        Box(modifier = Modifier) {
            Box(
                modifier = if (state.selectedFiles.isEmpty()) {
                    // The 0.38 alpha applies only when the selection is empty; with one or more
                    // files the card draws at full opacity.
                    Modifier.alpha(0.38f)
                } else {
                    Modifier
                },
            ) {
            // The size estimate is passed only for an image preview with a positive batch
            // estimate; a zero or null estimate, or any other preview kind, becomes null. The
            // inline EXIF editor is shown when editing is enabled or when nothing is selected.
            OutputCard(
                sourceCategory = state.sourceCategory,
                imageConfig = state.imageConfig,
                onImageConfigChange = onImageConfigChange,
                defaultFormatLabel = defaultFormatLabel,
                originalFormat = originalFormat,
                defaultFileName = defaultFileName,
                destinationFolder = state.destinationFolder,
                defaultDestinationLabel = defaultDestinationLabel,
                onPickDestination = onPickDestination,
                onClearDestination = onClearDestination,
                referenceBytes = referenceBytes,
                estimatedBytesAfterCompression = state.livePreview
                    .estimatedBatchBytes?.takeIf { batchBytes ->
                        state.livePreview.kind == PreviewKind.IMAGE &&
                            batchBytes > 0L
                    },
                selectedCount = state.selectedFiles.size,
                showInlineExifEditor = exifEditingEnabled || state.selectedFiles.isEmpty(),
                isExifEditorVisible = state.isExifEditorVisible,
                onToggleExifEditor = onToggleExifEditor,
            )
            }
            // Overlay that swallows taps on the dimmed card while nothing is selected.
            if (state.selectedFiles.isEmpty()) {
                // The click handler does nothing and indication is null, so taps are consumed
                // without a ripple; the remembered interaction source keeps one instance across
                // recompositions.
                Box(
                    modifier =
                        Modifier
                            .matchParentSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {},
                            ),
                )
            }
        }
    }
}
