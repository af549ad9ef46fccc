/*
 * Holds what one effect control shows, plus its click and value-change callbacks.
 */
package com.melberen.ui

import androidx.compose.ui.graphics.vector.ImageVector

internal data class AdjustEffectUi(
    val label: String,
    val icon: ImageVector,
    val value: Float,
    val selected: Boolean,
    val onClick: () -> Unit,
    val onValueChange: (Float) -> Unit,
)
