/*
 * Provides a button's row content as a callable object: a crop icon followed by the given label
 * text.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class FilledButtonContent(
    private val label: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The icon has a null content description, so the label is what describes the button to
        // accessibility services; padding comes before size, so the icon draws at 18dp and takes
        // 22dp of the row.
        Icon(
            imageVector = Icons.Default.Crop,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(18.dp),
        )
        Text(text = label)
    }
}
