/*
 * Folds each progress event into the view model's state: appends its result, copies the processed
 * and total counts, recomputes both size totals over all results, and records it as the last
 * result.
 */
package com.melberen.ui

import com.melberen.model.CompressionProgress
import kotlinx.coroutines.flow.update

internal class CompressionProgressReducer(private val model: CompressionViewModel) : (CompressionProgress) -> Unit {
    override fun invoke(progress: CompressionProgress) {
        model._state.update { state ->
            val results = state.results + progress.result
            state.copy(
                results = results,
                processed = progress.processed,
                total = progress.total,
                originalSizeBytes = results.sumOf { it.originalSizeBytes },
                // Falls back to the original total while no successful output has been counted.
                compressedSizeBytes = results.filter { it.success && it.output != null }
                    .sumOf { it.compressedSizeBytes }.takeIf { it != 0L } ?: results.sumOf { it.originalSizeBytes },
                lastResult = progress.result,
            )
        }
    }
}
