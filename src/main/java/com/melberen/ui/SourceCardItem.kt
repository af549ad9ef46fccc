/*
 * Renders the file-source card as one lazy list item, handing SourceCard the selected files, the
 * selection and error messages from state, and the three callbacks. The state is fixed at
 * construction, so new state needs a new instance.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melberen.model.CompressionUiState

internal class SourceCardItem(
    private val state: CompressionUiState,
    private val onRemoveFile: (Uri) -> Unit,
    private val onClearSelection: () -> Unit,
    private val onPickFiles: () -> Unit,
) : @Composable (
    LazyItemScope
) -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope
    ) {
        SourceCard(state.selectedFiles, state.selectionMessage, onRemoveFile, onClearSelection, onPickFiles, state.errorMessage)
    }
}
