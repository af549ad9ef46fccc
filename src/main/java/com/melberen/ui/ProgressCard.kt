/*
 * Builds the run's status card purely from the CompressionUiState it is given. The title is picked
 * from the processing flag and the processed and total counts. A bar and a count appear once a
 * total exists, the summed sizes appear once results exist, and the last result's name is looked
 * up through the content resolver. That lookup is remembered per source, so it runs again only
 * when the last item changes.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.CompressionUiState

/**
 * The state of the run: ready, processing or completed, the progress bar with the processed
 * count, the total sizes before and after and the last item. Nothing while nothing is selected
 * and no run has started.
 */
@Composable
internal fun ProgressCard(state: CompressionUiState) {
    // Even with nothing selected, a total above zero or a running job still shows the card.
    if (state.selectedFiles.isEmpty() && state.total == 0 && !state.isProcessing) return
    val context = LocalContext.current
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                stringResource(
                    when {
                        // Processing is checked first, so while isProcessing is true the title
                        // reads processing even if processed already equals total.
                        state.isProcessing -> R.string.processing_dots
                        // Completed needs a nonzero total, so 0 of 0 reads ready. When not
                        // processing, 5 of 5 reads completed and 3 of 5 reads ready.
                        state.total > 0 && state.processed == state.total -> R.string.processing_completed
                        else -> R.string.ready_to_process
                    },
                ),
                style = MaterialTheme.typography.titleMedium,
            )
            if (state.total > 0) {
                // The guard above keeps total nonzero here, and toFloat makes the division
                // fractional. For example, 3 / 5 as Ints is 0, while 3 / 5f is 0.6.
                LinearProgressIndicator(
                    progress = ProgressCardCoercedProgress(state.processed / state.total.toFloat()),
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(stringResource(R.string.items_processed, state.processed, state.total))
            }
            // The totals line waits for at least one result, even after processing has started.
            if (state.results.isNotEmpty()) {
                Text(
                    "${stringResource(R.string.total_label)}: " +
                        stringResource(R.string.total_size_transition, formatBytes(state.originalSizeBytes), formatBytes(state.compressedSizeBytes)),
                )
            }
            // Shows nothing when lastResult is null.
            state.lastResult?.let { last ->
                Text(
                    stringResource(R.string.last_item, remember(last.source) { displayNameOf(context, last.source) }),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
