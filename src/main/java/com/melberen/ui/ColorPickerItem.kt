/*
 * Draws one circular color swatch that calls onColorSelected with its own color when tapped, and
 * marks it with a white ring only when it equals selectedColor.
 */
package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun ColorPickerItem(
    color: Color,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit
) {
    // When selected, the 40dp box is filled white with a 2dp white border; otherwise it is
    // transparent with a 0dp border, so no ring shows.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                if (color == selectedColor) Color.White else Color.Transparent,
                CircleShape
            )
            .border(
                if (color == selectedColor) 2.dp else 0.dp,
                Color.White,
                CircleShape
            )
            .clickable { onColorSelected(color) }
    ) {
        // The 36dp inner circle leaves a 2dp white margin on each side of the 40dp box.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(color, CircleShape)
                .align(Alignment.Center)
        )
    }
}
