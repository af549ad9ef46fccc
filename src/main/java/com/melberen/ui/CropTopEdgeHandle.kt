/*
 * Draws a fixed-size rounded bar with width handleLength and height handleThickness, giving a wide
 * bar when length exceeds thickness. Sizes and color are captured at construction, and invoking
 * the instance as a composable emits it.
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

/** Along-oriented rounded handle (wide bar) for vertical side midpoints. */
internal class CropTopEdgeHandle(
    private val handleLength: Dp,
    private val handleThickness: Dp,
    private val handleColor: Color
) {
    @Composable
    operator fun invoke() {
        // Clipping before the background keeps the fill inside the 3.dp rounded corners; with the
        // order reversed, the corners would stay square.
        Box(
            modifier =
            Modifier
                .width(handleLength)
                .height(handleThickness)
                .clip(RoundedCornerShape(3.dp))
                .background(handleColor)
        )
    }
}
