/*
 * Renders the primary action bar as a lazy-list item and hides it once a batch has finished with
 * results. Compress clicks, delete-originals toggles and image config edits go back through the
 * constructor callbacks.
 */
package com.melberen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melberen.model.CompressionUiState
import com.melberen.model.ImageCompressionConfig

internal class HomeScreenActionBarItem(
    private val state: CompressionUiState,
    private val onDeleteOriginalsChange: (Boolean) -> Unit,
    private val onImageConfigChange: (ImageCompressionConfig) -> Unit,
    private val onCompressClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The bar is hidden only when every file is processed, nothing is running and results
        // exist. For example, total 3, processed 3, not processing and one result hides it, while
        // total 0 keeps it shown.
        val showPrimaryActionBar = !(
            state.total > 0 &&
                state.processed == state.total &&
                !state.isProcessing &&
                state.results.isNotEmpty()
            )
        if (showPrimaryActionBar) {
            PrimaryActionBar(
                isProcessing = state.isProcessing,
                canCompress = state.canProcessSelection && !state.isProcessing,
                onCompressClick = onCompressClick,
                deleteOriginals = state.deleteOriginals,
                onDeleteOriginalsChange = onDeleteOriginalsChange,
                imageConfig = state.imageConfig,
                onImageConfigChange = onImageConfigChange,
            )
        }
    }
}
