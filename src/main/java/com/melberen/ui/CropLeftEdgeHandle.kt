/*
 * Draws a fixed-size rounded bar whose width is handleThickness and height is handleLength, so it
 * is taller than wide when length exceeds thickness. The constructor captures the sizes and color,
 * and calling the instance emits the bar.
 */
package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Across-oriented rounded handle (tall bar) for horizontal side midpoints. */
internal class CropLeftEdgeHandle(
    private val handleThickness: Dp,
    private val handleLength: Dp,
    private val handleColor: Color
) {
    @Composable
    operator fun invoke() {
        // The clip precedes the background so the color is painted only inside the 3.dp rounded
        // shape; swapping the two would fill square corners.
        Box(
            modifier =
            Modifier
                .width(handleThickness)
                .height(handleLength)
                .clip(RoundedCornerShape(3.dp))
                .background(handleColor)
        )
    }
}
