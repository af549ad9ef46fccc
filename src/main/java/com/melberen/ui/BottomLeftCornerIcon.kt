/*
 * Supplies the content for the crop editor's bottom-left handle: a filled square of cornerSize
 * with 6 dp rounded corners. The lambda captures the size and color so the handle can draw it
 * later.
 */
package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
private fun CropHandleBox(cornerSize: Dp, handleColor: Color) {
    // Clip comes before background, so the fill is cut to the rounded shape. In the other order
    // the corners would be painted square.
    Box(
        modifier = Modifier
            .size(cornerSize)
            .clip(RoundedCornerShape(6.dp))
            .background(handleColor)
    )
}

/** Content of the crop editor's bottom-left corner handle. */
internal fun bottomLeftCornerIcon(cornerSize: Dp, handleColor: Color): @Composable () -> Unit =
    { CropHandleBox(cornerSize, handleColor) }
