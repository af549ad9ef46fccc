/*
 * A stateless option tile: the caller owns which option is selected and what a click does. This
 * composable only maps selected onto a thicker primary border and a primary label colour.
 */
package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One background choice: a swatch of its colour over its label, outlined in the primary colour
 * when selected. The transparent swatch shows only its outline.
 */
@Composable
internal fun BackgroundOption(
    label: String,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 4dp padding lies inside the touch area and the whole
    // tile, label included, responds to taps.
    Column(
        modifier = Modifier.clickable(onClick = onClick).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before background so the colour stays inside the rounded corners. The
        // border uses the same shape, so the outline follows the rounding, and it is drawn inside
        // the 48dp size, so the 3dp border narrows the swatch rather than enlarging it.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color)
                .border(
                    width = if (selected) 3.dp else 1.dp,
                    color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                    shape = RoundedCornerShape(8.dp),
                ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The label changes colour on selection just as the border does.
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
    }
}
