/*
 * Lazy-list item that renders ResultsCard from only the results list of the compression UI state.
 */
package com.melberen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melberen.model.CompressionUiState

internal class HomeScreenResultsItem(
    private val state: CompressionUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ResultsCard(results = state.results)
    }
}
