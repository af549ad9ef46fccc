/*
 * Lazy-list item that renders ProgressCard from the full compression UI state passed at
 * construction.
 */
package com.melberen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melberen.model.CompressionUiState

internal class HomeScreenProgressItem(
    private val state: CompressionUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ProgressCard(state = state)
    }
}
