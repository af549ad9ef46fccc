/*
 * Adds five items to a lazy list in a fixed order: a title with a subtitle under it, a small gap,
 * then a second title with a subtitle. The object is itself a function of LazyListScope, so it can
 * be passed anywhere a LazyListScope block is expected.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A singleton with no state, so every call adds the same five items in the same order.
 */
internal object AboutScreenContent : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                Text(
                    text = "Enjoying offline caption tools?",
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }

            item {
                Text(
                    text = "Share this with friends",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // An 8 dp gap between the two text pairs. It is its own item, so it scrolls with the
            // text around it.
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }

            item {
                Text(
                    text = "Found a problem?",
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }

            item {
                Text(
                    text = "I welcome your feedback",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
