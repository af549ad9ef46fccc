/*
 * Fills a row-scoped button with one of two layouts chosen by isProcessing: a small 18dp spinner
 * tinted with the theme's onPrimary color followed by the working label, or a play icon followed
 * by the start label.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R

@Composable
internal fun RowScope.PrimaryActionBarButtonContent(
    isProcessing: Boolean,
) {
    // Both branches keep the same shape (leading visual, 8dp gap, text), so only the content
    // changes when isProcessing flips.
    if (isProcessing) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.working))
    } else {
        // The icon gets no content description; the start text beside it names the action.
        Icon(Icons.Default.PlayArrow, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.start))
    }
}
