/*
 * Lists each CompressionResult inside a card. Each row has a success or error icon and tint, the
 * source's display name (looked up once per source), its size pair formatted by formatBytes, and
 * its message when there is one. Rows are drawn straight from the list passed in, in its order,
 * and nothing here changes that list or any state.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.CompressionResult

/**
 * One line per result: its name, its size before and after, and success or its message.
 * Nothing while there are no results.
 */
@Composable
internal fun ResultsCard(results: List<CompressionResult>) {
    // An empty list composes nothing at all, not even the card frame.
    if (results.isEmpty()) return
    val context = LocalContext.current
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.results), style = MaterialTheme.typography.titleMedium)
            // Rows sit in a plain Column, so every result is composed at once rather than lazily.
            // Long lists rely on the caller's scrolling.
            results.forEach { result ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Success and failure differ only in icon and tint here, and the icon has no
                    // content description.
                    Icon(
                        imageVector = if (result.success) Icons.Default.CheckCircle else Icons.Default.Error,
                        contentDescription = null,
                        tint = if (result.success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    )
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) gives the text column the width left after the icon and spacer,
                    // so a long name is cut with an ellipsis instead of pushing the row wider.
                    Column(modifier = Modifier.weight(1f)) {
                        // Keyed on the source, so the content resolver query runs once per Uri
                        // rather than on every recomposition.
                        Text(
                            remember(result.source) { displayNameOf(context, result.source) },
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Failed results show their size pair in the same format as successful
                        // ones.
                        Text(
                            stringResource(R.string.total_size_transition, formatBytes(result.originalSizeBytes), formatBytes(result.compressedSizeBytes)),
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // An empty message adds no line. A message uses the error colour for a
                        // failure and the muted onSurfaceVariant colour for a success.
                        if (result.message.isNotEmpty()) {
                            Text(
                                result.message,
                                style = MaterialTheme.typography.bodySmall,
                                color = if (result.success) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error,
                            )
                        }
                    }
                }
            }
        }
    }
}
