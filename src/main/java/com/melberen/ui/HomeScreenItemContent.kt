/*
 * Draws one lazy-list item: the live preview card with its editor toggles, as a composable
 * function object that can be passed where LazyItemScope content is expected. Every input is fixed
 * at construction, and each flag passed on is worked out from the CompressionUiState's selection
 * count and source category. The only state it changes is the caller-owned rotate visibility flag.
 * With an empty selection the card is dimmed and covered by a tap-absorbing overlay.
 */
package com.melberen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.melberen.model.CompressionUiState
import com.melberen.model.SourceCategory

/**
 * All fields are read-only vals, so a changed state only reaches the card through a new instance;
 * every callback is passed on unchanged.
 */
internal class HomeScreenItemContent(
    private val state: CompressionUiState,
    private val singleImageSelected: Boolean,
    private val cropApplied: Boolean,
    private val onToggleCropEditor: () -> Unit,
    private val onToggleResizeEditor: () -> Unit,
    private val onToggleColorFilterEditor: () -> Unit,
    private val exifEditingEnabled: Boolean,
    private val onToggleExifEditor: () -> Unit,
    private val onResetEditsClick: () -> Unit,
    private val onToggleTextEditor: () -> Unit,
    private val onToggleAdjustEditor: () -> Unit,
    private val onToggleDrawEditor: () -> Unit,
    private val isRotateEditorVisible: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope argument is not read; only the item's content is emitted.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // This Box has no size modifier, so it wraps the preview and the overlay's matchParentSize
        // covers exactly the card.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // 0.38 alpha dims the card only while no file is selected; any selection, even one,
            // draws it at full opacity.
            Box(
                modifier = if (state.selectedFiles.isEmpty()) Modifier.alpha(0.38f) else Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // Enabling rules: with two images, previewEnabled is false and
                // hasMultipleSelection true, crop stays on because it checks only the IMAGE
                // category, while text, adjust and isSingleImage need IMAGE with exactly one file;
                // an empty selection enables preview and crop. The rotate toggle is remembered so
                // the same lambda is reused on recomposition, and it flips the shared
                // MutableState.
                LivePreviewCard(
                    preview = state.livePreview,
                    previewEnabled = singleImageSelected || state.selectedFiles.isEmpty(),
                    isCropEditorVisible = state.isCropEditorVisible,
                    isCropApplied = cropApplied,
                    onToggleCropEditor = onToggleCropEditor,
                    cropEnabled = state.sourceCategory == SourceCategory.IMAGE || state.selectedFiles.isEmpty(),
                    isResizeEditorVisible = state.isResizeEditorVisible,
                    isResizeApplied = state.imageConfig.resizeConfig != null,
                    onToggleResizeEditor = onToggleResizeEditor,
                    onToggleRotateEditor = remember {
                        { isRotateEditorVisible.value = !isRotateEditorVisible.value }
                    },
                    onToggleColorFilterEditor = onToggleColorFilterEditor,
                    exifEnabled = exifEditingEnabled,
                    isExifEditorVisible = state.isExifEditorVisible,
                    onToggleExifEditor = onToggleExifEditor,
                    onResetEditsClick = onResetEditsClick,
                    hasMultipleSelection = state.selectedFiles.size > 1,
                    stripExif = state.imageConfig.stripExif,
                    isSingleImage = state.sourceCategory == SourceCategory.IMAGE && state.selectedFiles.size == 1,
                    isTextEditorVisible = state.isTextEditorVisible,
                    isTextApplied = state.imageConfig.texts.isNotEmpty(),
                    onToggleTextEditor = onToggleTextEditor,
                    isImageForText = state.sourceCategory == SourceCategory.IMAGE && state.selectedFiles.size == 1,
                    isAdjustEditorVisible = state.isAdjustEditorVisible,
                    isAdjustApplied = state.imageConfig.adjustConfig != null,
                    onToggleAdjustEditor = onToggleAdjustEditor,
                    isAdjustEnabled = state.sourceCategory == SourceCategory.IMAGE && state.selectedFiles.size == 1,
                    isDrawEditorVisible = state.isDrawEditorVisible,
                    isDrawApplied = state.imageConfig.drawConfig != null,
                    onToggleDrawEditor = onToggleDrawEditor,
                )
            }
            // With nothing selected, an overlay swallows taps on the dimmed preview.
            if (state.selectedFiles.isEmpty()) {
                // Null indication means no ripple on these taps, and the do-nothing handler keeps
                // them from reaching the card beneath.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = HomeScreenEmptyAreaClick,
                        )
                )
            }
        }
    }
}
